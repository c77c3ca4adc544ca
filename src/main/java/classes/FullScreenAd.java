package classes;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The full-screen ad that opens over the game screen when a level starts. SELECT or a tap opens
 * the ad's URL; the back key or a tap on the back button closes it.
 */
public class FullScreenAd {

	PhysEngineSample AppMidlet;

	Image imgAd;

	int screenW, screenH;

	public FullScreenAd(PhysEngineSample appMidlet) {
		AppMidlet = appMidlet;
	}

	public void LoadImages(int w, int h) {
		screenW = w;
		screenH = h;
		try {
			imgAd = LoadingCanvas.scaleImage(Image
					.createImage("/res/item/decorators/fullscreenad.png"), w, h);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

	public void DrawFullScreenAd(Graphics g) {
		g.drawImage(imgAd, 0, 0, Graphics.TOP | Graphics.LEFT);
	}

	public void keyPressed(int keyCode) {
		if (keyCode == -5) {
			openURL();
		} else if (keyCode == -7) {
			SimulationCanvas.CurrentScreen = SimulationCanvas.GScreen;
		}
	}

	/**
	 * A tap on the back button, which the game screen paints over the ad, closes it; a tap
	 * anywhere else opens its URL.
	 */
	public void pointerReleased(int x, int y) {
		if (x > screenW - LoadingCanvas.back.getWidth()
				&& y > screenH - LoadingCanvas.back.getHeight()) {
			keyPressed(-7);
		} else {
			openURL();
		}
	}

	void openURL() {
		try {
			AppMidlet.platformRequest(LevelCanvas.adURL);
		} catch (Exception ee) {
		}
	}
}
