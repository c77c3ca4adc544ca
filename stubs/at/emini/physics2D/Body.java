/*
 * Stand-in for the physics engine's body (at.emini.physics2D is served by no registry here),
 * written from the game's calls: an upright box, either moving or static.
 */
package at.emini.physics2D;

public class Body {

	// top left corner, size and velocity per tick, all in 16.16 fixed point
	int xFX, yFX, widthFX, heightFX, vxFX, vyFX;

	final boolean dynamic;

	/** A box at x, y with the given size in pixels; only a dynamic body moves. */
	public Body(int x, int y, int width, int height, boolean dynamic) {
		xFX = x << 16;
		yFX = y << 16;
		widthFX = width << 16;
		heightFX = height << 16;
		this.dynamic = dynamic;
	}

	public int getX() {
		return xFX >> 16;
	}

	public int getY() {
		return yFX >> 16;
	}

	boolean overlaps(Body b) {
		return xFX < b.xFX + b.widthFX && b.xFX < xFX + widthFX
				&& yFX < b.yFX + b.heightFX && b.yFX < yFX + heightFX;
	}
}
