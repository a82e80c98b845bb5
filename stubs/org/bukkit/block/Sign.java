// Bukkit サーバー API の代役 (stand-in)。本物の API ではない。
package org.bukkit.block;

import org.bukkit.block.sign.Side;
import org.bukkit.block.sign.SignSide;

public class Sign extends BlockState {
	private final SignSide front = new SignSide();

	public SignSide getSide(Side side) {
		// Every side returns the front, unlike Bukkit.
		return front;
	}
}
