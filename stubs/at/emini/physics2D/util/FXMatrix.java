/*
 * Stand-in for the physics engine's matrix (at.emini.physics2D is served by no registry here),
 * written from the game's calls: a 2D rotation, kept with 30 fraction bits.
 */
package at.emini.physics2D.util;

public class FXMatrix {

	private final long cos, sin;

	private FXMatrix(long cos, long sin) {
		this.cos = cos;
		this.sin = sin;
	}

	/** The rotation by angle radians, given with 24 fraction bits. */
	public static FXMatrix createRotationMatrix(int angle) {
		double radians = angle / (double) (1 << 24);
		return new FXMatrix(Math.round(Math.cos(radians) * (1 << 30)),
				Math.round(Math.sin(radians) * (1 << 30)));
	}

	/** The vector rotated by this matrix, as a new vector, rounded to the nearest. */
	public FXVector mult(FXVector v) {
		long half = 1 << 29;
		return new FXVector((int) ((cos * v.xFX - sin * v.yFX + half) >> 30),
				(int) ((sin * v.xFX + cos * v.yFX + half) >> 30));
	}
}
