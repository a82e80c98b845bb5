/*
 * Turns keyword signs into control panels for the quiz game. When an op finishes a sign whose
 * first line is a known keyword, the text is replaced with a bold label. Right-clicking an oak
 * sign later reads that label from the second front line and changes game state. That state is
 * held in static fields on Main: it toggles Mekakushi or Minnade, cycles GameDifficulty, resets
 * the game or starts it. The handlers only run once the constructor has registered this listener.
 */
package com.talveria.mc.Listener;

import com.talveria.mc.Main;
import com.talveria.mc.Manager.GameManager;
import com.talveria.mc.Manager.StringManager;
import com.talveria.mc.Utilities.Utils;

import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.block.sign.Side;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;

public class SignListener implements Listener{
	Random rnd = new Random();

	public SignListener() {
		// Registering in the constructor means each new instance adds another set of handlers, so
		// a sign action would run once per instance.
		Main.getInstance().getServer().getPluginManager().registerEvents(this,  Main.getInstance());
	}

	@EventHandler
	public void onSignCreate(SignChangeEvent e) {
		// The keyword must match the whole first line exactly and is case-sensitive; signs by
		// non-ops are left as typed.
		String line1 = e.getLine(0);
		if(e.getPlayer().isOp()) {
			if(line1.equals("gent")) e.setLine(0, ChatColor.RED + "[GenT]");
			if(line1.equals("mk")) {
				e.setLine(0, ChatColor.BOLD + "==============");
				e.setLine(1, ChatColor.BOLD + "目隠しモード");
				e.setLine(2, ChatColor.BOLD + "切り替え");
				e.setLine(3, ChatColor.BOLD + "==============");
			}
			if(line1.equals("dif")) {
				e.setLine(0, ChatColor.BOLD + "==============");
				e.setLine(1, ChatColor.BOLD + "難易度");
				e.setLine(2, ChatColor.BOLD + "切り替え");
				e.setLine(3, ChatColor.BOLD + "==============");
			}
			if(line1.equals("min")) {
				e.setLine(0, ChatColor.BOLD + "==============");
				e.setLine(1, ChatColor.BOLD + "みんなでモード");
				e.setLine(2, ChatColor.BOLD + "切り替え");
				e.setLine(3, ChatColor.BOLD + "==============");
			}
			if(line1.equals("reset")) {
				e.setLine(0, ChatColor.BOLD + "==============");
				e.setLine(1, ChatColor.BOLD + "すべて");
				e.setLine(2, ChatColor.BOLD + "リセット");
				e.setLine(3, ChatColor.BOLD + "==============");
			}
			if(line1.equals("start")) {
				e.setLine(0, ChatColor.BOLD + "==============");
				e.setLine(1, ChatColor.BOLD + "ゲーム");
				e.setLine(2, ChatColor.BOLD + "開始");
				e.setLine(3, ChatColor.BOLD + "==============");
			}
		}
	}

	@EventHandler
	public void onClick(PlayerInteractEvent b) {
		Action act = b.getAction();
		Block clickedBlock = b.getClickedBlock();
		if(act == Action.RIGHT_CLICK_BLOCK) {
			// Only oak signs react; other wood types fall through to the else and are ignored.
			if(clickedBlock.getType() == (Material.OAK_SIGN) || clickedBlock.getType() == (Material.OAK_WALL_SIGN)) {
				Sign sign = (Sign) clickedBlock.getState();
				String line1 = sign.getSide(Side.FRONT).getLine(1);

				// Cancelling happens before the hand check, so the off-hand event is cancelled
				// too, but only the main-hand event performs the action.
				b.setCancelled(true);
				//右クリックは手ごとに届くので、利き手の分だけ働く
				if(b.getHand() != EquipmentSlot.HAND) return;
				//目隠しモード切り替え
				if(line1.contains(ChatColor.BOLD + "目隠しモード")) {
					if(Main.Mekakushi) {
						Main.Mekakushi = false;
						Utils.broadcastMessage("");
						Utils.broadcastMessage(ChatColor.GRAY + " 目隠しモードが無効化されました。");
						Utils.broadcastMessage("");
					}else if(!(Main.Mekakushi)){
						Main.Mekakushi = true;
						Utils.broadcastMessage("");
						Utils.broadcastMessage(ChatColor.YELLOW + " 目隠しモードが有効化されました。");
						Utils.broadcastMessage(ChatColor.RESET + "  ビルダーには常に盲目エフェクトが付きます。");
						Utils.broadcastMessage(ChatColor.RESET + "  このモードでは強制的にすべての出番が1～3人がビルダーに選出されます。");
						Utils.broadcastMessage("");
					}
					return;
				}

				//難易度切り替え
				if(line1.contains(ChatColor.BOLD + "難易度")) {
					// Cycles 0 to 1 to 2 and back to 0, for example 2 becomes 0; any other value
					// is left unchanged and nothing is broadcast.
					if(Main.GameDifficulty == 0) {
						Main.GameDifficulty = 1;
						Utils.broadcastMessage(StringManager.DifficultySetting());
					}else if(Main.GameDifficulty == 1) {
						Main.GameDifficulty = 2;
						Utils.broadcastMessage(StringManager.DifficultySetting());
					}else if(Main.GameDifficulty == 2) {
						Main.GameDifficulty = 0;
						Utils.broadcastMessage(StringManager.DifficultySetting());
					}
					return;
				}

				//みんなでモード切り替え
				if(line1.contains(ChatColor.BOLD + "みんなで")) {
					if(Main.Minnade) {
						Main.Minnade = false;
						Utils.broadcastMessage("-----------------");
						Utils.broadcastMessage(ChatColor.GRAY+" みんなでモードが無効化されました");
						Utils.broadcastMessage("-----------------");
					}else if(!(Main.Minnade)){
						Main.Minnade = true;
						Utils.broadcastMessage("-----------------");
						Utils.broadcastMessage(ChatColor.GREEN+" みんなでモードが有効化されました");
						Utils.broadcastMessage(ChatColor.RESET+"  すべての出番が1～3人がビルダーに選出されます。");
						Utils.broadcastMessage("-----------------");
					}
					return;
				}

				//リセット
				if(line1.contains(ChatColor.BOLD + "すべて")) {
					// GameStatus is set to 0 before QuizReset runs, so the reset code already sees
					// status 0.
					Main.GameStatus = 0;
					GameManager.QuizReset();
					return;
				}

				//ゲーム開始
				if(line1.contains(ChatColor.BOLD + "ゲーム")) {
					// The start sign only works while GameMode is 0; otherwise the click is
					// cancelled and nothing else happens.
					if(Main.GameMode == 0) {
						GameManager.QuizStart();
						return;
					}
				}
			}else return;
		}


	}
}
