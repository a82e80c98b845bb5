// Bukkit サーバー API の代役 (stand-in)。本物の API ではない。
package org.bukkit.boss;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

public class BossBar {
	private final List<Player> players = new ArrayList<>();
	private String title;
	private BarColor color;
	private double progress = 1.0;
	private boolean visible = true;

	public BossBar(String title, BarColor color) {
		this.title = title;
		this.color = color;
	}

	public List<Player> getPlayers() {
		return new ArrayList<>(players);
	}

	public void addPlayer(Player p) {
		// Adding the same player twice keeps two entries here, unlike Bukkit, where a second add
		// has no effect.
		players.add(p);
	}

	public void removePlayer(Player p) {
		players.remove(p);
	}

	public void removeAll() {
		players.clear();
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setColor(BarColor color) {
		this.color = color;
	}

	public double getProgress() {
		return progress;
	}

	public void setProgress(double progress) {
		this.progress = progress;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}
}
