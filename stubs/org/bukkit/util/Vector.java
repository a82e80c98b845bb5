// Bukkit サーバー API の代役 (stand-in)。本物の API ではない。
package org.bukkit.util;

public class Vector {
	private double x;
	private double y;
	private double z;

	public Vector(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Vector zero() {
		x = 0;
		y = 0;
		z = 0;
		return this;
	}
}
