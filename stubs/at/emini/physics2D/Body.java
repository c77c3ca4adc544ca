/*
 * Stand-in for the physics engine's body (at.emini.physics2D is served by no registry here),
 * written from the game's calls: an upright box, either moving or static.
 */
package at.emini.physics2D;

public class Body {

	// top left corner, size and velocity per tick along x and y, in 16.16 fixed point
	final int[] posFX, sizeFX, velFX = new int[2];

	final boolean dynamic;

	/** A box at x, y with the given size in pixels; only a dynamic body moves. */
	public Body(int x, int y, int width, int height, boolean dynamic) {
		posFX = new int[] { x << 16, y << 16 };
		sizeFX = new int[] { width << 16, height << 16 };
		this.dynamic = dynamic;
	}

	public int getX() {
		return posFX[0] >> 16;
	}

	public int getY() {
		return posFX[1] >> 16;
	}

	boolean overlaps(Body b) {
		return posFX[0] < b.posFX[0] + b.sizeFX[0] && b.posFX[0] < posFX[0] + sizeFX[0]
				&& posFX[1] < b.posFX[1] + b.sizeFX[1] && b.posFX[1] < posFX[1] + sizeFX[1];
	}
}
