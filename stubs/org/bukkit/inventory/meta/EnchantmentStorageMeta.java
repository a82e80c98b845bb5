// Bukkit サーバー API の代役 (stand-in)。本物の API ではない。
package org.bukkit.inventory.meta;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;

public class EnchantmentStorageMeta extends ItemMeta {
	private final Map<Enchantment, Integer> stored = new HashMap<>();

	public boolean addStoredEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
		// ignoreLevelRestriction is ignored, and the result is always true.
		stored.put(enchantment, level);
		return true;
	}
}
