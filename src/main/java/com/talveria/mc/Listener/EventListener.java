/*
 * Applies lobby rules and sign-driven controls. Placing a redstone block and any hunger change are
 * cancelled. Walking onto end stone with a sign directly beneath it acts on that sign. A sign
 * whose first line holds a red [GenT] teleports the player to the coordinates on its next three
 * lines. Other signs, keyed by their second line, toggle blindfold and everyone modes, cycle the
 * difficulty, reset the game or start a quiz. They do this by changing Main's static fields.
 */
package com.talveria.mc.Listener;

import com.talveria.mc.Main;
import com.talveria.mc.Manager.GameManager;
import com.talveria.mc.Manager.StringManager;
import com.talveria.mc.Utilities.Utils;

import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.block.sign.Side;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.PlayerMoveEvent;

public class EventListener implements Listener {

	Random rnd = new Random();
	public EventListener() {
		
		Main.getInstance().getServer().getPluginManager().registerEvents(this, Main.getInstance());
	}
	
		
	
	//redstoneblock
		@EventHandler
		public void redstoneblock(BlockPlaceEvent e) {
			Block b = e.getBlock();
			if (b.getType().equals(Material.REDSTONE_BLOCK)) {
				e.setCancelled(true);
			}
		}
		
		@EventHandler
		public void Hunger(FoodLevelChangeEvent e) {
			e.setCancelled(true);
		}
		
		@EventHandler
		public void Teleport(PlayerMoveEvent e) {
			Player p = e.getPlayer();
			Location loc = p.getLocation();
			// Half a block below the feet is the block stood on. The sign is looked for one block
			// lower, at 1.5 below.
			loc.setY(loc.getY() - 0.5);
			Block land = loc.getWorld().getBlockAt(loc);
			Material mat = land.getType();
			if (!mat.equals(Material.END_STONE))return;
			if(p != null){
				
				Location SignLoc = p.getLocation();
				SignLoc.setY(SignLoc.getY() - 1.5);
				Block SBlock = SignLoc.getWorld().getBlockAt(SignLoc);
				if(SBlock == null) return;

				if (SBlock.getType().equals(Material.OAK_SIGN) || SBlock.getType().equals(Material.OAK_WALL_SIGN)) {
					Sign s = (Sign) SBlock.getState();
					if(s == null)return;
					String line2 = s.getSide(Side.FRONT).getLine(1);
					String line3  = s.getSide(Side.FRONT).getLine(2);
					String line4 = s.getSide(Side.FRONT).getLine(3);
					
					// This test runs before the same-block check below, so it also fires on moves
					// that only turn the head.
					if(s.getSide(Side.FRONT).getLine(0).contains(ChatColor.RED + "[GenT]")) {
						// Only the first space-separated token of each line is parsed, so a line
						// reading 10 x gives 10. The +0.5 below centres the player on the block,
						// for example x 10.5. A non-numeric token makes parseDouble throw.
						double lined1 = Double.parseDouble(line2.split(" ")[0]);
						double lined2 = Double.parseDouble(line3.split(" ")[0]);
						double lined3 = Double.parseDouble(line4.split(" ")[0]);
						Location playerloc = p.getLocation();
						World world = playerloc.getWorld();
						Location loc2 = new Location (world, lined1+0.5, lined2+0.5, lined3+0.5);
						loc2.setPitch(p.getLocation().getPitch());
						loc2.setYaw(p.getLocation().getYaw());
						p.teleport(loc2);
						// The destination also becomes the respawn point, forced even without a
						// bed.
						p.setRespawnLocation(loc2, true);
					}
					
					//同じブロックの中で動いた (見回した) だけなら、もう一度は働かない
					if (e.getFrom().getBlock().equals(e.getTo().getBlock())) return;
					
					// The keyword tests run in order and the first match returns, so a line
					// holding several keywords acts only on the first.
					if (line2.contains(ChatColor.BOLD + "目隠しモード")) {
						// Each branch returns, so the flag flips once per step. Without the
						// return, the second test would flip it straight back.
						if(Main.Mekakushi == true) {
							Main.Mekakushi = false;
							Utils.broadcastMessage("");
							Utils.broadcastMessage(" 目隠しモードが無効化されました。");
							Utils.broadcastMessage("");
							return;
						}

						if(Main.Mekakushi == false) {
							Main.Mekakushi = true;
							Utils.broadcastMessage("");
							Utils.broadcastMessage(" 目隠しモードが有効化されました。");
							Utils.broadcastMessage("  ビルダーには常に盲目エフェクトが付きます。");
							Utils.broadcastMessage("");
							return;
						}

					}
					
					if (line2.contains(ChatColor.BOLD + "難易度")) {
						
						// Cycles 0 to 1 to 2 and back to 0. Any other value is left unchanged.
						if(Main.GameDifficulty == 0) {
							Main.GameDifficulty = 1;
							Utils.broadcastMessage(StringManager.DifficultySetting());
							return;
						}
						
						if(Main.GameDifficulty == 1) {
							Main.GameDifficulty = 2;
							Utils.broadcastMessage(StringManager.DifficultySetting());
							return;
						}
						
						if(Main.GameDifficulty == 2) {
							Main.GameDifficulty = 0;
							Utils.broadcastMessage(StringManager.DifficultySetting());
							return;
						}
						return;
					}
					
					if (line2.contains(ChatColor.BOLD + "みんなで")) {
						if(Main.Minnade == true) {
							Main.Minnade = false;
							Utils.broadcastMessage("");
							Utils.broadcastMessage(" みんなでモードが無効化されました");
							Utils.broadcastMessage("");
							return;
						}
						
						if(Main.Minnade == false) {
							Main.Minnade = true;
							Utils.broadcastMessage("");
							Utils.broadcastMessage(" みんなでモードが有効化されました");
							Utils.broadcastMessage("  すべての出番から1~3人がビルダーに選出されます。");
							Utils.broadcastMessage("");
							return;
						}
					}
					
					if(line2.contains(ChatColor.BOLD + "すべて")){
						Main.GameStatus = 0;
						GameManager.QuizReset();
						return;
					}
					
					if(line2.contains(ChatColor.BOLD + "ゲーム")) {
						// A quiz starts only in game mode 0, the quiz mode.
						if(Main.GameMode == 0) {
							GameManager.QuizStart();
						}
						return;
					}
				}
			}
		}
}
