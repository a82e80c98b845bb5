/*
 * Drives the game clock: one repeating task runs every second and refreshes each online player's
 * boss bar. While the quiz game is running, it also advances the phase countdown. tickPhase lowers
 * Main.QuizGameTime by one per call. It starts a phase's quiz when the counter reaches DelayTime
 * minus 10. When the counter reaches zero, it either ends the current phase or, after the last
 * phase, finishes the game.
 */
package com.talveria.mc.Runnable;

import com.talveria.mc.Main;
import com.talveria.mc.Manager.BossBarManager;
import com.talveria.mc.Manager.GameManager;
import com.talveria.mc.Manager.StringManager;
import com.talveria.mc.Utilities.Utils;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;

public class CoreTimer {

    /**
     * Each new instance schedules one more repeating task, and every task decrements the same
     * static counter.
     */
    public CoreTimer() {
        Timer();
    }

    public static void Timer() {

        // A delay of 0 and a period of 20 ticks mean the task runs right away and then about once
        // a second, on the main server thread.
        Main.getInstance().getServer().getScheduler().scheduleSyncRepeatingTask(Main.getInstance(), new Runnable() {
            @Override
            public void run() {

                if (Main.GameMode ==1) {
                    for (Player p : Bukkit.getOnlinePlayers()) {
                        BossBarManager.sendBossBar(p);
                        BossBarManager.setBarTitle(StringManager.BossBarMessage());
                    }
                }

                if (Main.GameMode ==0) {
                    for (Player p : Bukkit.getOnlinePlayers()) {
                        //Bar
                        BossBarManager.sendBossBar(p);
                        BossBarManager.setBarTitle(StringManager.BossBarMessage());
                    }
                    // Time moves only while GameStatus is 1. The title is set again after
                    // tickPhase so the bar shows the updated count.
                    if (Main.GameStatus == 1) {
                        tickPhase(Main.Phase);

                        //ProgressBar
                        BossBarManager.setBarHealth(Main.QuizGameTime,Main.QuizGameTimeSetup);
                        BossBarManager.setBarTitle(StringManager.BossBarMessage());
                    }

                    return;
                }

            }
        }, 0, 20L);
    }

    /**
     * Example: with DelayTime 30 and a starting count of 30, the call that takes the counter from
     * 21 to 20 runs QuizPhase(in). A counter already at 0 is not decremented again.
     */
    public static void tickPhase(int in) {
        if (Main.QuizGameTime != 0) {
            Main.QuizGameTime--;
            if (Main.QuizGameTime == Main.DelayTime-10) {
                GameManager.QuizPhase(in);
            }
        }

        // Phases up to 6 end by handing over to phase in+1. Phase 7 or higher ends with 8 and
        // false, and the game closes.
        if (in <=6) {
            if (Main.QuizGameTime <=0) {
                GameManager.QuizPhaseEnd(in+1,true);
            }
        } else {
            if (Main.QuizGameTime <=0) {
                GameManager.QuizPhaseEnd(8,false);
                // Status 2 stops the per-second countdown, because the timer only ticks while the
                // status is 1.
                Main.GameStatus = 2;
                Utils.broadcastMessage("");
                Utils.broadcastMessage("");
                Utils.broadcastMessage(" ゲーム終了!");
                Utils.broadcastMessage("");
                Utils.broadcastMessage("");
                for (Player p : Bukkit.getOnlinePlayers()) {
                    p.setGameMode(GameMode.SPECTATOR);
                    GameManager.sendRanking(Main.Point,p,ChatColor.GOLD + " -- 合計得点 --");
                }
                Utils.broadcastMessage("");
                Utils.broadcastMessage("次のゲームに進むためには、ゲームをリセットしてください。");
                return;
            }
        }
    }

}
