// Bukkit サーバー API の代役 (stand-in)。本物の API ではない。
package org.bukkit.entity;

import org.bukkit.Location;

public class Entity {
	private Location location;

	public Entity(Location location) {
		this.location = location;
	}

	public Location getLocation() {
		return location.clone();
	}

	public boolean teleport(Location to) {
		location = to.clone();
		// This stub always succeeds, while Bukkit can refuse a teleport and return false.
		return true;
	}

	public void remove() {
		location.getWorld().getEntities().remove(this);
	}
}
