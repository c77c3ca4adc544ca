package classes;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.app.Headless;
import org.microemu.app.ui.Message;

import at.emini.physics2D.Body;
import at.emini.physics2D.util.FXVector;

/**
 * Starts the game's MIDlet once in MicroEmulator's headless host, as the start command does in a
 * window. The game timer is stopped so that each test ticks the game itself.
 */
final class Device {

	static SimulationCanvas game;

	// what the host reports, as the URLs that the game asks it to open
	static final BlockingQueue<String> messages = new LinkedBlockingQueue<String>();

	static SimulationCanvas start() throws InterruptedException {
		if (game == null) {
			Message.addListener((level, title, text, thrown) -> messages.add(text));
			Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system",
					"--resizableDevice", "240", "320", "classes.PhysEngineSample" });
			while (current() == null) {
				Thread.sleep(20);
			}
			game = PhysEngineSample.instance.canvas;
			game.GameTimer.cancel();
		}
		return game;
	}

	/**
	 * Starts a level with a tap on its row of the level screen and closes the full-screen ad
	 * with the back key; play waits for SELECT.
	 */
	static SimulationCanvas level(int level) throws InterruptedException {
		start();
		PhysEngineSample.instance.StartLevelScreen();
		assertTrue(shows(game.levelCanvas));
		game.levelCanvas.pointerReleased(120,
				LevelCanvas.ROW_TOP + (level - 1) * LevelCanvas.ROW_HEIGHT + 1);
		assertTrue(shows(game));
		game.keyPressed(-7);
		return game;
	}

	/** Starts level 1 and play with SELECT. */
	static SimulationCanvas play() throws InterruptedException {
		level(1).keyPressed(-5);
		return game;
	}

	/** Runs the game timer's task n times, each with the paint it asks for. */
	static void tick(int n) {
		for (int i = 0; i < n; i++) {
			new GameAnimation(game).run();
			game.serviceRepaints();
		}
	}

	/** The game canvas's world, a private field. */
	static GraphicsWorld world() throws ReflectiveOperationException {
		Field world = SimulationCanvas.class.getDeclaredField("world");
		world.setAccessible(true);
		return (GraphicsWorld) world.get(game);
	}

	/** The next URL that the game asked the host to open. */
	static String requested() throws InterruptedException {
		String message = messages.poll(5, TimeUnit.SECONDS);
		return message == null ? null : message.substring(message.lastIndexOf(' ') + 1);
	}

	/** Holds the balloon still, its picture at x, y. */
	static void hold(int x, int y) throws ReflectiveOperationException {
		GraphicsWorld world = world();
		world.setGravity(new FXVector(0, 0));
		String[] names = { "posFX", "velFX" };
		int[][] values = { { (x + GraphicsWorld.INSET) << 16, y << 16 }, { 0, 0 } };
		for (int i = 0; i < 2; i++) {
			Field field = Body.class.getDeclaredField(names[i]);
			field.setAccessible(true);
			System.arraycopy(values[i], 0, field.get(world.balloon), 0, 2);
		}
	}

	static Displayable current() {
		return PhysEngineSample.instance == null ? null
				: Display.getDisplay(PhysEngineSample.instance).getCurrent();
	}

	/** Lets the host handle what is queued, the hiding of the screen before included. */
	static boolean shows(Displayable screen) throws InterruptedException {
		for (int i = 0; i < 2; i++) {
			CountDownLatch done = new CountDownLatch(1);
			Display.getDisplay(PhysEngineSample.instance).callSerially(done::countDown);
			done.await(5, TimeUnit.SECONDS);
		}
		return current() == screen;
	}

	/** Paints off screen and returns the pixels, 0xRRGGBB, row by row. */
	static int[] paint(Consumer<Graphics> painter) {
		Image image = Image.createImage(240, 320);
		painter.accept(image.getGraphics());
		int[] rgb = new int[240 * 320];
		image.getRGB(rgb, 0, 240, 0, 0, 240, 320);
		for (int i = 0; i < rgb.length; i++) {
			rgb[i] &= 0xFFFFFF;
		}
		return rgb;
	}
}
