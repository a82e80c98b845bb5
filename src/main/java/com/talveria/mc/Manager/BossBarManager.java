/*
 * Holds one shared boss bar in static fields. resetBossBar must run first, because the other
 * methods use bb without a null check. Progress is set to Time divided by BaseTime, so 15 of 60
 * gives 0.25.
 */
package com.talveria.mc.Manager;

import com.talveria.mc.Main;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.entity.Player;

public class BossBarManager {

	Random rnd = new Random();
	public static BossBar bb;
	public static double bh;
	public static double Time;
	public static double MaxTime;

	public static void resetBossBar(String message) {

		// Detaches all viewers from the old bar so that it stops showing once it is replaced.
		if(bb != null)
		bb.removeAll();
		bh = 1.0;
		Time = Main.QuizGameTime;
		MaxTime = Main.QuizGameTimeSetup;
		bb = Bukkit.getServer().createBossBar(message, BarColor.PINK, BarStyle.SOLID);
		bb.setProgress(bh);
		bb.setVisible(true);
	}

	public static void sendBossBar(Player p) {
		// The contains check keeps a player from being added twice.
		if(!bb.getPlayers().contains(p)) {
			bb.addPlayer(p);
		}
	}

	public static void setBarTitle(String message) {
		bb.setTitle(message);
	}


	public static void setBarColor(BarColor barcolor) {
		bb.setColor(barcolor);
	}


	public static void setBarHealth(int Time,int BaseTime) {
		// This local bh shadows the static field, which stays at 1.0. Progress must lie between 0
		// and 1, so BaseTime must be positive and Time no larger.
		double bh = (double) Time / BaseTime;
		bb.setProgress(bh);
	}


}
