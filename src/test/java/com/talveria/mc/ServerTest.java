/*
 * Base class for the plugin tests. Each test gets a new server in a JUnit temporary folder, with
 * Main's static game state reset, and drives it with the same one-line commands the console
 * accepts. run clears the captured output first, so each call returns only what its own lines
 * printed. The helpers find players and blocks, set up the arena and start a game.
 */
package com.talveria.mc;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import org.bukkit.Bukkit;
import org.bukkit.Console;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

//代役サーバーにプラグインを読み込み、コンソールと同じ1行コマンドで動かす
abstract class ServerTest {

	@TempDir
	Path dir;
	/**
	 * Collects everything the server prints; stream writes into it as UTF-8 with autoflush.
	 */
	final ByteArrayOutputStream out = new ByteArrayOutputStream();
	final PrintStream stream = new PrintStream(out, true, StandardCharsets.UTF_8);
	Server server;

	@BeforeEach
	void start() throws Exception {
		//Main は static に状態を持つので毎回初期状態に戻す
		Main.GameStatus = 0;
		Main.Phase = 1;
		Main.GameDifficulty = 0;
		Main.Mekakushi = false;
		Main.Minnade = false;
		Main.Answer = null;
		Main.Players.clear();
		Main.Players_nonbuild.clear();
		Main.Builder.clear();
		Main.Point.clear();
		// The server is built and enabled only after the reset, so onEnable runs on the initial
		// state.
		server = new Server(dir.toFile(), stream);
		server.start();
	}

	String run(String... lines) {
		out.reset();
		for (String line : lines) {
			Console.run(server, line);
		}
		return out.toString(StandardCharsets.UTF_8);
	}

	Player player(String name) {
		// Throws if no online player has that name.
		return Bukkit.getOnlinePlayers().stream().filter(p -> p.getName().equals(name)).findFirst().orElseThrow();
	}

	//OP の Alice が会場を設定する: GUESSR.LOCATION.i = (i*100, 70, 0), BUILDER.LOCATION.i = (i*100, 80, 20)
	void arena() {
		run("join Alice op");
		for (int i = 1; i <= 7; i++) {
			run("move Alice " + i * 100 + " 70 0", "cmd Alice d loc GUESSR.LOCATION." + i, "move Alice " + i * 100 + " 80 20", "cmd Alice d loc BUILDER.LOCATION." + i);
		}
	}

	//3人でゲーム開始の看板を押し、ticks だけ進める
	void startGame(int ticks) {
		arena();
		// Alice, already op from arena, writes and clicks the start sign at 0 64 5 once Bob and
		// Carol are online.
		run("join Bob", "join Carol", "sign Alice 0 64 5 start", "click Alice 0 64 5", "tick " + ticks);
	}

	Material type(int x, int y, int z) {
		return Bukkit.getWorld("world").getBlockAt(x, y, z).getType();
	}

	Player guesser() {
		// The first online player who is not a builder; throws if every player is a builder.
		return Bukkit.getOnlinePlayers().stream().filter(p -> !Main.Builder.contains(p.getName())).findFirst().orElseThrow();
	}
}
