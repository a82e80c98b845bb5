// Bukkit サーバー API の代役 (stand-in)。本物の API ではない。
package org.bukkit;

import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

// サーバー本体: 世界・プレイヤー・プラグインを持ち、プレイヤーに送られたものを1行ずつ出力する
public class Server {
	final File folder;
	final PrintStream out;
	final World world = new World("world");
	final Map<String, Player> players = new LinkedHashMap<>();
	final List<BossBar> bossBars = new ArrayList<>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	JavaPlugin plugin;

	public Server(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
		// Each new stub server replaces the static one, while Bukkit refuses to redefine it.
		Bukkit.server = this;
	}

	public void start() throws ReflectiveOperationException {
		plugin = JavaPlugin.load(this, new File(folder, "plugins"));
		plugin.onEnable();
	}

	public void stop() {
		plugin.onDisable();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public BossBar createBossBar(String title, BarColor color, BarStyle style) {
		// The style is ignored in this stub, unlike Bukkit.
		BossBar bar = new BossBar(title, color);
		bossBars.add(bar);
		return bar;
	}

	public void print(String name, String kind, String text) {
		out.println("[" + name + "] " + kind + ": " + text);
	}

	public void error(Throwable t) {
		print("server", "error", t.toString());
		t.printStackTrace();
	}
}
