/*
 * Handles the operator-only /d command by dispatching on its first argument. It can save the
 * sender's block location to the config, reset a quiz, switch the sender's game mode, broadcast
 * the EASY list, or award a correct answer to the sender. Every path returns true, so Bukkit never
 * prints a usage message.
 */
package com.talveria.mc.Commands;

import com.talveria.mc.Listener.ChatListener;
import com.talveria.mc.Main;
import com.talveria.mc.Manager.GameManager;
import com.talveria.mc.Utilities.Utils;

import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GameCommand implements CommandExecutor {

	//
	//OP専用の /d コマンド
	//

	public GameCommand() {
		// Bukkit's getCommand returns null for a command not declared in plugin.yml, so d must be
		// declared there.
		Main.getInstance().getCommand("d").setExecutor(this);

	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(command.getName().equalsIgnoreCase("d") && sender instanceof Player) {
			Player p = (Player) sender;


			// Non-operators are ignored silently, as console senders are by the check above.
			if(!p.isOp()) return true;

			if(args.length > 0) {
				String cmd = args[0];
				if(cmd != null){

					if(cmd.equalsIgnoreCase("loc")) {
						if(args.length > 1) {
							String name = args[1];
							// Stores keys under the given name: /d loc spawn writes spawn.x,
							// spawn.y, spawn.z and spawn.world. Saving and then reloading keeps
							// the in-memory config matching the file.
							Main.getInstance().getConfig().set(name + ".x", p.getLocation().getBlockX());
							Main.getInstance().getConfig().set(name + ".y", p.getLocation().getBlockY());
							Main.getInstance().getConfig().set(name + ".z", p.getLocation().getBlockZ());
							Main.getInstance().getConfig().set(name + ".world", p.getLocation().getWorld().getName());
							Main.getInstance().saveConfig();
							Main.getInstance().reloadConfig();
							Utils.sendPlayer(p, name + " のLocationを設定しました。");
							return true;
						}
						return true;
					}

					if(cmd.equalsIgnoreCase("rr")) {
						if(Main.GameMode == 0) {
							Main.GameStatus = 0;
							GameManager.QuizReset();
						}
						return true;
					}

					if(cmd.equalsIgnoreCase("0")) {
						p.setGameMode(GameMode.SURVIVAL);
						Utils.sendPlayer(p, "ゲームモードを [ SURVIVAL ] に設定しました。");
						return true;
					}

					if(cmd.equalsIgnoreCase("1")) {
						p.setGameMode(GameMode.CREATIVE);
						Utils.sendPlayer(p, "ゲームモードを [ CREATIVE ] に設定しました。");
						return true;
					}

					if(cmd.equalsIgnoreCase("2")) {
						p.setGameMode(GameMode.ADVENTURE);
						Utils.sendPlayer(p, "ゲームモードを [ ADVENTURE ] に設定しました。");
						return true;
					}

					if(cmd.equalsIgnoreCase("3")) {
						p.setGameMode(GameMode.SPECTATOR);
						Utils.sendPlayer(p, "ゲームモードを [ SPECTATOR ] に設定しました。");
						return true;
					}

					if(cmd.equalsIgnoreCase("test")) {

						for(String s : Main.EASY) {
							Utils.broadcastMessage(s);
						}
						return true;
					}

					if(cmd.equalsIgnoreCase("d")) {
						// Runs the same award step as a correct chat answer, but skips the chat
						// path's checks for an existing answer, the theme text and the start
						// delay.
						ChatListener.AnswerChatSync(p);
					}

				}

			}
		return true;
		}
	return true;
	}

}
