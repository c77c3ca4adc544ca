package classes;

/**
 * The device size that the game is laid out for; the start command and the tests use it.
 */
public class Constants {

	public static final int CANVAS_WIDTH = 240;

	public static final int CANVAS_HEIGHT = 320;
}
