/*
 * Each call to unti schedules a task to run once after 20 ticks; the task's run body is empty.
 */
package com.talveria.mc.Utilities;

import com.talveria.mc.Main;

import org.bukkit.scheduler.BukkitRunnable;

public class Runnable {
    public static void unti() {
        new BukkitRunnable() {
            @Override
            public void run() {

            }
        }.runTaskLater(Main.getInstance(),20L);
    }
}
