/*
 * Integration tests that drive the plugin one console line at a time and check its effects on
 * players, blocks, the config and Main's static fields. Each test starts from the fresh server and
 * reset state that ServerTest builds. Helpers there set up the seven guesser and builder spots, or
 * a started three-player game. Assertions match the "[name] kind: text" lines the server prints,
 * read from the text that run returns.
 */
package com.talveria.mc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.talveria.mc.Manager.BossBarManager;
import com.talveria.mc.Utilities.ItemUtils;
import com.talveria.mc.Utilities.MathUtils;
import com.talveria.mc.Utilities.StringChatUtils;
import com.talveria.mc.Utilities.StringUtils;
import com.talveria.mc.Utilities.Utils;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Console;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

//プラグインの働きごとに1つ
class PluginTest extends ServerTest {

	/**
	 * The plugin's data folder under the temporary server directory; the tests check and overwrite
	 * theme files there.
	 */
	File data() {
		return dir.resolve("plugins/KenchikuNoMori").toFile();
	}

	@Test
	void enableAndDisable() throws Exception {
		// Enabling must have written the default config and all four difficulty theme files into
		// that folder.
		for (String name : List.of("config.yml", "difficulty/かんたん.txt", "difficulty/のーまる.txt", "difficulty/むずかしい.txt", "difficulty/とうこう.txt")) {
			assertTrue(new File(data(), name).exists(), name);
		}
		assertFalse(Main.EASY.isEmpty());
		//有効化の前からいるプレイヤーも参加と同じ設定になる
		server = new Server(dir.resolve("second").toFile(), stream);
		// Carol joins on the new server before start() loads the plugin into it.
		Console.run(server, "join Carol");
		server.start();
		assertEquals(GameMode.ADVENTURE, player("Carol").getGameMode());
		// After one tick, the boss bar title must show the remaining-time text and include Carol.
		run("tick 1");
		assertTrue(BossBarManager.bb.getTitle().contains("残り時間"));
		assertTrue(BossBarManager.bb.getPlayers().contains(player("Carol")));
		server.stop();
		// Stopping must take every player off the bar.
		assertTrue(BossBarManager.bb.getPlayers().isEmpty());
	}

	@Test
	void joinAndQuit() {
		// Alice saves her spot 10, 70, -3 as GUESSR.LOCATION.1. Bob joining must be sent there,
		// centred to 10.5 and -2.5, and get it as his respawn point.
		run("join Alice op", "move Alice 10 70 -3", "cmd Alice d loc GUESSR.LOCATION.1");
		String said = run("join Bob");
		Player bob = player("Bob");
		assertEquals(10.5, bob.getLocation().getX());
		assertEquals(-2.5, bob.getLocation().getZ());
		assertEquals(10.5, bob.getRespawnLocation().getX());
		assertEquals(GameMode.ADVENTURE, bob.getGameMode());
		assertTrue(bob.getAllowFlight());
		// A newcomer starts with zero points and is put in both player lists.
		assertEquals(0, Main.Point.get("Bob"));
		assertTrue(Main.Players.contains("Bob") && Main.Players_nonbuild.contains("Bob"));
		assertTrue(BossBarManager.bb.getPlayers().contains(bob));
		assertTrue(said.contains("[Bob] message: §f§l ■ けんちくの森へようこそ"));
		run("quit Bob");
		assertFalse(BossBarManager.bb.getPlayers().contains(bob));
	}

	@Test
	void locSavedAndKeptAfterRestart() throws Exception {
		// 3.7, 65, -8.2 is saved as block 3, 65, -9, so reading it back gives the centred 3.5,
		// 65.0, -8.5.
		String said = run("join Alice op", "move Alice 3.7 65 -8.2", "cmd Alice d loc MY.SPOT");
		assertTrue(said.contains("MY.SPOT のLocationを設定しました。"));
		server.stop();
		// A new server on the same folder has to read the config the first one wrote.
		server = new Server(dir.toFile(), stream);
		server.start();
		Location loc = Utils.configLocation("MY.SPOT");
		assertEquals(List.of(3.5, 65.0, -8.5), List.of(loc.getX(), loc.getY(), loc.getZ()));
	}

	@Test
	void gameModes() {
		run("join Alice op");
		// Arguments 0 to 3 of the d command map to these modes in order, and the reply names the
		// mode in brackets.
		GameMode[] modes = {GameMode.SURVIVAL, GameMode.CREATIVE, GameMode.ADVENTURE, GameMode.SPECTATOR};
		for (int i = 0; i < 4; i++) {
			String said = run("cmd Alice d " + i);
			assertEquals(modes[i], player("Alice").getGameMode());
			assertTrue(said.contains("[ " + modes[i] + " ]"));
		}
	}

	@Test
	void testListsEasyThemes() {
		String said = run("join Alice op", "cmd Alice d test");
		// Every easy theme must be sent to Alice as its own line.
		for (String theme : Main.EASY) {
			assertTrue(said.contains("[Alice] message: " + theme + "\n"), theme);
		}
	}

	@Test
	void resetByCommandAndSign() {
		arena();
		// The saved box runs from pos1 (10, 5, 10) to pos2 (12, 7, 12). The two concrete blocks
		// inside it must be cleared by the reset.
		run("move Alice 10 5 10", "cmd Alice d loc pos1", "move Alice 12 7 12", "cmd Alice d loc wall2", "cmd Alice d loc pos2",
				"setblock 11 6 11 RED_CONCRETE", "setblock 12 7 12 RED_CONCRETE", "join Bob");
		// An item dropped at builder spot 4 lets the test check that the reset removes item
		// entities and leaves only players.
		Bukkit.getWorld("world").dropItemNaturally(Utils.configLocation("BUILDER.LOCATION.4"), new ItemStack(Material.RED_CONCRETE));
		// These two lines fake a running game with an empty player list, so the reset has to
		// restore both.
		Main.GameStatus = 1;
		Main.Players.clear();
		player("Bob").setFoodLevel(5);
		// rr must refill Bob's food, set the status to 0, clear the box and add both online
		// players back. It must also move Alice to x 100.5, the centred x of the arena's spot-1
		// points at 100.
		run("cmd Alice d rr");
		assertEquals(20, player("Bob").getFoodLevel());
		assertEquals(0, Main.GameStatus);
		assertEquals(Material.AIR, type(11, 6, 11));
		assertEquals(Material.AIR, type(12, 7, 12));
		assertTrue(Main.Players.containsAll(List.of("Alice", "Bob")));
		assertEquals(100.5, player("Alice").getLocation().getX());
		assertTrue(Bukkit.getWorld("world").getEntities().stream().allMatch(e -> e instanceof Player));
		//看板でも同じリセット
		Main.GameStatus = 1;
		run("sign Alice 0 64 5 reset", "click Alice 0 64 5");
		assertEquals(0, Main.GameStatus);
	}

	@Test
	void opAnnouncedAsAnswer() {
		run("join Alice op");
		// After d d and one tick, Alice must be announced as the answerer, glow and hold 240
		// points.
		String said = run("cmd Alice d d", "tick 1");
		assertTrue(said.contains("正解者 : §cAlice"));
		assertEquals("Alice", Main.Answer);
		assertEquals(240, Main.Point.get("Alice"));
		assertTrue(player("Alice").getActivePotionEffects().stream().anyMatch(e -> e.getType() == PotionEffectType.GLOWING));
	}

	@Test
	void writingSigns() {
		run("join Alice op");
		// Each row is the keyword written on a sign, then the first two lines the plugin must turn
		// it into.
		String[][] signs = {{"gent", "§c[GenT]", ""}, {"mk", "§l==============", "§l目隠しモード"}, {"dif", "§l==============", "§l難易度"},
				{"min", "§l==============", "§lみんなでモード"}, {"reset", "§l==============", "§lすべて"}, {"start", "§l==============", "§lゲーム"}};
		for (String[] sign : signs) {
			// The block command prints the sign lines as an array, so the check matches the first
			// two entries followed by a comma.
			String said = run("sign Alice 1 64 1 " + sign[0], "block 1 64 1");
			assertTrue(said.contains("[" + sign[1] + ", " + sign[2] + ", "), said);
		}
	}

	@Test
	void clickingSigns() {
		// Signs for the Mekakushi, difficulty and Minnade toggles, written by the op at y 64.
		run("join Alice op", "sign Alice 1 64 1 mk", "sign Alice 2 64 1 dif", "sign Alice 3 64 1 min");
		// One click must flip the flag exactly once, although the console sends the click for each
		// hand.
		assertTrue(run("click Alice 1 64 1").contains("目隠しモードが有効化されました。"));
		assertTrue(Main.Mekakushi);
		run("click Alice 1 64 1");
		assertFalse(Main.Mekakushi);
		// Each click on the difficulty sign steps 0 to 1, 1 to 2, then 2 back to 0.
		int[] cycle = {1, 2, 0};
		for (int difficulty : cycle) {
			assertTrue(run("click Alice 2 64 1").contains("難易度が ["));
			assertEquals(difficulty, Main.GameDifficulty);
		}
		assertTrue(run("click Alice 3 64 1").contains("みんなでモードが有効化されました"));
		assertTrue(Main.Minnade);
		run("click Alice 3 64 1");
		assertFalse(Main.Minnade);
	}

	@Test
	void quizRound() {
		// startGame(0) only clicks start, so the countdown title is the only thing shown so far.
		startGame(0);
		assertTrue(out.toString().contains("title: §6けんちくクイズ§r / 10秒後にゲームが開始されます"));
		// 200 ticks are the 10-second countdown at 20 ticks a second. The first round must then
		// have one builder in creative at builder spot 1 (100.5, 20.5) and the guessers in
		// adventure at guesser spot 1 (z 0.5).
		String said = run("tick 200");
		assertTrue(Main.EASY.contains(Main.theme));
		assertEquals(1, Main.Builder.size());
		Player builder = player(Main.Builder.get(0));
		assertEquals(GameMode.CREATIVE, builder.getGameMode());
		assertEquals(100.5, builder.getLocation().getX());
		assertEquals(20.5, builder.getLocation().getZ());
		assertTrue(builder.getInventory().toString().contains("BLACK_TERRACOTTA"));
		assertEquals(GameMode.ADVENTURE, guesser().getGameMode());
		assertEquals(0.5, guesser().getLocation().getZ());
		assertTrue(said.contains("今回のお題 [ §c" + Main.theme));
		assertTrue(BossBarManager.bb.getTitle().contains("残り時間 : §c110"));
		// 2200 ticks are the round's 110 seconds, so the round ends with no correct answer and
		// Phase moves to 2.
		said = run("tick 2200");
		assertTrue(said.contains("正解者無し"));
		assertEquals(2, Main.Phase);
		//ゲーム7の後で終了と順位
		said = run("tick 14600");
		assertTrue(said.contains("ゲーム終了!"));
		// Every player must end in spectator mode and be listed in first place.
		for (Player p : Bukkit.getOnlinePlayers()) {
			assertEquals(GameMode.SPECTATOR, p.getGameMode());
			assertTrue(said.contains("[" + p.getName() + "] message:  §71位 - "));
		}
	}

	@Test
	void chatAndRightAnswer() {
		// 310 ticks are the 200-tick countdown plus 110 ticks, 5.5 seconds into the round. That is
		// past the 5-second window in which answers are refused.
		startGame(310);
		String builder = Main.Builder.get(0);
		String answerer = guesser().getName();
		// The guesser chats the theme. The plugin must echo it formatted to Alice, play the egg
		// sound to her and announce the answerer after one tick.
		String said = run("chat " + answerer + " " + Main.theme, "tick 1");
		assertTrue(said.contains("[Alice] message: §7[ §6" + answerer + "§7 ] §f" + Main.theme));
		assertTrue(said.contains("[Alice] sound: ENTITY_CHICKEN_EGG"));
		assertTrue(said.contains("正解者 : §c" + answerer));
		//残り104秒: 正解者は2倍、ビルダーはそのまま
		assertEquals(208, Main.Point.get(answerer));
		assertEquals(104, Main.Point.get(builder));
		// 20 more ticks must move the game to Phase 2.
		run("tick 20");
		assertEquals(2, Main.Phase);
	}

	@Test
	void redstoneBlockAndClearAll() {
		run("join Alice op", "move Alice 10 5 10", "cmd Alice d loc pos1", "move Alice 12 7 12", "cmd Alice d loc pos2");
		// Outside a running game, a redstone block placed by the op must not stay.
		run("place Alice 0 20 0 REDSTONE_BLOCK");
		assertEquals(Material.AIR, type(0, 20, 0));
		// Breaking a redstone block over a sign that reads pos1|pos2 must clear that saved box.
		// The redstone block itself must stay.
		String said = run("setblock 11 6 11 RED_CONCRETE", "sign Alice 0 9 0 pos1|pos2", "setblock 0 10 0 REDSTONE_BLOCK", "break Alice 0 10 0");
		assertEquals(Material.AIR, type(11, 6, 11));
		assertEquals(Material.REDSTONE_BLOCK, type(0, 10, 0));
		assertTrue(said.contains("全消しされました。"));
	}

	@Test
	void stepSigns() {
		// Bob steps onto end stone over a gent sign holding 10|70|-5. He must be moved to the
		// centred 10.5, 70.5, -4.5, which also becomes his respawn point.
		run("join Alice op", "join Bob", "setblock 10 60 10 END_STONE", "sign Alice 10 59 10 gent|10|70|-5", "move Bob 10 61 10");
		Location loc = player("Bob").getLocation();
		assertEquals(List.of(10.5, 70.5, -4.5), List.of(loc.getX(), loc.getY(), loc.getZ()));
		assertEquals(-4.5, player("Bob").getRespawnLocation().getZ());
		// Two moves on the same dif pad block must raise the difficulty only once, to 1.
		run("setblock 20 60 10 END_STONE", "sign Alice 20 59 10 dif", "move Bob 20 61 10", "move Bob 20.3 61 10.2");
		assertEquals(1, Main.GameDifficulty);
	}

	@Test
	void noHunger() {
		// The food change is cancelled, so Bob's level stays at 20.
		run("join Bob", "food Bob 3");
		assertEquals(20, player("Bob").getFoodLevel());
	}

	@Test
	void themeListsReadFromDataFolder() throws Exception {
		// Replaces the easy list with two themes in Shift_JIS; the rr reset must load them back
		// into Main.EASY.
		Files.write(new File(data(), "difficulty/かんたん.txt").toPath(), "すいか\nとまと\n".getBytes(Charset.forName("Shift_JIS")));
		run("join Alice op", "cmd Alice d loc BUILDER.LOCATION.4", "cmd Alice d rr");
		assertEquals(List.of("すいか", "とまと"), Main.EASY.stream().sorted().toList());
		// The other three lists must still be loaded after the reset.
		assertFalse(Main.NORMAL.isEmpty() || Main.HARD.isEmpty() || Main.USER.isEmpty());
	}

	@Test
	void helpers() {
		Enchantment enchantment = new Enchantment();
		ItemStack item = ItemUtils.metaItemStack(Material.RED_CONCRETE, 2, enchantment, 3, "名前", "せつめい");
		assertEquals("名前", item.getItemMeta().getDisplayName());
		assertEquals(3, item.getItemMeta().getEnchants().get(enchantment));
		assertTrue(ItemUtils.containsLore(item, "せつめい"));
		assertFalse(ItemUtils.containsLore(item, "ほか"));
		// A $ followed by a code becomes the section-sign colour prefix.
		assertEquals("§a", StringChatUtils.setChatColor("$a"));
		// In replaceChatColor, _ becomes a space and $z a line break.
		assertEquals("§cあ い\n", StringChatUtils.replaceChatColor("$cあ_い$z"));
		// 125 seconds becomes 2 minutes 5 seconds, each zero-padded to two digits.
		assertEquals("02分05秒", StringUtils.formatDurationMin(125));
		double value = MathUtils.randomRangeDoubleFloorOne(1, 2);
		// The random value lies in [1, 2) and has at most one decimal place.
		assertTrue(value >= 1 && value < 2 && value == Math.floor(value * 10) / 10.0);
	}
}
