// Bukkit サーバー API の代役 (stand-in)。本物の API ではない。
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public class Item extends Entity {
	private final ItemStack stack;
	private Vector velocity = new Vector(0, 0, 0);
	private float fallDistance;
	private boolean customNameVisible;

	public Item(Location location, ItemStack stack) {
		super(location);
		this.stack = stack;
	}

	public Vector getVelocity() {
		return velocity;
	}

	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
	}

	public void setFallDistance(float fallDistance) {
		this.fallDistance = fallDistance;
	}

	public String getCustomName() {
		// This stub always returns null, while Bukkit returns the entity's custom name if it has
		// one.
		return null;
	}

	public void setCustomNameVisible(boolean visible) {
		customNameVisible = visible;
	}
}
