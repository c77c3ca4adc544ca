package classes;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import at.emini.physics2D.Body;
import at.emini.physics2D.World;
import at.emini.physics2D.util.FXVector;

/**
 * The game's world, the same in every level: the balloon, the one moving body, in a room of tile
 * strips, a floor just above the ad band and a wall standing on it at each side.
 */
public class GraphicsWorld extends World {

	// the balloon's position, kept by draw; drawFan draws the fan from it
	public static int ballX1, ballY1;

	// The balloon's body is narrower than its picture by INSET pixels at each side, so that it
	// reaches the coins at the screen's edges, which stand over the side walls.
	static final int INSET = 3;

	int screenW = Constants.CANVAS_WIDTH;

	int screenH = Constants.CANVAS_HEIGHT;

	// top of the floor and of the side walls
	int floorY = screenH - 50 + SimulationCanvas.AdsHeightDisplacement
			- SimulationCanvas.imgTiles.getHeight();

	int wallY = floorY - SimulationCanvas.imgTiles1.getHeight();

	int wallX = screenW - SimulationCanvas.imgTiles1.getWidth();

	Body balloon;

	public GraphicsWorld() {
		super(Constants.CANVAS_WIDTH, Constants.CANVAS_HEIGHT);
		Image tiles = SimulationCanvas.imgTiles, tiles1 = SimulationCanvas.imgTiles1;
		for (int x = 0; x < screenW; x += tiles.getWidth()) {
			addBody(new Body(x, floorY, tiles.getWidth(), tiles.getHeight(), false));
		}
		addBody(new Body(0, wallY, tiles1.getWidth(), tiles1.getHeight(), false));
		addBody(new Body(wallX, wallY, tiles1.getWidth(), tiles1.getHeight(), false));

		Sprite spriteBalloon = SimulationCanvas.spriteBalloon;
		balloon = new Body((screenW - spriteBalloon.getWidth()) / 2 + INSET,
				(screenH - spriteBalloon.getHeight()) / 2, spriteBalloon.getWidth() - 2 * INSET,
				spriteBalloon.getHeight(), true);
		addBody(balloon);
		// down, with the length 6 of the regulator's starting frame 3
		setGravity(new FXVector(0, 0x60000));
	}

	/**
	 * Paints the walls, then the balloon at its place.
	 */
	public void draw(Graphics g) {
		for (int x = 0; x < screenW; x += SimulationCanvas.imgTiles.getWidth()) {
			g.drawImage(SimulationCanvas.imgTiles, x, floorY, Graphics.TOP | Graphics.LEFT);
		}
		g.drawImage(SimulationCanvas.imgTiles1, 0, wallY, Graphics.TOP | Graphics.LEFT);
		g.drawImage(SimulationCanvas.imgTiles1, wallX, wallY, Graphics.TOP | Graphics.LEFT);

		ballX1 = balloon.getX() - INSET;
		ballY1 = balloon.getY();
		SimulationCanvas.spriteBalloon.setPosition(ballX1, ballY1);
		SimulationCanvas.spriteBalloon.paint(g);
	}
}
