/*
 * Prepares arriving players. Joining and plugin enable both go through setJoinPlayer. It teleports
 * the player to the configured lobby point, adds them to the player lists and score map, resets
 * their state and shows the boss bar. Leaving only removes the player from the boss bar.
 */
package com.talveria.mc.Listener;

import com.talveria.mc.Main;
import com.talveria.mc.Manager.BossBarManager;
import com.talveria.mc.Utilities.Utils;

import java.util.Random;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class SessionListener implements Listener {

	Random rnd = new Random();
	public SessionListener() {
		Main.getInstance().getServer().getPluginManager().registerEvents(this, Main.getInstance());
	}

	//=========//
	//Listener //
	//=========//

	//Joinイベント
	@EventHandler
	public void JoinEvent(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		setJoinPlayer(p, true);
	}

	//Quitイベント
	@EventHandler
	public void QuitEvent(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		// The name stays in Players and Point after leaving, so a player who rejoins keeps their
		// score.
		if(BossBarManager.bb.getPlayers().contains(p))BossBarManager.bb.removePlayer(p);
	}

	public static void setJoinPlayer(Player p, boolean message) {

		//転送
		Utils.LocationTeleport(p, Utils.configLocation("GUESSR.LOCATION.1"), true, true);


		//ゲーム用グループにプレイヤーの名前追加
		if(!Main.Players.contains(p.getName()))Main.Players.add(p.getName());
		if(!Main.Players_nonbuild.contains(p.getName()))Main.Players_nonbuild.add(p.getName());

		// Creating the score only when absent keeps points across rejoins and gives the scoring
		// code an entry to add to.
		if(!Main.Point.containsKey(p.getName())) {
			Main.Point.put(p.getName(), 0);
		}

		//基本設定
		p.setGameMode(GameMode.ADVENTURE);
		p.setAllowFlight(true);
		p.setHealth(20);
		p.setFoodLevel(20);
		p.getInventory().clear();
		BossBarManager.sendBossBar(p);


		// With message false, only the welcome text is skipped; all the setup above still runs.
		if (!message)return;

		Utils.sendPlayer(p, ChatColor.WHITE + "==================================");
		Utils.sendPlayer(p,  "" + ChatColor.WHITE + ChatColor.BOLD + " ■ "  + "けんちくの森へようこそ" + " - " + ChatColor.RED + Main.version + ChatColor.WHITE + " ■");
		Utils.sendPlayer(p,  "");
		Utils.sendPlayer(p,  ChatColor.GRAY + "投稿・配信ルールや利用可能コマンドは必ず配布ページを御覧ください。"  );
		Utils.sendPlayer(p,  ChatColor.WHITE + "配布ページ : https://downloads.example/?p=190/" );
		Utils.sendPlayer(p, ChatColor.WHITE + "==================================");
	}

}
