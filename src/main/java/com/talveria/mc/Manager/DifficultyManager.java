/*
 * Fills Main's four theme lists from text files in the plugin data folder's difficulty directory.
 * Each line becomes one entry, blank lines included, and each list is then shuffled. Creating an
 * instance reloads everything. The lists are cleared first, so a reload replaces entries instead
 * of appending duplicates.
 */
package com.talveria.mc.Manager;

import com.talveria.mc.Main;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import org.bukkit.event.Listener;

public class DifficultyManager implements Listener{
	Random rnd = new Random();

	public DifficultyManager() {
		resetDefficultyTheme();
	}

	public static void resetDefficultyTheme() {
		Main.EASY.clear();
		Main.NORMAL.clear();
		Main.HARD.clear();
		Main.USER.clear();

		DifficultyLoading("かんたん", Main.EASY);
		DifficultyLoading("のーまる", Main.NORMAL);
		DifficultyLoading("むずかしい", Main.HARD);
		DifficultyLoading("とうこう", Main.USER);
	}

	public static void DifficultyLoading(String txtname,ArrayList<String> list) {
		File file = new File(Main.getInstance().getDataFolder() + "/difficulty/" + txtname + ".txt");
		//無ければ jar から書き出す
		if (!file.exists()) Main.getInstance().saveResource("difficulty/" + txtname + ".txt", false);
		if (!file.exists()) {
			System.out.println("ファイルが存在しません: " + file.getPath());
			return;
		}
		// Files are decoded as Shift_JIS, so a file saved in another encoding yields garbled
		// themes.
		try (BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(file), "Shift_JIS"))) {
			String data;
			while ((data = br.readLine()) != null) {
				list.add(data);
			}


			Collections.shuffle(list);
			Collections.shuffle(list);
			Collections.shuffle(list);

		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
