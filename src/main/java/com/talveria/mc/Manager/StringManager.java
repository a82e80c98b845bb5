/*
 * Builds the chat and boss-bar strings for the quiz from the current static state on Main: mode,
 * difficulty, theme and remaining time. The BossBarMessage, ModeSetting and DifficultySetting
 * strings are made from the mode and difficulty labels.
 */
package com.talveria.mc.Manager;

import com.talveria.mc.Main;

import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.event.Listener;

public class StringManager implements Listener {

	Random rnd = new Random();

	public StringManager() {

	}

	public static String permission() {
		String st = Main.system + "あなたには権限がありません。";
		return st;
	}

	public static String QuizBuilder() {
		String st = "あなたがビルダーに選出されました。制限時間以内に、回答者にわかるようにお題の物を制作してください。";
		return st;
	}

	public static String QuizNonBuilder() {
		String st = "制限時間以内に、ビルダーが制作するものを" + ChatColor.GREEN + " [ ひらがな ] " + ChatColor.WHITE + "で回答して当ててください。";
		return st;
	}

	public static String QuizBuilderTheme() {
		String st = ChatColor.GRAY + "今回のお題 [ " + ChatColor.RED + Main.theme + ChatColor.GRAY + " ]";
		return st;
	}

	public static String QuizPhase(int i) {
		String st = ChatColor.GOLD + "■ 第 " + ChatColor.RED + i
						+ ChatColor.GOLD + " ゲーム目 ■ ";
		return st;
	}

	public static String help() {
		String st = "/km helpを使用してください。";
		return st;
	}

	/**
	 * The time shown is QuizGameTime in mode 0 and RelayGameTime in mode 1. For any other mode it
	 * stays 0.
	 */
	public static String BossBarMessage() {
		int Time = 0;
		if(Main.GameMode == 0) {
			Time = Main.QuizGameTime;
		}
		if(Main.GameMode == 1) {
			Time = Main.RelayGameTime;
		}
		String st = "残り時間 : " + ChatColor.RED + Time +ChatColor.RESET + " | " + "モード : " + GameModeString() + " | " + "難易度 : " + GameDifficultyString();
		return st;
	}

	/**
	 * The checks run in order, so a later match replaces an earlier one. Mekakushi overrides mode
	 * 0, and mode 1 overrides both. The result is null when none of them match.
	 */
	public static String GameModeString() {
		String st = null;
		if(Main.GameMode == 0) {
			st = ChatColor.GOLD + "けんちくクイズ" + ChatColor.RESET;
		}
		if(Main.Mekakushi) {
			st = ChatColor.YELLOW + "めかくしクイズ" + ChatColor.RESET;
		}
		if(Main.GameMode == 1) {
			st = ChatColor.GREEN + "けんちくリレー" + ChatColor.RESET;
		}
		return st;
	}

	/**
	 * Returns null for any difficulty outside 0–3.
	 */
	public static String GameDifficultyString() {
		String st = null;
		if(Main.GameDifficulty == 0) {
			st = ChatColor.LIGHT_PURPLE + "かんたん" + ChatColor.RESET;
		}
		if(Main.GameDifficulty == 1) {
			st = ChatColor.YELLOW + "ふつう" + ChatColor.RESET;
		}
		if(Main.GameDifficulty == 2) {
			st = ChatColor.DARK_RED + "むずかしい" + ChatColor.RESET;
		}
		if(Main.GameDifficulty == 3) {
			st = ChatColor.AQUA + "とうこう" + ChatColor.RESET;
		}
		return st;
	}

	public static String ModeSetting() {
		String st = Main.system + "難易度が [ " + GameModeString() + " ] に設定されました。";
		return st;
	}

	public static String DifficultySetting() {
		String st = Main.system + "難易度が [ " + GameDifficultyString() + " ] に設定されました。";
		return st;
	}

}
