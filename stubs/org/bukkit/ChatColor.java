// Bukkit サーバー API の代役 (stand-in)。本物の API ではない。
package org.bukkit;

public enum ChatColor {
	GOLD('6'), RESET('r'), GRAY('7'), WHITE('f'), RED('c'), BOLD('l'), YELLOW('e'), GREEN('a'), LIGHT_PURPLE('d'), DARK_RED('4'), AQUA('b');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "§" + code;
	}
}
