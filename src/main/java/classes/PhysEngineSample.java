package classes;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet that the host starts: it makes the game canvas once and shows the level screen.
 */
public class PhysEngineSample extends MIDlet {

	// the running MIDlet
	public static PhysEngineSample Jigsaw;

	SimulationCanvas canvas;

	protected void startApp() {
		if (canvas == null) {
			Jigsaw = this;
			canvas = new SimulationCanvas(this);
		}
		StartLevelScreen();
	}

	/**
	 * Shows the level screen that the game canvas holds.
	 */
	public void StartLevelScreen() {
		Display.getDisplay(this).setCurrent(canvas.mc);
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
	}
}
