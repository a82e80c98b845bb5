/*
 * Plugin entry point and holder of the shared game state as static fields, which listeners,
 * commands and managers read and change directly. onEnable loads the config, publishes the
 * instance, builds the components, loads the timer lengths and prepares players already online.
 * onDisable clears the boss bar.
 */
package com.talveria.mc;

import com.talveria.mc.Listener.SessionListener;
import com.talveria.mc.Manager.BossBarManager;
import com.talveria.mc.Manager.StringManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	private static Main instance;

	public static Main getInstance() {
		return instance;
	}

	public static Plugin getplugin() {
		return getInstance();
	}

	public HashMap<String, Integer> Hash = new HashMap<>();

	public static ArrayList<String> EASY = new ArrayList<>();
	public static ArrayList<String> NORMAL = new ArrayList<>();
	public static ArrayList<String> HARD = new ArrayList<>();
	public static ArrayList<String> USER = new ArrayList<>();
	public static ArrayList<String> KAKOODAI = new ArrayList<>();
	public static Random rnd = new Random();

	public static HashMap<String,Integer> Point = new HashMap<>();

	//お題
	public static String theme;

	//**ゲームステータス*************************************************
	//0-待機
	//1-ゲーム中
	/////////////////////////////////////////////////////
	public static int GameStatus = 0;
	public static int Phase = 1;
	//プレイヤーグループ
	public static List<String> Players = new ArrayList<String>();
	public static List<String> Players_nonbuild = new ArrayList<String>();
	//現在対応している主なゲームモードのプレイヤーグループリスト
	//Builder     <> お題の配信と建築権限が付与されたプレイヤー
	public static List<String> Builder             = new ArrayList<String>();
	public static String Answer = null;

	public static int QuizGameTime;
	/**
	 * This runs at class load, when QuizGameTime is still 0, so the value starts at 0. onEnable
	 * assigns both fields from the config.
	 */
	public static int QuizGameTimeSetup = QuizGameTime;


	public static int RelayGameTime;
	public static int RelayGameTimeSetup;

	public static int	DelayTime;

	//ゲームモード設定
	public static int GameMode                     = 0;
	//**ゲームモード*****************
	//0-クイズ形式
	/////////////////////////////////
	public static boolean Mekakushi = false;
	public static boolean Minnade = false;

	public static int GameDifficulty = 0;
	//0~2 の順に切り替わる

	//プラグインバージョン
	public static String version = "v1.0.0";
	public static String GameName = "けんちくの森";
	public static String GameName_Mini = "けん森";
	public static String system = ChatColor.GOLD + " [" + GameName_Mini + "] " + ChatColor.RESET;

	@Override
	public void onEnable() {

		saveDefaultConfig();
		reloadConfig();
		// Must be set before new Listeners, because those constructors call getInstance.
		Main.instance = this;
		new Listeners();
		Main.RelayGameTime = getInstance().getConfig().getInt("RelayTime");
		Main.RelayGameTimeSetup = RelayGameTime;
		Main.QuizGameTime = getInstance().getConfig().getInt("QuizTime");
		// The Setup copies keep each configured full length. For example, QuizTime 120 stays in
		// QuizGameTimeSetup while QuizGameTime is changed during play.
		Main.QuizGameTimeSetup = QuizGameTime;

		BossBarManager.resetBossBar(StringManager.BossBarMessage());

		// Players already online when the plugin is enabled, such as after a reload, get no join
		// event, so they are set up here.
		for (Player p : Bukkit.getOnlinePlayers()) {
			SessionListener.setJoinPlayer(p, true);
		}
	}

	@Override
	public void onDisable() {
		// Only a boss bar that was created is cleared of its players.
		if(BossBarManager.bb != null) {
			BossBarManager.bb.removeAll();
		}
	}
}
