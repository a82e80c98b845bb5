// Bukkit サーバー API の代役 (stand-in)。本物の API ではない。
package org.bukkit.event;

import org.bukkit.entity.Player;

// イベントの基底: 起こしたプレイヤーと取り消しを持つ
public abstract class Event {
	private final Player player;
	private boolean cancelled;

	protected Event(Player player) {
		this.player = player;
	}

	public Player getPlayer() {
		return player;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
