/*
 * Groups command setup; constructing it registers the /d command through GameCommand.
 */
package com.talveria.mc.Commands;

public class Commands {
	//コマンド系クラスをまとめるクラス
	public Commands() {
		new GameCommand();
	}
}
