// Bukkit サーバー API の代役 (stand-in)。本物の API ではない。
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class World {
	private final String name;
	private final Map<List<Integer>, Block> blocks = new HashMap<>();
	private final List<Entity> entities = new ArrayList<>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Location getSpawnLocation() {
		// This stub has a fixed spawn, unlike Bukkit, where a world's spawn can be set.
		return new Location(this, 0.5, 64, 0.5);
	}

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(List.of(x, y, z), k -> new Block(new Location(this, x, y, z)));
	}

	public Block getBlockAt(Location loc) {
		return getBlockAt(loc.getBlockX(), loc.getBlockY(), loc.getBlockZ());
	}

	public List<Entity> getEntities() {
		return entities;
	}

	public Collection<Entity> getNearbyEntities(Location loc, double x, double y, double z) {
		List<Entity> near = new ArrayList<>();
		for (Entity e : entities) {
			Location at = e.getLocation();
			if (Math.abs(at.getX() - loc.getX()) <= x && Math.abs(at.getY() - loc.getY()) <= y && Math.abs(at.getZ() - loc.getZ()) <= z) {
				near.add(e);
			}
		}
		return near;
	}

	public Item dropItemNaturally(Location loc, ItemStack stack) {
		Item item = new Item(loc.clone(), stack);
		entities.add(item);
		return item;
	}
}
