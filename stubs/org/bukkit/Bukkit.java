// Bukkit サーバー API の代役 (stand-in)。本物の API ではない。
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class Bukkit {
	static Server server;

	public static Server getServer() {
		return server;
	}

	public static Collection<? extends Player> getOnlinePlayers() {
		return server.players.values();
	}

	public static World getWorld(String name) {
		return server.world.getName().equals(name) ? server.world : null;
	}

	public static int broadcastMessage(String message) {
		for (Player p : getOnlinePlayers()) {
			p.sendMessage(message);
		}
		return getOnlinePlayers().size();
	}

	public static Inventory createInventory(Object owner, int size, String title) {
		// The owner and title are ignored in this stub, unlike Bukkit.
		return new Inventory(size);
	}
}
