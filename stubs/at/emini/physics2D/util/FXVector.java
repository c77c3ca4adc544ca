/*
 * Stand-in for the physics engine's vector (at.emini.physics2D is served by no registry here),
 * written from the game's calls: a 2D vector in 16.16 fixed point.
 */
package at.emini.physics2D.util;

public class FXVector {

	public int xFX, yFX;

	public FXVector(int xFX, int yFX) {
		this.xFX = xFX;
		this.yFX = yFX;
	}

	/** The length, in 16.16 fixed point. */
	public int lengthFX() {
		return (int) Math.sqrt((double) xFX * xFX + (double) yFX * yFX);
	}

	/** Divides this vector in place by a 16.16 fixed point value. */
	public void divideByFX(int valueFX) {
		xFX = (int) (((long) xFX << 16) / valueFX);
		yFX = (int) (((long) yFX << 16) / valueFX);
	}

	/** Multiplies this vector in place by a 16.16 fixed point value. */
	public void multFX(int valueFX) {
		xFX = (int) (((long) xFX * valueFX) >> 16);
		yFX = (int) (((long) yFX * valueFX) >> 16);
	}
}
