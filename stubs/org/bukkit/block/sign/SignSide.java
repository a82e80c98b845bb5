// Bukkit サーバー API の代役 (stand-in)。本物の API ではない。
package org.bukkit.block.sign;

public class SignSide {
	private final String[] lines = {"", "", "", ""};

	public String getLine(int index) {
		return lines[index];
	}

	public void setLine(int index, String line) {
		lines[index] = line;
	}

	public String[] getLines() {
		return lines.clone();
	}
}
