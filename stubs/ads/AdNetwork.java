/*
 * Stand-in for the ad network, which is not rebuilt here. It serves one plain banner: a 240 x 50
 * image of one flat colour, with a click URL on this machine. Started with -Dnoad=true it has no
 * ad to give.
 */
package ads;

import java.util.Arrays;
import java.util.Vector;

import javax.microedition.lcdui.Image;

public class AdNetwork {

	public static final String BANNER_URL = "http://localhost/banner";

	/** A Vector of the banner's Image and its click URL, or null when there is no ad. */
	public static Vector requestBanner() {
		if (Boolean.getBoolean("noad")) {
			return null;
		}
		int[] rgb = new int[240 * 50];
		Arrays.fill(rgb, 0xFF4600C8);
		Vector banner = new Vector();
		banner.addElement(Image.createRGBImage(rgb, 240, 50, false));
		banner.addElement(BANNER_URL);
		return banner;
	}
}
