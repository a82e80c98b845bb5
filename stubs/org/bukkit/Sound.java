// Bukkit サーバー API の代役 (stand-in)。本物の API ではない。
package org.bukkit;

public enum Sound {
	ENTITY_CHICKEN_EGG, ENTITY_PLAYER_LEVELUP, BLOCK_ANVIL_BREAK
}
