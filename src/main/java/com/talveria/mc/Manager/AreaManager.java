/*
 * Fills every block in the box between two locations saved in the config with one material, both
 * corners included. If either location is unset, nothing is changed.
 */
package com.talveria.mc.Manager;

import com.talveria.mc.Utilities.Utils;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class AreaManager {

	//コンフィグの2地点で囲まれた範囲をすべて指定ブロックにする
	public static void regionPlace(String pos1, String pos2, Material material) {
		Location a = Utils.configLocation(pos1);
		Location b = Utils.configLocation(pos2);
		if (a == null || b == null) return;
		World world = a.getWorld();
		// Taking min and max on each axis lets the corners come in any order; corner x values 12
		// and 10 fill x 10, 11 and 12.
		for (int x = Math.min(a.getBlockX(), b.getBlockX()); x <= Math.max(a.getBlockX(), b.getBlockX()); x++) {
			for (int y = Math.min(a.getBlockY(), b.getBlockY()); y <= Math.max(a.getBlockY(), b.getBlockY()); y++) {
				for (int z = Math.min(a.getBlockZ(), b.getBlockZ()); z <= Math.max(a.getBlockZ(), b.getBlockZ()); z++) {
					world.getBlockAt(x, y, z).setType(material);
				}
			}
		}
	}
}
