// Bukkit サーバー API の代役 (stand-in)。本物の API ではない。
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
	private final List<Listener> listeners = new ArrayList<>();

	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.add(listener);
	}

	// 引数がそのイベントを受ける @EventHandler を順に呼ぶ。例外はサーバーと同じく記録して続ける
	public void callEvent(Event event) {
		for (Listener listener : new ArrayList<>(listeners)) {
			for (Method m : listener.getClass().getMethods()) {
				// Handlers run in the order getMethods gives, which is unspecified, not by
				// Bukkit's handler priorities.
				if (!m.isAnnotationPresent(EventHandler.class) || m.getParameterCount() != 1 || !m.getParameterTypes()[0].isInstance(event)) continue;
				try {
					m.invoke(listener, event);
				} catch (InvocationTargetException e) {
					Bukkit.getServer().error(e.getCause());
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
	}
}
