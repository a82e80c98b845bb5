// Bukkit サーバー API の代役 (stand-in)。本物の API ではない。
package org.bukkit.inventory.meta;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;

public class ItemMeta {
	private final Map<Enchantment, Integer> enchants = new HashMap<>();
	private String displayName;
	private List<String> lore;
	private Integer customModelData;

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	public boolean hasLore() {
		return lore != null;
	}

	public List<String> getLore() {
		return lore;
	}

	public void setLore(List<String> lore) {
		this.lore = lore;
	}

	public Map<Enchantment, Integer> getEnchants() {
		// This returns the live map, which callers can change, while Bukkit returns an
		// unmodifiable copy.
		return enchants;
	}

	public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
		enchants.put(enchantment, level);
		return true;
	}

	public void setCustomModelData(Integer data) {
		customModelData = data;
	}
}
