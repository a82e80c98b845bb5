/*
 * Every chat message is cancelled and rebroadcast with the sender's name. During a quiz, a message
 * equal to the theme counts as a correct answer. Detection runs on the asynchronous chat thread,
 * and AnswerChatSync moves scoring onto the main thread. Once Main.Answer is set, further matching
 * messages are ignored.
 */
package com.talveria.mc.Listener;

import com.talveria.mc.Main;
import com.talveria.mc.Utilities.Utils;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

public class ChatListener implements Listener{

	Random rnd = new Random();

	public ChatListener() {
		Main.getInstance().getServer().getPluginManager().registerEvents(this, Main.getInstance());
	}

	//チャットイベント
	@EventHandler
	public void AnswerChat(AsyncPlayerChatEvent e) {

		Player p = e.getPlayer();
		String message = e.getMessage();

		// A builder who types the theme while a game runs is refused, and their message is dropped
		// before the broadcast so the answer stays hidden.
		if(Main.GameStatus == 1 && Main.Builder.contains(p.getName()) && message.equalsIgnoreCase(Main.theme)) {
			Utils.sendPlayer(p, Main.system + "ビルダー本人が回答することはできません。");
			e.setCancelled(true);
			return;
		}

		e.setCancelled(true);

		//チャットを全体に配信する
		Bukkit.broadcastMessage(ChatColor.GRAY + "[ " + ChatColor.GOLD + p.getName() +ChatColor.GRAY + " ] " + ChatColor.WHITE + message);
		Utils.soundToPlayerAll(Sound.ENTITY_CHICKEN_EGG);




		//正解回答者処理/////////////////////////////////////

		if(Main.GameStatus == 1) {
			// Answers are ignored while QuizGameTime is at or above QuizGameTimeSetup minus 15.
			// With a setup of 120, values 105 through 120 reject the answer, although the message
			// was already broadcast above.
			if((Main.QuizGameTimeSetup - 15) <= Main.QuizGameTime){
				Utils.sendActionBar(p, ChatColor.YELLOW +  "ビルダーが選ばれてから5秒経過するまでは回答は無効です");
				return;
			}
		}




		//クイズ形式の場合
		if(Main.GameMode == 0) {
			// Only the first correct answer counts, because AnswerChatSync sets Main.Answer.
			if(Main.Answer != null)return;
			if(message.equalsIgnoreCase(Main.theme)) {
				if(!Main.Builder.isEmpty()) {
					AnswerChatSync(p);
				}
			}
		}


	}

	//static //////////////////////////////////////////////////////////////////////////
	public static void AnswerChatSync(Player p) {
		// runTask runs the body on the main server thread on a later tick, so the inventory,
		// potion and title calls are made off the async chat thread.
		new BukkitRunnable() {
			@Override
			public void run() {

				Utils.sendTitle(ChatColor.GOLD + Main.theme ,"正解者 : " + ChatColor.RED + p.getName());
				Bukkit.broadcastMessage(ChatColor.GOLD + " [ " + Main.theme + "] " + ChatColor.WHITE + "正解者 : " + ChatColor.RED + p.getName());
				Utils.soundToPlayerAll(Sound.ENTITY_PLAYER_LEVELUP);
				p.addPotionEffect(new PotionEffect(PotionEffectType.GLOWING, 300, 15));
				Main.Answer = p.getName();

				// The remaining time is captured before the loop because the loop overwrites
				// QuizGameTime. With 60 left, each builder's score rises by 60 and the answerer's
				// by 120.
				int point = Main.QuizGameTime;

				for (Player a : Bukkit.getOnlinePlayers()) {
					a.getInventory().clear();
					if(Main.Builder.contains(a.getName())){
						// Unboxing Point.get needs an entry for each builder and for the answerer.
						// setJoinPlayer creates that entry with 0.
						Main.Point.put(a.getName(), (Main.Point.get(a.getName()) + point));
						Utils.sendLogger("Builder : " + a.getName());
						Utils.sendPlayer(a,  "");
						Utils.sendPlayer(a,  " +" + ChatColor.GOLD + (point * 0.5));
						Utils.sendPlayer(a,  "");
						a.removePotionEffect(PotionEffectType.BLINDNESS);
					}

					if(a.getName().equalsIgnoreCase(Main.Answer)) {
						Utils.sendLogger("Answer : " + a.getName());
						Main.Point.put(a.getName(), (Main.Point.get(a.getName()) + (point * 2)));
						Utils.sendPlayer(a,  "");
						Utils.sendPlayer(a,  " +" + ChatColor.GOLD + (point * 2));
						Utils.sendPlayer(a,  "");
						a.removePotionEffect(PotionEffectType.BLINDNESS);
					}

					Main.QuizGameTime = 1;

				}
			}

		}.runTask(Main.getInstance());
	}

}
