// Bukkit サーバー API の代役 (stand-in)。本物の API ではない。
package org.bukkit.command;

public class Command {
	private final String name;

	public Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
