// Bukkit サーバー API の代役 (stand-in)。本物の API ではない。
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

// tick で進む予定表。予定したその呼び出しの中では走らせない
public class BukkitScheduler {
	private final List<long[]> times = new ArrayList<>();
	private final List<Runnable> tasks = new ArrayList<>();
	private long current;

	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		return add(task, delay, period);
	}

	public int runTaskLater(Plugin plugin, Runnable task, long delay) {
		return add(task, delay, 0);
	}

	private int add(Runnable task, long delay, long period) {
		times.add(new long[] {current + Math.max(1, delay), period});
		tasks.add(task);
		// The id is the current list size, so ids repeat after one-shot tasks are removed, while
		// Bukkit ids are unique.
		return tasks.size();
	}

	public void tick(int n) {
		for (int i = 0; i < n; i++) {
			current++;
			for (int t = 0; t < tasks.size(); t++) {
				long[] time = times.get(t);
				if (time[0] != current) continue;
				Runnable task = tasks.get(t);
				//一度きりの予定は走らせたら外す
				if (time[1] > 0) {
					time[0] += time[1];
				} else {
					times.remove(t);
					tasks.remove(t--);
				}
				try {
					task.run();
				} catch (RuntimeException e) {
					Bukkit.getServer().error(e);
				}
			}
		}
	}
}
