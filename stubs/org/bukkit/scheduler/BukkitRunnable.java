// Bukkit サーバー API の代役 (stand-in)。本物の API ではない。
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
	public void runTask(Plugin plugin) {
		runTaskLater(plugin, 0);
	}

	public void runTaskLater(Plugin plugin, long delay) {
		// There is no already-scheduled check, while Bukkit throws IllegalStateException when the
		// same runnable is scheduled twice.
		Bukkit.getServer().getScheduler().runTaskLater(plugin, this, delay);
	}
}
