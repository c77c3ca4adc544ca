package classes;

import java.io.IOException;

import javax.microedition.lcdui.Image;

/**
 * Image loading helpers, and the back button that the game screen paints in its bottom right
 * corner.
 */
public class LoadingCanvas {

	public static Image back;

	static {
		try {
			back = Image.createImage("/res/item/decorators/back.png");
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * The image scaled to exactly w x h, nearest pixel.
	 */
	public static Image scaleImage(Image src, int w, int h) {
		int srcW = src.getWidth();
		int srcH = src.getHeight();
		int[] srcRGB = new int[srcW * srcH];
		src.getRGB(srcRGB, 0, srcW, 0, 0, srcW, srcH);
		int[] rgb = new int[w * h];
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				rgb[y * w + x] = srcRGB[(y * srcH / h) * srcW + x * srcW / w];
			}
		}
		return Image.createRGBImage(rgb, w, h, true);
	}
}
