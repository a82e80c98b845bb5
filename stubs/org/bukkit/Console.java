// Bukkit サーバー API の代役 (stand-in)。本物の API ではない。
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.block.sign.Side;
import org.bukkit.boss.BossBar;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.EquipmentSlot;

// サーバーのコンソール: プラグインを読み込み、標準入力のコマンドを1行ずつ実行する (README を参照)
public class Console {

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("target/server"), new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
		server.start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null) {
			try {
				if (!run(server, line)) break;
			} catch (RuntimeException e) {
				server.error(e);
			}
		}
		server.stop();
	}

	// 1行のコマンドを実行する。stop なら false
	public static boolean run(Server server, String line) {
		String[] w = line.trim().split(" +");
		World world = server.world;
		Player p = w.length > 1 ? server.players.get(w[1]) : null;
		switch (w[0]) {
			case "join" -> {
				p = new Player(w[1], w.length > 2 && w[2].equals("op"), world.getSpawnLocation());
				server.players.put(w[1], p);
				world.getEntities().add(p);
				fire(new PlayerJoinEvent(p));
			}
			case "quit" -> {
				fire(new PlayerQuitEvent(p));
				server.players.remove(w[1]);
				world.getEntities().remove(p);
			}
			case "chat" -> {
				String text = String.join(" ", Arrays.copyOfRange(w, 2, w.length));
				// The chat event fires on the calling thread here, whereas a real server fires
				// AsyncPlayerChatEvent for player chat off the main thread.
				if (!fire(new AsyncPlayerChatEvent(p, text)).isCancelled()) Bukkit.broadcastMessage("<" + p.getName() + "> " + text);
			}
			case "cmd" -> {
				if (server.plugin.getCommand(w[2]) == null) server.print("server", "error", "unknown command: " + w[2]);
				else server.plugin.getCommand(w[2]).execute(p, w[2], Arrays.copyOfRange(w, 3, w.length));
			}
			case "move" -> {
				Location from = p.getLocation();
				p.teleport(new Location(world, Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4])));
				fire(new PlayerMoveEvent(p, from, p.getLocation()));
			}
			case "setblock" -> block(world, w, 1).setType(Material.valueOf(w[4]));
			case "place" -> {
				Block b = block(world, w, 2);
				Material old = b.getType();
				b.setType(Material.valueOf(w[5]));
				if (fire(new BlockPlaceEvent(p, b)).isCancelled()) b.setType(old);
			}
			case "break" -> {
				Block b = block(world, w, 2);
				if (!fire(new BlockBreakEvent(p, b)).isCancelled()) b.setType(Material.AIR);
			}
			case "sign" -> {
				Block b = block(world, w, 2);
				if (!(b.getState() instanceof Sign)) b.setType(Material.OAK_SIGN);
				String[] lines = {"", "", "", ""};
				String[] given = String.join(" ", Arrays.copyOfRange(w, 5, w.length)).split("\\|");
				System.arraycopy(given, 0, lines, 0, Math.min(4, given.length));
				SignChangeEvent e = fire(new SignChangeEvent(p, lines));
				for (int i = 0; i < 4 && !e.isCancelled(); i++) {
					((Sign) b.getState()).getSide(Side.FRONT).setLine(i, e.getLine(i));
				}
			}
			case "click" -> {
				// 本物のサーバーと同じく、右クリックは手ごとに (利き手、もう片方の手) 届く
				for (EquipmentSlot hand : EquipmentSlot.values()) fire(new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK, block(world, w, 2), hand));
			}
			case "food" -> {
				if (!fire(new FoodLevelChangeEvent(p)).isCancelled()) p.setFoodLevel(Integer.parseInt(w[2]));
			}
			case "tick" -> server.getScheduler().tick(Integer.parseInt(w[1]));
			case "look" -> {
				String s = p.getLocation() + " " + p.getGameMode() + " flight=" + p.getAllowFlight() + " health=" + p.getHealth() + " food=" + p.getFoodLevel()
						+ " respawn=" + p.getRespawnLocation() + " inventory=" + p.getInventory() + " effects=" + p.getActivePotionEffects();
				for (BossBar bar : server.bossBars) {
					if (bar.isVisible() && bar.getPlayers().contains(p)) s += " bossbar=" + bar.getTitle() + " (" + bar.getProgress() + ")";
				}
				server.print(w[1], "look", s);
			}
			case "block" -> {
				Block b = block(world, w, 1);
				String s = b.getType().name();
				if (b.getState() instanceof Sign sign) s += " " + Arrays.toString(sign.getSide(Side.FRONT).getLines());
				server.print("block", w[1] + " " + w[2] + " " + w[3], s);
			}
			case "stop" -> {
				return false;
			}
			default -> server.print("server", "error", "unknown command: " + line);
		}
		return true;
	}

	private static Block block(World world, String[] w, int at) {
		return world.getBlockAt(Integer.parseInt(w[at]), Integer.parseInt(w[at + 1]), Integer.parseInt(w[at + 2]));
	}

	private static <T extends Event> T fire(T event) {
		Bukkit.getServer().getPluginManager().callEvent(event);
		return event;
	}
}
