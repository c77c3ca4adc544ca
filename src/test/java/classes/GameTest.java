/*
 * Drives the level screen and the game canvas with keys, taps and ticks through Device. Results
 * are checked against SimulationCanvas's statics, pixels of an off-screen paint, and the world's
 * gravity vector. Gravity starts straight down with length 6 in 16.16 fixed point. Keys 2 and 8
 * and the regulator row change its length, and keys 4 and 6 and the side controls turn it.
 */
package classes;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

import at.emini.physics2D.util.FXVector;

/**
 * Choosing a level, steering the balloon and leaving the game screen, at 240 x 320.
 */
public class GameTest {

	static final int READY = 0x3C78FF, BACK = 0xFAFAFA, BALLOON = 0xDC2828, FAN = 0x50C8DC,
			COIN = 0xF0C800, REGULATOR = 0xC8C8C8, CONTROL = 0xE6E678, FLOOR = 0x966432,
			WALL = 0x6E461E;

	static int at(int[] px, int x, int y) {
		return px[y * 240 + x];
	}

	static FXVector gravity() throws ReflectiveOperationException {
		return Device.world().getGravity();
	}

	@Test
	public void levelOneChosenWithKeysShowsTheReadyBannerAndBack() throws Exception {
		SimulationCanvas game = Device.start();
		// Starting from row 2, UP selects level 1 and SELECT starts it. The back key then only
		// closes the full-screen ad, leaving the ready banner and the back button painted.
		game.levelCanvas.selectedLevel = 2;
		game.levelCanvas.keyPressed(-1);
		game.levelCanvas.keyPressed(-5);
		assertTrue(Device.shows(game));
		assertEquals(1, SimulationCanvas.level);
		game.keyPressed(-7);
		int[] px = Device.paint(game::paint);
		assertEquals(READY, at(px, 120, 110));
		assertEquals(BACK, at(px, 235, 315));
	}

	@Test
	public void levelThreeChosenWithATap() throws Exception {
		Device.level(3);
		assertEquals(3, SimulationCanvas.level);
	}

	@Test
	public void selectStartsPlayAndTheBalloonFallsToTheFloor() throws Exception {
		SimulationCanvas game = Device.level(1);
		game.keyPressed(-5);
		// A hundred ticks let the balloon settle on the floor. ballY1, the picture's top, is then
		// 240, and each probe below hits one painted part.
		Device.tick(100);
		assertEquals(240, GraphicsWorld.ballY1);
		int[] px = Device.paint(game::paint);
		assertEquals(BALLOON, at(px, 120, 255));
		assertEquals(FAN, at(px, 119, 226));
		assertEquals(COIN, at(px, 4, 168));
		assertEquals(REGULATOR, at(px, 120, 40));
		assertEquals(CONTROL, at(px, 15, 225));
		assertEquals(FLOOR, at(px, 60, 280));
		assertEquals(WALL, at(px, 4, 200));
	}

	/**
	 * Gives the angle of gravity from straight down, positive when it leans to negative x. For
	 * example, (0, 6) gives 0, and 6 times (-sin 10°, cos 10°) gives atan2(sin 10°, cos 10°) = 10.
	 */
	static double degrees(FXVector v) {
		return Math.toDegrees(Math.atan2(-v.xFX, v.yFX));
	}

	@Test
	public void keysTwoAndEightScaleTheGravityAndStepTheRegulatorWhileHeld() throws Exception {
		SimulationCanvas game = Device.play();
		// Frame 1 is forced so that the climb shows. While 2 is held, ticks step the regulator up
		// to at least 3, and after release the frame stops changing. Holding 8 then steps it down.
		game.frame = 1;
		game.keyPressed(Canvas.KEY_NUM2);
		assertEquals(8 << 16, gravity().lengthFX());
		Device.tick(2);
		assertTrue(game.frame >= 3);
		game.keyReleased(Canvas.KEY_NUM2);
		Device.tick(1);
		int frame = game.frame;
		Device.tick(2);
		assertEquals(frame, game.frame);

		game.keyPressed(Canvas.KEY_NUM8);
		assertEquals(6 << 16, gravity().lengthFX());
		Device.tick(2);
		game.keyReleased(Canvas.KEY_NUM8);
		assertTrue(game.frame < frame);
	}

	@Test
	public void keysFourAndSixTurnTheGravityTenDegreesAndBack() throws Exception {
		SimulationCanvas game = Device.play();
		game.keyPressed(Canvas.KEY_NUM4);
		assertEquals(10, degrees(gravity()), 0.01);
		game.keyPressed(Canvas.KEY_NUM6);
		assertEquals(0, degrees(gravity()), 0.01);
		// FXMatrix rounds each rotation, so after a turn there and back the length may miss 6 by a
		// unit or two.
		assertEquals(6 << 16, gravity().lengthFX(), 2);
	}

	@Test
	public void tapsOnTheControlsAndTheRegulatorRowSteer() throws Exception {
		SimulationCanvas game = Device.play();
		game.pointerPressed(15, 225);
		game.pointerReleased(15, 225);
		assertEquals(10, degrees(gravity()), 0.01);
		game.pointerPressed(225, 225);
		game.pointerReleased(225, 225);
		assertEquals(0, degrees(gravity()), 0.01);

		// A press on the regulator row holds boolforUp until release. The left half raises the
		// strength to 8 and the right half lowers it to 6.
		game.pointerPressed(60, 42);
		assertTrue(game.boolforUp);
		game.pointerReleased(60, 42);
		assertFalse(game.boolforUp);
		assertEquals(8 << 16, gravity().lengthFX(), 2);
		game.pointerPressed(180, 42);
		game.pointerReleased(180, 42);
		assertEquals(6 << 16, gravity().lengthFX(), 2);
	}

	@Test
	public void strengthClampsAtZeroAndEightAndZeroGrowsAlongY() throws Exception {
		SimulationCanvas game = Device.play();
		game.keyPressed(Canvas.KEY_NUM2);
		// Strength moves in steps of 2 and clamps at both ends. A second 2 stays at 8, and the
		// five 8s stop at 0 after four. From 0, a 2 gives (0, 2) straight down despite the earlier
		// turn.
		game.keyPressed(Canvas.KEY_NUM2);
		assertEquals(8 << 16, gravity().yFX);
		game.keyPressed(Canvas.KEY_NUM4);
		for (int i = 0; i < 5; i++) {
			game.keyPressed(Canvas.KEY_NUM8);
		}
		assertEquals(0, gravity().lengthFX());
		game.keyPressed(Canvas.KEY_NUM2);
		assertEquals(0, gravity().xFX);
		assertEquals(0x20000, gravity().yFX);
		game.keyReleased(Canvas.KEY_NUM2);
		game.keyReleased(Canvas.KEY_NUM8);
	}

	@Test
	public void theBalloonStaysOnScreenWhateverTheGravity() throws Exception {
		SimulationCanvas game = Device.play();
		// Nine 10-degree turns point gravity along -x, so the balloon's body stops at x equal to
		// the side wall's width. Nine more point it up, and the body stops at the play area's top,
		// y 0.
		for (int i = 0; i < 9; i++) {
			game.keyPressed(Canvas.KEY_NUM4);
		}
		Device.tick(150);
		assertEquals(SimulationCanvas.imgTiles1.getWidth(), Device.world().balloon.getX());
		for (int i = 0; i < 9; i++) {
			game.keyPressed(Canvas.KEY_NUM4);
		}
		Device.tick(150);
		assertEquals(0, Device.world().balloon.getY());
	}

	@Test
	public void backKeyAndBackButtonReturnToTheLevelScreen() throws Exception {
		SimulationCanvas game = Device.play();
		game.keyPressed(-7);
		assertTrue(Device.shows(game.levelCanvas));
		game = Device.play();
		game.pointerPressed(235, 315);
		game.pointerReleased(235, 315);
		assertTrue(Device.shows(game.levelCanvas));
	}

	@Test
	public void aLandscapeScreenShowsTheOrientationMessageAndIgnoresInput() throws Exception {
		SimulationCanvas game = Device.play();
		// In landscape, the key and the tap must leave gravity's x at 0. The screen is cleared
		// dark, and white text lies within rows 55 to 129. The finally block restores portrait
		// because the canvas is shared.
		game.sizeChanged(320, 240);
		try {
			game.keyPressed(Canvas.KEY_NUM4);
			game.pointerPressed(15, 225);
			assertEquals(0, gravity().xFX);
			int[] px = Device.paint(game::paint);
			assertEquals(0x191919, at(px, 0, 0));
			boolean text = false;
			for (int i = 55 * 240; i < 130 * 240; i++) {
				text |= px[i] == 0xFFFFFF;
			}
			assertTrue(text);
		} finally {
			game.sizeChanged(240, 320);
		}
	}
}
