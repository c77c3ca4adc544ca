/*
 * Stand-in for the physics engine's world (at.emini.physics2D is served by no registry here),
 * written from the game's calls: moving boxes fall along the gravity and stop against static
 * boxes and the edges of the play area.
 */
package at.emini.physics2D;

import java.util.Vector;

import at.emini.physics2D.util.FXVector;

public class World {

	private FXVector gravity = new FXVector(0, 0);

	private final Vector bodies = new Vector();

	/** A play area of width x height pixels from 0, 0, closed by static bodies outside it. */
	public World(int width, int height) {
		addBody(new Body(-width, -height, width, 3 * height, false));
		addBody(new Body(width, -height, width, 3 * height, false));
		addBody(new Body(0, -height, width, height, false));
		addBody(new Body(0, height, width, height, false));
	}

	public void addBody(Body body) {
		bodies.addElement(body);
	}

	/** The world's own gravity vector, per tick squared in 16.16 fixed point times 64. */
	public FXVector getGravity() {
		return gravity;
	}

	public void setGravity(FXVector gravity) {
		this.gravity = gravity;
	}

	/** One time step: each moving body speeds up along the gravity and moves, axis by axis. */
	public void tick() {
		for (int i = 0; i < bodies.size(); i++) {
			Body body = (Body) bodies.elementAt(i);
			for (int axis = 0; body.dynamic && axis < 2; axis++) {
				body.velFX[axis] += (axis == 0 ? gravity.xFX : gravity.yFX) >> 6;
				body.posFX[axis] += body.velFX[axis];
				for (int j = 0; j < bodies.size(); j++) {
					Body wall = (Body) bodies.elementAt(j);
					if (!wall.dynamic && body.overlaps(wall)) {
						body.posFX[axis] = body.velFX[axis] > 0 ? wall.posFX[axis] - body.sizeFX[axis]
								: wall.posFX[axis] + wall.sizeFX[axis];
						body.velFX[axis] = 0;
					}
				}
			}
		}
	}
}
