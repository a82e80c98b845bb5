// Bukkit サーバー API の代役 (stand-in)。本物の API ではない。
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Inventory {
	private final ItemStack[] items;

	public Inventory(int size) {
		items = new ItemStack[size];
	}

	public int getSize() {
		return items.length;
	}

	public ItemStack getItem(int index) {
		return items[index];
	}

	public void addItem(ItemStack... stacks) {
		for (ItemStack stack : stacks) {
			int free = Arrays.asList(items).indexOf(null);
			// Like stacks are never merged, and a full inventory drops the stack silently, while
			// Bukkit returns the leftovers.
			if (free >= 0) items[free] = stack;
		}
	}

	public void clear() {
		Arrays.fill(items, null);
	}

	@Override
	public String toString() {
		List<String> names = new ArrayList<>();
		for (ItemStack stack : items) {
			if (stack != null) names.add(stack.getType().name());
		}
		return names.toString();
	}
}
