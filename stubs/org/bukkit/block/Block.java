// Bukkit サーバー API の代役 (stand-in)。本物の API ではない。
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

public class Block {
	private final Location location;
	private Material type = Material.AIR;
	private Sign sign;

	public Block(Location location) {
		this.location = location;
	}

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
		sign = null;
	}

	public Location getLocation() {
		return location.clone();
	}

	public BlockState getState() {
		if (type != Material.OAK_SIGN && type != Material.OAK_WALL_SIGN) return new BlockState();
		if (sign == null) sign = new Sign();
		// This is the live sign, so edits apply without update(), unlike Bukkit's snapshot states.
		return sign;
	}
}
