/*
 * Helpers the plugin uses to message players, play sounds and log through its own logger. They
 * also turn locations saved in the plugin config back into Location objects, which
 * LocationTeleport then moves players to. A saved location is a world name plus integer x, y and z
 * under one key.
 */
package com.talveria.mc.Utilities;

import com.talveria.mc.Main;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class Utils {

	public static void sendPlayer(Player p, String message) {
		p.sendMessage(message);
	}

	public static void broadcastMessage(String message) {
		Bukkit.broadcastMessage(message);
	}

	public static void soundToPlayerAll(Sound sound) {
		for (Player p : Bukkit.getOnlinePlayers()) {
			// Each player hears the sound at their own position, at volume 1 and normal pitch.
			p.playSound(p.getLocation(), sound, 1.0F, 1.0F);
		}
	}

	public static void sendActionBar(Player p, String message) {
		// The action bar text goes through the BungeeCord chat API as a single text component.
		p.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(message));
	}

	public static void sendTitle(String title, String subtitle) {
		for (Player p : Bukkit.getOnlinePlayers()) {
			p.sendTitle(title, subtitle);
		}
	}

	public static void sendLogger(String message) {
		Main.getInstance().getLogger().info(message);
	}

	//「/d loc NAME」で保存した場所 (ブロックの中心)。未設定なら null
	public static Location configLocation(String name) {
		FileConfiguration config = Main.getInstance().getConfig();
		// Only the world key decides whether the point counts as set; a missing x, y or z reads as
		// 0 through getInt.
		String world = config.getString(name + ".world");
		if (world == null) return null;
		// Only x and z get 0.5, so y stays the block's floor. Saved 3, 65, -9 gives 3.5, 65.0,
		// -8.5. If the named world is not loaded, Bukkit.getWorld gives null and the Location
		// carries a null world.
		return new Location(Bukkit.getWorld(world), config.getInt(name + ".x") + 0.5, config.getInt(name + ".y"), config.getInt(name + ".z") + 0.5);
	}

	//転送 (向きを保つ / リスポーン地点にする)
	public static void LocationTeleport(Player p, Location loc, boolean keepFacing, boolean respawn) {
		if (loc == null) return;
		if (keepFacing) {
			// keepFacing writes the player's pitch and yaw into the caller's Location object
			// itself, so the passed location is changed.
			loc.setPitch(p.getLocation().getPitch());
			loc.setYaw(p.getLocation().getYaw());
		}
		p.teleport(loc);
		// Passing true as force sets the respawn point even where no bed or anchor is.
		if (respawn) p.setRespawnLocation(loc, true);
	}
}
