// Bukkit サーバー API の代役 (stand-in)。本物の API ではない。
package org.bukkit.inventory;

public enum EquipmentSlot {
	HAND, OFF_HAND
}
