package classes;

import java.util.TimerTask;

/**
 * The game's timer task: each run is one tick of the game canvas.
 */
public class GameAnimation extends TimerTask {

	SimulationCanvas canvas;

	public GameAnimation(SimulationCanvas canvas) {
		this.canvas = canvas;
	}

	public void run() {
		canvas.tick();
	}
}
