package classes;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The level screen: one row for each of levels 1 to 5. UP and DOWN move the choice, SELECT or a
 * tap on a row starts that level on the game canvas.
 */
public class LevelCanvas extends Canvas {

	// the ad band's images and click URLs, set by SimulationCanvas.adsReceived and adsReceivedError
	public static Image adImg, adImg1;

	public static String adURL, adURL1;

	static final int LEVELS = 5, ROW_TOP = 60, ROW_HEIGHT = 40;

	PhysEngineSample AppMidlet;

	int selectedLevel = 1;

	public LevelCanvas(PhysEngineSample appMidlet) {
		setFullScreenMode(true);
		AppMidlet = appMidlet;
	}

	protected void paint(Graphics g) {
		g.setColor(25, 25, 25);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(255, 255, 255);
		g.drawString("Select Level", getWidth() / 2, ROW_TOP / 2, Graphics.TOP
				| Graphics.HCENTER);
		for (int i = 1; i <= LEVELS; i++) {
			int y = ROW_TOP + (i - 1) * ROW_HEIGHT;
			// the chosen row is framed in the same yellow as a chosen ad slot
			if (i == selectedLevel) {
				g.setColor(246, 234, 46);
				g.drawRect(10, y, getWidth() - 21, ROW_HEIGHT - 1);
			}
			g.setColor(255, 255, 255);
			g.drawString("Level " + i, getWidth() / 2, y + ROW_HEIGHT / 3,
					Graphics.TOP | Graphics.HCENTER);
		}
	}

	protected void keyPressed(int keyCode) {
		switch (keyCode) {
		case -1:
			selectedLevel = selectedLevel > 1 ? selectedLevel - 1 : LEVELS;
			break;

		case -2:
			selectedLevel = selectedLevel < LEVELS ? selectedLevel + 1 : 1;
			break;

		case -5:
			startLevel(selectedLevel);
			break;

		default:
			break;
		}
		repaint();
	}

	protected void pointerReleased(int x, int y) {
		int row = (y - ROW_TOP) / ROW_HEIGHT + 1;
		if (y >= ROW_TOP && row <= LEVELS) {
			startLevel(row);
		}
	}

	/**
	 * Sets the level, resets the game canvas, hands it a new world and shows it with the
	 * full-screen ad open over it.
	 */
	void startLevel(int newLevel) {
		selectedLevel = newLevel;
		SimulationCanvas game = AppMidlet.canvas;
		SimulationCanvas.level = newLevel;
		game.resetObjects();
		game.setWorld(new GraphicsWorld());
		SimulationCanvas.CurrentScreen = SimulationCanvas.FSAScreen;
		Display.getDisplay(AppMidlet).setCurrent(game);
	}
}
