// Bukkit サーバー API の代役 (stand-in)。本物の API ではない。
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.EnchantmentStorageMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack {
	private final Material type;
	private final int amount;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public Material getType() {
		return type;
	}

	public ItemMeta getItemMeta() {
		if (meta == null) {
			meta = type == Material.ENCHANTED_BOOK ? new EnchantmentStorageMeta() : type == Material.PLAYER_HEAD ? new SkullMeta() : new ItemMeta();
		}
		// Each call returns the same live object, so edits stick without setItemMeta, while Bukkit
		// returns a copy.
		return meta;
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = meta;
	}
}
