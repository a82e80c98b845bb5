// Bukkit サーバー API の代役 (stand-in)。本物の API ではない。
package org.bukkit.event.block;

public enum Action {
	RIGHT_CLICK_BLOCK
}
