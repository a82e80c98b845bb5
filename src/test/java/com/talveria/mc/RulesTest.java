/*
 * Tests of the game's rules: who may answer and when, what a player without op gets from the
 * command and signs, and where blocks may be placed or broken while a game runs. Each test uses
 * ServerTest's fresh server and its startGame setup.
 */
package com.talveria.mc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.junit.jupiter.api.Test;

//ゲームのきまり
class RulesTest extends ServerTest {

	@Test
	void answersRefusedFromBuilderAndInFirstFiveSeconds() {
		// 200 ticks only just end the countdown, so the builder has just been chosen and the
		// 5-second window is still open.
		startGame(200);
		String said = run("chat " + Main.Builder.get(0) + " " + Main.theme, "tick 1");
		assertTrue(said.contains("ビルダー本人が回答することはできません。"));
		// A refused builder answer must not be echoed to chat at all.
		assertFalse(said.contains("§f" + Main.theme));
		String guesser = guesser().getName();
		said = run("chat " + guesser + " " + Main.theme, "tick 1");
		assertTrue(said.contains("[" + guesser + "] action_bar: §eビルダーが選ばれてから5秒経過するまでは回答は無効です"));
		assertNull(Main.Answer);
	}

	@Test
	void nonOpGetsNothingFromCommandOrSigns() {
		run("join Bob");
		// For Bob, the sign keeps the raw word start with three blank lines, and neither command
		// changes his mode or sends him anything.
		String said = run("cmd Bob d 1", "cmd Bob d loc X", "sign Bob 1 64 1 start", "block 1 64 1");
		assertEquals(GameMode.ADVENTURE, player("Bob").getGameMode());
		assertFalse(said.contains("[Bob] message"));
		assertTrue(said.contains("[start, , , ]"));
	}

	@Test
	void blocksInRunningGameOnlyOverBedrockAndClearAllOnlyOverSign() {
		startGame(0);
		// Only 5 1 5 has bedrock. While the game runs, placing must succeed above it at y 10, fail
		// at y 83 and 119, and fail at 6 10 6, which has no bedrock below it.
		run("setblock 5 1 5 BEDROCK", "setblock 5 30 5 RED_CONCRETE", "place Bob 5 10 5 RED_CONCRETE", "place Bob 6 10 6 RED_CONCRETE",
				"place Bob 5 83 5 RED_CONCRETE", "place Bob 5 119 5 RED_CONCRETE", "setblock 6 30 6 RED_CONCRETE", "break Bob 6 30 6");
		assertEquals(Material.RED_CONCRETE, type(5, 10, 5));
		assertEquals(Material.AIR, type(6, 10, 6));
		assertEquals(Material.AIR, type(5, 83, 5));
		assertEquals(Material.AIR, type(5, 119, 5));
		assertEquals(Material.RED_CONCRETE, type(6, 30, 6));
		// Breaking works above the bedrock at y 30 but not at y 119, where Bob gets a refusal
		// message. At 6 30 6, with no bedrock below, the block also stays.
		String said = run("setblock 5 119 5 RED_CONCRETE", "break Bob 5 119 5", "break Bob 5 30 5");
		assertEquals(Material.RED_CONCRETE, type(5, 119, 5));
		assertTrue(said.contains("その場所のブロックは破壊できません。"));
		assertEquals(Material.AIR, type(5, 30, 5));
		//看板の上でないレッドストーンブロックは壊れず、何も消えない
		said = run("setblock 0 10 0 REDSTONE_BLOCK", "break Alice 0 10 0");
		assertEquals(Material.REDSTONE_BLOCK, type(0, 10, 0));
		assertFalse(said.contains("全消し") || said.contains("[server] error"));
	}
}
