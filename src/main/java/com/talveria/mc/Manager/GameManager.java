/*
 * Runs the building-quiz rounds and guards the arena terrain. The two event handlers cancel block
 * edits outside the arena column rule while a game is running (GameStatus 1), and a redstone block
 * placed over a sign clears the region the sign names. A game goes QuizStart (draw a theme, zero
 * the scores, QuizReset), then QuizPhase for each round, then QuizPhaseEnd. These static methods
 * coordinate only through shared static fields on Main: theme, Phase, QuizGameTime, Answer,
 * Builder, Players_nonbuild and Point.
 */
package com.talveria.mc.Manager;

import com.talveria.mc.Listener.SessionListener;
import com.talveria.mc.Main;
import com.talveria.mc.Utilities.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.block.sign.Side;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class GameManager implements Listener {
	
	Random rnd = new Random();

	public GameManager() {
		//リスナー登録
		Main.getInstance().getServer().getPluginManager().registerEvents(this, Main.getInstance());
	}

	/**
	 * Registered by the constructor. Breaking a redstone block is always cancelled, and it
	 * triggers a clear only when an oak sign sits directly below it. Any other break is checked
	 * only while GameStatus is 1.
	 */
	@EventHandler
	public void BlockBreak(BlockBreakEvent b) {
		//プレイヤー取得
		Player p = b.getPlayer();
		Block blo = b.getBlock();
		//全消し
		if(blo.getType().equals(Material.REDSTONE_BLOCK)) {
			//レッドストーンブロックの破壊をキャンセル
			b.setCancelled(true);
			//座標取得
			Location loc = b.getBlock().getLocation();
			//座標 Y - 1 にブロックあるか
			loc.setY(loc.getY() - 1);
			// The sign must be exactly one block below the redstone block, and only OAK_SIGN and
			// OAK_WALL_SIGN count.
			Block blo2 = loc.getBlock();
			//ブロックが看板かをチェック
			if(blo2.getType().equals(Material.OAK_SIGN) || blo2.getType().equals(Material.OAK_WALL_SIGN)) {
				//看板を取得
				Sign sign = (Sign) blo2.getState();

				//クイズ範囲に設定する
				String line0 = sign.getSide(Side.FRONT).getLine(0);
				// The first two front lines are passed as the two corner keys of the region that
				// AreaManager fills with air.
				String line1 = sign.getSide(Side.FRONT).getLine(1);

				//地形リセット
				AreaManager.regionPlace(line0, line1, Material.AIR);
				//メッセージを表示
				Utils.broadcastMessage("全消しされました。");
				//サウンド
				Utils.soundToPlayerAll(Sound.ENTITY_PLAYER_LEVELUP);
			}
		}

		else if(Main.GameStatus == 1) {
			//座標取得
			Location loc = blo.getLocation();
			// The arena is recognised by bedrock at Y=1 in the same column as the broken block, so
			// the column test copies the location and drops it to that height.
			loc.setY(1);
			if(loc.getBlock().getType().equals(Material.BEDROCK)) {
				// The location is re-read because the copy was moved to Y=1 by the bedrock test.
				loc = blo.getLocation();
				// Inside the arena, heights 119 and above and exactly 83 stay locked. A break at
				// Y=84 goes through; one at Y=83 is refused with a message.
				if(loc.getY() >= 119 || loc.getY() == 83) {
					Utils.sendPlayer(p, "その場所のブロックは破壊できません。");
					b.setCancelled(true);
				}
			}else {
				// Outside the arena column the break is refused silently.
				b.setCancelled(true);
			}
		}
	}

	/**
	 * Applies the same column and height rule as BlockBreak to placements, but only while
	 * GameStatus is 1.
	 */
	@EventHandler
	public void BlockPlace(BlockPlaceEvent b) {
		if(Main.GameStatus == 1) {
			//プレイヤー取得
			Player p = b.getPlayer();
			//座標取得
			Block blo = b.getBlock();
			Location loc = blo.getLocation();
			loc.setY(1);
			if(loc.getBlock().getType().equals(Material.BEDROCK)) {
				loc = blo.getLocation();
				if(loc.getY() >= 119 || loc.getY() == 83) {
					Utils.sendPlayer(p, "その場所にブロックは設置できません。");
					b.setCancelled(true);
				}
			}else {
				b.setCancelled(true);
			}
		}
	}

	/**
	 * Sets Main.theme by drawing at random from the list that matches GameDifficulty (0 EASY, 1
	 * NORMAL, 2 HARD, 3 USER). The chosen list must be non-empty, because Random.nextInt needs a
	 * positive bound. The drawn theme is removed from USER whichever list it came from. If the
	 * difficulty is outside 0–3, Main.theme keeps its previous value and the local default is
	 * discarded.
	 */
	public static void RandomThemeSetting() {
		String theme = "りんご";
		if(Main.GameDifficulty == 0) {
			theme = Main.EASY.get(Main.rnd.nextInt(Main.EASY.size()));
			Main.USER.remove(theme);
			Main.theme = theme;
		}
		if(Main.GameDifficulty == 1) {
			theme = Main.NORMAL.get(Main.rnd.nextInt(Main.NORMAL.size()));
			Main.USER.remove(theme);
			Main.theme = theme;
		}
		if(Main.GameDifficulty == 2) {
			theme = Main.HARD.get(Main.rnd.nextInt(Main.HARD.size()));
			Main.USER.remove(theme);
			Main.theme = theme;
		}
		if(Main.GameDifficulty == 3) {
			theme = Main.USER.get(Main.rnd.nextInt(Main.USER.size()));
			Main.USER.remove(theme);
			Main.theme = theme;
		}
	}

	/**
	 * The order matters: Point is cleared before QuizReset, and every online player is seeded with
	 * 0 afterwards. Players who join later have no score entry.
	 */
	public static void QuizStart() {
		//お題を抽選
		RandomThemeSetting();
		Main.QuizGameTime = Main.getInstance().getConfig().getInt("QuizTime");
		Main.DelayTime = Main.QuizGameTime;
		Main.GameStatus = 1;
		Main.Phase = 1;
		//ポイントを0にクリア
		Main.Point.clear();
		//ゲームをスタートするメッセージ
		Utils.sendTitle(StringManager.GameModeString(), "10秒後にゲームが開始されます");

		//リセット
		QuizReset();

		for(Player a : Bukkit.getOnlinePlayers()) {
			Main.Point.put(a.getName(), 0);
		}

	}

	/**
	 * Prepares a new cycle. It empties the player and builder lists, fills every build and wall
	 * region with air, clears Answer, and resets Phase and the quiz time.
	 */
	public static void QuizReset() {
		//クイズが一周したときの各リセット
		Main.Players.clear();
		Main.Players_nonbuild.clear();
		Main.Builder.clear();

		//建築場所をリセット
		AreaManager.regionPlace("pos1", "pos2", Material.AIR);
		AreaManager.regionPlace("pos3", "pos4", Material.AIR);
		AreaManager.regionPlace("pos5", "pos6", Material.AIR);
		AreaManager.regionPlace("pos7", "pos8", Material.AIR);
		AreaManager.regionPlace("pos9", "pos10", Material.AIR);
		AreaManager.regionPlace("pos11", "pos12", Material.AIR);
		AreaManager.regionPlace("pos13", "pos14", Material.AIR);
		AreaManager.regionPlace("wall1", "wall2", Material.AIR);
		AreaManager.regionPlace("wall3", "wall4", Material.AIR);
		AreaManager.regionPlace("wall5", "wall6", Material.AIR);
		AreaManager.regionPlace("wall7", "wall8", Material.AIR);
		AreaManager.regionPlace("wall9", "wall10", Material.AIR);
		AreaManager.regionPlace("wall11", "wall12", Material.AIR);

		//正解者をNULL
		Main.Answer = null;

		//各プレイヤーをクイズ対象外に
		for(Player a : Bukkit.getOnlinePlayers()) {
			// Done for each online player, before the rounds begin.
			SessionListener.setJoinPlayer(a, false);
		}

		//ランダムにする
		Collections.shuffle(Main.Players);
		Collections.shuffle(Main.Players);
		Collections.shuffle(Main.Players);
		Collections.shuffle(Main.Players_nonbuild);
		Collections.shuffle(Main.Players_nonbuild);
		Collections.shuffle(Main.Players_nonbuild);

		//フェイズを1にリセット
		Main.Phase = 1;

		//クイズ時間をコンフィグからセット
		Main.QuizGameTime = Main.getInstance().getConfig().getInt("QuizTime");

		//汎用お題リセット
		DifficultyManager.resetDefficultyTheme();

		//会場エンティティ消去
		Location loc = Utils.configLocation("BUILDER.LOCATION.4");
		// The 250-block reach on each axis is measured from the BUILDER.LOCATION.4 point. Every
		// non-player entity inside it is removed.
		for(Entity ent : loc.getWorld().getNearbyEntities(loc, 250, 250, 250)) {
			if(!(ent instanceof Player)) {
				ent.remove();
			}
		}
	}

	/**
	 * Runs when no correct answerer was recorded: it reveals the theme to everyone and removes
	 * blindness. When bol is true, it also sets Phase to the i that was passed and reloads
	 * QuizTime.
	 */
	public static void QuizPhaseEnd(int i, boolean bol) {

		//正解者未存在
		if(Main.Answer == null) {
			Utils.broadcastMessage(" 正解者無し");
			Utils.broadcastMessage(ChatColor.LIGHT_PURPLE + "正解のお題 : " + ChatColor.WHITE+ Main.theme);
			Utils.sendTitle(ChatColor.LIGHT_PURPLE + Main.theme, "正解者無し!");
			for(Player a : Bukkit.getOnlinePlayers()) {
				//盲目解除
				a.removePotionEffect(PotionEffectType.BLINDNESS);
			}
		}
		if(bol) {
			Main.Phase = i++;
			Main.QuizGameTime = Main.getInstance().getConfig().getInt("QuizTime");
		}
	}

	/**
	 * Runs round i. It draws a theme, chooses builders, and sends each player to
	 * BUILDER.LOCATION.i or GUESSR.LOCATION.i. That means the config must hold both locations for
	 * every round number used.
	 */
	public static void QuizPhase(int i) {
		Main.Answer = null;
		//お題抽選
		RandomThemeSetting();

		//今回の建築者を抽選
		Utils.broadcastMessage(StringManager.QuizPhase(i));
		Main.Builder.clear();
		if(Main.Mekakushi) {
			Collections.shuffle(Main.Players_nonbuild);
		}

		//全員の中から1~3人を建築者に抽選
		if(Main.Phase == 7 || Main.Mekakushi || Main.Minnade) {
			Main.Players_nonbuild.clear();
			for(Player a : Bukkit.getOnlinePlayers()) {
				Main.Players_nonbuild.add(a.getName());
			}
			Collections.shuffle(Main.Players_nonbuild);
			Collections.shuffle(Main.Players_nonbuild);
			Collections.shuffle(Main.Players_nonbuild);

			int max = Main.rnd.nextInt(3) + 1;
			if(Bukkit.getOnlinePlayers().size() <= 3) {
				max = 1;
			}
			for(int in = 0; in < max; in++) {
				Main.Builder.add(Main.Players_nonbuild.get(0));
				Main.Players_nonbuild.remove(0);
			}
			//通常時
		}else {
			// In a normal round the pool is refilled only once it is empty, so every player builds
			// once before anyone builds again. The contains check stops duplicate names.
			if(Main.Players_nonbuild.size() == 0) {
				for(Player a : Bukkit.getOnlinePlayers()) {
					if(!Main.Players_nonbuild.contains(a.getName()))
						Main.Players_nonbuild.add(a.getName());
				}
			}
			Collections.shuffle(Main.Players_nonbuild);
			Main.Builder.add(Main.Players_nonbuild.get(0));
			Main.Players_nonbuild.remove(0);
		}

		Utils.soundToPlayerAll(Sound.BLOCK_ANVIL_BREAK);
		Utils.broadcastMessage(ChatColor.WHITE + "■ 今回の建築者 ■ ");
		Utils.broadcastMessage(Main.Builder.toString());
		Utils.broadcastMessage("");

		for(Player a : Bukkit.getOnlinePlayers()) {
			//インベントリを消去
			a.getInventory().clear();
			//もし建築者なら
			if(Main.Builder.contains(a.getName())) {
				// Glowing lasts 300 ticks at amplifier 15, which marks the builders for the
				// guessers.
				a.addPotionEffect(new PotionEffect(PotionEffectType.GLOWING, 300, 15));
				Utils.sendPlayer(a, StringManager.QuizBuilder());
				Utils.sendPlayer(a, StringManager.QuizBuilderTheme());

				// Builders get creative mode and a palette of 18 concrete and terracotta blocks
				// after their inventory is cleared.
				Utils.LocationTeleport(a, Utils.configLocation("BUILDER.LOCATION." + i), true, true);
				a.setGameMode(GameMode.CREATIVE);
				if(Main.Mekakushi) {
					a.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 100000000, 1));
				}

				Inventory inv = a.getInventory();
				//インベントリに必要なアイテムセット
				inv.addItem(new ItemStack(Material.WHITE_CONCRETE));
				inv.addItem(new ItemStack(Material.LIGHT_GRAY_CONCRETE));
				inv.addItem(new ItemStack(Material.GRAY_CONCRETE));
				inv.addItem(new ItemStack(Material.BLACK_CONCRETE));
				inv.addItem(new ItemStack(Material.BROWN_CONCRETE));
				inv.addItem(new ItemStack(Material.RED_CONCRETE));
				inv.addItem(new ItemStack(Material.ORANGE_CONCRETE));
				inv.addItem(new ItemStack(Material.YELLOW_CONCRETE));
				inv.addItem(new ItemStack(Material.LIME_CONCRETE));
				inv.addItem(new ItemStack(Material.GREEN_CONCRETE));
				inv.addItem(new ItemStack(Material.CYAN_CONCRETE));
				inv.addItem(new ItemStack(Material.LIGHT_BLUE_CONCRETE));
				inv.addItem(new ItemStack(Material.BLUE_CONCRETE));
				inv.addItem(new ItemStack(Material.PURPLE_CONCRETE));
				inv.addItem(new ItemStack(Material.MAGENTA_CONCRETE));
				inv.addItem(new ItemStack(Material.PINK_CONCRETE));
				inv.addItem(new ItemStack(Material.WHITE_TERRACOTTA));
				inv.addItem(new ItemStack(Material.BLACK_TERRACOTTA));
			}else {
				Utils.sendPlayer(a, StringManager.QuizNonBuilder());
				// Guessers are put in adventure mode with flight allowed and any blindness
				// removed, so only builders in a Mekakushi round are blinded.
				Utils.LocationTeleport(a, Utils.configLocation("GUESSR.LOCATION." + i), true, true);
				a.setGameMode(GameMode.ADVENTURE);
				a.setAllowFlight(true);
				a.removePotionEffect(PotionEffectType.BLINDNESS);
				//インベントリクリア
				a.getInventory().clear();
			}
		}
	}

	//リージョン範囲をリセットする
	public static void regionReset() {
		//リージョン範囲をリセット
		AreaManager.regionPlace("pos1", "pos2", Material.AIR);
		AreaManager.regionPlace("pos3", "pos4", Material.AIR);
		AreaManager.regionPlace("pos5", "pos6", Material.AIR);
		AreaManager.regionPlace("pos7", "pos8", Material.AIR);
		AreaManager.regionPlace("pos9", "pos10", Material.AIR);
		AreaManager.regionPlace("pos11", "pos12", Material.AIR);
		AreaManager.regionPlace("pos13", "pos14", Material.AIR);
		AreaManager.regionPlace("wall1", "wall2", Material.AIR);
		AreaManager.regionPlace("wall3", "wall4", Material.AIR);
		AreaManager.regionPlace("wall5", "wall6", Material.AIR);
		AreaManager.regionPlace("wall7", "wall8", Material.AIR);
		AreaManager.regionPlace("wall9", "wall10", Material.AIR);
		AreaManager.regionPlace("wall11", "wall12", Material.AIR);
	}


	/**
	 * Sends one player a ranking of the hash scores, copied and sorted from highest to lowest.
	 * Entries with equal scores keep the iteration order of the HashMap.
	 */
	public static void sendRanking(HashMap<String, Integer> hash, Player p, String message) {
		Map<String, Integer> mMap = new HashMap<>();
		for (String path : hash.keySet()) {
			mMap.put(path,  hash.get(path));
		}
		List<Map.Entry<String, Integer>> list_entries = new ArrayList<Map.Entry<String, Integer>>(mMap.entrySet());

		Collections.sort(list_entries, new Comparator<Map.Entry<String, Integer>>() {
			public int compare(Map.Entry<String, Integer> obj1, Map.Entry<String, Integer> obj2) {
				return obj2.getValue().compareTo(obj1.getValue());
			}
		});

		Utils.sendPlayer(p, "");
		Utils.sendPlayer(p, message);
		Utils.sendPlayer(p, "");

		int rank = 1;
		for (Map.Entry<String, Integer> entry : list_entries) {
			// Only as many rows as there are players online are printed. With 3 online and 5
			// entries, ranks 1–3 are shown and the rest are skipped. The viewer's own row is light
			// purple and all other rows are red.
			if(rank < Bukkit.getOnlinePlayers().size() + 1) {
				if(entry.getKey().equals(p.getName())) {
					Utils.sendPlayer(p, " " + ChatColor.GRAY + rank + "位 - " + ChatColor.LIGHT_PURPLE + entry.getKey() + ChatColor.GRAY + " : " + ChatColor.GOLD + entry.getValue());

				}else {
					Utils.sendPlayer(p, " " + ChatColor.GRAY + rank + "位 - " + ChatColor.RED + entry.getKey() + ChatColor.GRAY + " : " + ChatColor.GOLD + entry.getValue());
				}
				rank++;
			}
		}
		Utils.sendPlayer(p, "");
	}

}
