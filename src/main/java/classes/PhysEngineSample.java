package classes;

import java.util.Vector;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import ads.AdNetwork;

/**
 * The MIDlet that the host starts: it makes the game canvas once and shows the level screen.
 */
public class PhysEngineSample extends MIDlet {

	// the running MIDlet
	public static PhysEngineSample instance;

	SimulationCanvas canvas;

	protected void startApp() {
		if (canvas == null) {
			instance = this;
			canvas = new SimulationCanvas(this);
			requestAds();
		}
		StartLevelScreen();
	}

	/**
	 * Asks the ad network for the band's banner; with none, the game canvas falls back to its
	 * house banner.
	 */
	void requestAds() {
		Vector banner = AdNetwork.requestBanner();
		if (banner != null) {
			canvas.adsReceived(banner);
		} else {
			canvas.adsReceivedError(0);
		}
	}

	/**
	 * Shows the level screen that the game canvas holds.
	 */
	public void StartLevelScreen() {
		Display.getDisplay(this).setCurrent(canvas.levelCanvas);
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
	}
}
