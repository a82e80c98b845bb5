// Bukkit サーバー API の代役 (stand-in)。本物の API ではない。
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player extends Entity implements CommandSender {
	private final String name;
	private final boolean op;
	private final Inventory inventory = new Inventory(36);
	private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
	private GameMode gameMode = GameMode.SURVIVAL;
	private boolean allowFlight;
	private double health = 20;
	private int foodLevel = 20;
	private Location respawnLocation;

	public Player(String name, boolean op, Location location) {
		super(location);
		this.name = name;
		this.op = op;
	}

	public String getName() {
		return name;
	}

	public boolean isOp() {
		return op;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public boolean getAllowFlight() {
		return allowFlight;
	}

	public void setAllowFlight(boolean allowFlight) {
		this.allowFlight = allowFlight;
	}

	public double getHealth() {
		return health;
	}

	public void setHealth(double health) {
		// There is no range check here, while Bukkit throws IllegalArgumentException for health
		// below zero or above the maximum.
		this.health = health;
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public Collection<PotionEffect> getActivePotionEffects() {
		return new ArrayList<>(effects.values());
	}

	public boolean addPotionEffect(PotionEffect effect) {
		effects.put(effect.getType(), effect);
		return true;
	}

	public void removePotionEffect(PotionEffectType type) {
		effects.remove(type);
	}

	public Location getRespawnLocation() {
		return respawnLocation;
	}

	public void setRespawnLocation(Location loc, boolean force) {
		// The force flag is ignored, and a null location throws here, where Bukkit clears the
		// respawn point.
		respawnLocation = loc.clone();
	}

	public void sendMessage(String message) {
		Bukkit.getServer().print(name, "message", message);
	}

	public void sendTitle(String title, String subtitle) {
		Bukkit.getServer().print(name, "title", title + " / " + subtitle);
	}

	public void playSound(Location loc, Sound sound, float volume, float pitch) {
		// Only the sound name is recorded, and the location, volume and pitch are ignored.
		Bukkit.getServer().print(name, "sound", sound.name());
	}

	public Spigot spigot() {
		return new Spigot();
	}

	public class Spigot {
		public void sendMessage(ChatMessageType type, BaseComponent... components) {
			Bukkit.getServer().print(name, type.name().toLowerCase(), BaseComponent.toPlainText(components));
		}
	}
}
