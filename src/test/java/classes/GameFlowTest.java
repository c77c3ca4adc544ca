/*
 * Plays level 1 with the game timer stopped, so each Device.tick is one game tick followed by its
 * paint. Device.hold pins the balloon's picture at a spot with zero gravity. A test parks it on a
 * coin, the key, the door or an enemy and ticks once so the game sees the touch, then reads
 * SimulationCanvas's statics or the banner pixel at x 120, y 110.
 */
package classes;

import static org.junit.Assert.*;

import javax.microedition.lcdui.game.Sprite;

import org.junit.Test;

/**
 * The ready phase, pickups, enemies and the end of a game, in level 1.
 */
public class GameFlowTest {

	static final int GAME_OVER = 0xB4003C, LEVEL_CLEARED = 0x00A078;

	static int banner(SimulationCanvas game) {
		return Device.paint(game::paint)[110 * 240 + 120];
	}

	static void touch(Sprite sprite) throws Exception {
		Device.hold(sprite.getX(), sprite.getY());
		Device.tick(1);
	}

	@Test
	public void afterTheReadyBannerACoinCountsOnce() throws Exception {
		SimulationCanvas game = Device.play();
		double score = SimulationCanvas.score;
		// The first 50 ticks are the ready phase. The balloon rests over a coin for 49 of them
		// without scoring, and once ready ends the coin adds 1 only once across five ticks.
		Device.hold(108, 150);
		Device.tick(49);
		assertTrue(SimulationCanvas.boolForReady);
		assertEquals(score, SimulationCanvas.score, 0);
		Device.tick(1);
		assertFalse(SimulationCanvas.boolForReady);
		Device.tick(5);
		assertEquals(score + 1, SimulationCanvas.score, 0);
		assertEquals(1, game.coinsCollected);
	}

	@Test
	public void allCoinsThenTheKeyThenTheDoorClearTheLevel() throws Exception {
		SimulationCanvas game = Device.play();
		Device.tick(50);
		// Hiding every enemy lets the balloon visit each spot without ending the game. The finally
		// block shows them again because all tests share one game canvas.
		for (int i = 0; i < 4; i++) {
			game.spriteEnemy[i].setVisible(false);
			game.spriteEnemy1[i].setVisible(false);
		}
		try {
			for (int i = 0; i < 24; i++) {
				touch(game.spriteCoins[i]);
			}
			assertEquals(24, game.coinsCollected);
			touch(game.spriteKey);
			// the door stands at the right edge on the floor
			Device.hold(207, 225);
			Device.tick(1);
			assertFalse(game.spriteKey.isVisible());
			assertTrue(SimulationCanvas.boolforLevelCleared);
			assertEquals(SimulationCanvas.score, SimulationCanvas.MAXscore, 0);
			assertEquals(LEVEL_CLEARED, banner(game));
		} finally {
			for (int i = 0; i < 4; i++) {
				game.spriteEnemy[i].setVisible(true);
				game.spriteEnemy1[i].setVisible(true);
			}
		}
	}

	@Test
	public void anEnemyEndsTheGameAndTheResultPageFollows() throws Exception {
		SimulationCanvas game = Device.play();
		Device.tick(50);
		// Touches whichever sprite of pair 1 has a non-negative x.
		touch(game.spriteEnemy[1].getX() >= 0 ? game.spriteEnemy[1] : game.spriteEnemy1[1]);
		assertTrue(SimulationCanvas.gameOver);
		assertFalse(SimulationCanvas.beginGame);
		assertEquals(GAME_OVER, banner(game));
		// Fifty ticks after game over the result page replaces the banner, and starting level 1
		// again clears it.
		Device.tick(50);
		assertFalse(SimulationCanvas.gameOver);
		assertTrue(SimulationCanvas.drawResult);
		assertEquals(0x1E3250, banner(game));

		game.keyPressed(-7);
		assertTrue(Device.shows(game.levelCanvas));
		Device.level(1);
		assertFalse(SimulationCanvas.drawResult);
	}

	@Test
	public void anEnemySpriteNotDrawnInThisFrameDoesNotEndTheGame() throws Exception {
		SimulationCanvas game = Device.play();
		Device.tick(50);
		Device.hold(200, 20);
		// Enemies 2 and 3 of both sets are moved onto the held balloon. The test expects no game
		// over, since these sprites are not drawn in this frame.
		for (int i = 2; i < 4; i++) {
			game.spriteEnemy[i].setPosition(200, 20);
			game.spriteEnemy1[i].setPosition(200, 20);
		}
		Device.tick(1);
		assertFalse(SimulationCanvas.gameOver);
	}
}
