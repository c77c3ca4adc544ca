package classes;

import javax.microedition.lcdui.Graphics;

/**
 * The full-screen ad that opens over the game screen when a level starts. SELECT or a tap opens
 * the ad's URL; the back key or a tap on the back button closes it.
 */
public class FullScreenAd {

	PhysEngineSample AppMidlet;

	int screenW, screenH;

	public FullScreenAd(PhysEngineSample appMidlet) {
		AppMidlet = appMidlet;
	}

	public void LoadImages(int w, int h) {
		screenW = w;
		screenH = h;
	}

	public void DrawFullScreenAd(Graphics g) {
	}

	public void keyPressed(int keyCode) {
	}

	public void pointerReleased(int x, int y) {
	}
}
