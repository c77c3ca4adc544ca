/*
 * Runs a phone-screen balloon game over a physics world, and draws its ready, pause, game-over,
 * result and level-cleared banners. Construction loads scaled images, cuts them into sprites,
 * starts a Timer that schedules a GameAnimation every 40 ms, and resets the round state. tick
 * advances the world, counts banner time and repaints. paint then draws the game section: the
 * score, fan, world, regulator, coins, enemies and controls, followed by the coin, enemy, key and
 * door collision checks. Key presses and screen taps turn or scale the world's gravity and move a
 * small menu selection. The static flags beginGame, boolForReady, pauseGame, gameOver, drawResult
 * and boolforLevelCleared carry the round state between these methods.
 */
package classes;

import at.emini.physics2D.util.FXMatrix;
import at.emini.physics2D.util.FXVector;

import java.io.IOException;
import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Most game state is static, so other classes can read or set it directly. The level value is
 * never reset here, so a new instance keeps the level it finds.
 */
public class SimulationCanvas extends Canvas

{

	/**
	 * Shared by the score line during play and by the result page.
	 */
	Font ResultFont = Font.getFont(Font.FACE_MONOSPACE,
			Font.STYLE_PLAIN,
			Font.SIZE_SMALL);

	private GraphicsWorld world;

	private Thread thread;

	/**
	 * These screen ids are compared with CurrentScreen in paint, keyPressed, pointerPressed and
	 * pointerReleased.
	 */
	public static int GScreen = 1, RScreen = 2, FSAScreen = 3;

	/**
	 * On RScreen, paint draws only the background, ads and back button.
	 */
	public static int CurrentScreen = GScreen;

	/**
	 * Index MaxMenuItem is the only play item, and the indexes on either side of it are ad slots.
	 */
	int MaxMenuItem = 1;

	/**
	 * Starting at 1 means the play item is selected until the player moves the selection.
	 */
	int selectedMenu = 1; // default item is first item when it will be selected

	// by default

	int selectedMenuMinValue, selectedMenuMaxValue;

	/**
	 * isAdsOn[0] lets index 0 be selected, and that slot opens adURL1. isAdsOn[1] lets index
	 * MaxMenuItem + 1 be selected, and it also decides whether drawAds paints adImg.
	 */
	public static boolean isAdsOn[] = { true, true };

	String str_score = "";

	/**
	 * Only values 1 to 5 have layouts in drawCoins and drawEnemy; any other value draws no coins
	 * and no enemies.
	 */
	public static int level = 0;
	/**
	 * While this is false, paint shows the orientation message and key and pointer input is
	 * ignored.
	 */
	boolean screen_size = true;

	// taken from individual simulation examples <unused>
	public static final int GRAVITY_MODE = 1, SHAKER_MODE = 2;

	// requested simulation (one of above / others from examples)
	private int mode = 0;

	// active simulation
	Physics physics;

	Image iFScreen;

	// temp image used only in case of ads not working
	Image tempImg;

	// to store the screen size based on orientation of phone
	int tempScreenW = 0;
	int tempScreenH = 0;

	private int millis = 50;// milliseconds

	// flag required to stop the simulation
	private boolean stopped = false;

	// displacement by hight based on canvas hight
	public static int AdsHeightDisplacement = 0;
	LevelCanvas levelCanvas;

	// take global devise hight and width from constants.java
	int screenH = Constants.CANVAS_HEIGHT;
	/**
	 * All layout uses these constants rather than getWidth/getHeight, so positions are fixed at
	 * the size given by Constants.
	 */
	int screenW = Constants.CANVAS_WIDTH;

	// state of the pressed controls
	boolean boolforRight = false;
	boolean boolforLeft = false;
	boolean boolforUp = false;
	boolean boolforDown = false;

	/**
	 * Used to return to the level screen and to open ad URLs through platformRequest.
	 */
	PhysEngineSample AppMidlet;

	private Image imgFan;

	public static Sprite spriteFan;

	public static Image imgTiles, imgTiles1, imgBalloon;

	/**
	 * Nine entries, matching the nine frames createSprites cuts from the fan strip.
	 */
	int[] fanFrameSequence = { 0, 1, 2, 3, 4, 5, 6, 7, 8 };

	int[] balloonFrameSequence = { 0, 1 };

	Timer GameTimer;

	int fanspeed = 30;

	private Image imgRegulator, imgCoins;

	private Sprite spriteRegulator;

	/**
	 * Regulator frame, kept in 0..4 by HandleKeys. It starts at 3 in SetInitials.
	 */
	int frame;

	/**
	 * Parallel to coinTaken. A collected coin is hidden rather than removed, so the index stays
	 * stable for the layouts.
	 */
	public Sprite[] spriteCoins = new Sprite[24];

	/**
	 * Shows frames 0 and 1 of the enemy strip. spriteEnemy1 shows frames 2 and 3, and drawEnemy
	 * picks one of the two by direction.
	 */
	public Sprite[] spriteEnemy = new Sprite[4];

	public Sprite[] spriteEnemy1 = new Sprite[4];

	/**
	 * Horizontal offsets that drawEnemy moves one pixel per call.
	 */
	int enemyX1, enemyX2, enemyX3, enemyX4, enemyY1, enemyY2, enemyY3, enemyY4;

	public boolean[] coinTaken = new boolean[24];

	/**
	 * Shared by the coins and the key, since both strips are cut into eight frames.
	 */
	int[] CoinSequence = { 0, 1, 2, 3, 4, 5, 6, 7 };

	int[] EnemySequence1 = { 0, 1 };

	int[] EnemySequence2 = { 2, 3 };

	public static Sprite spriteBalloon;

	private boolean boolforkey;

	private Image imgBg, imgKey;

	public Sprite spriteKey;

	private Image imgDoor;

	private Sprite spriteDoor;

	/**
	 * Written by drawCoins on each paint and read by drawKey.
	 */
	int coinsCollected, keyX, keyY;

	/**
	 * Becomes true when the balloon touches the key. From then on the key is no longer drawn and
	 * the door is.
	 */
	private boolean drawDoor;

	private Image imgEnemy;

	/**
	 * Direction flags for the enemy offsets: 0 means the offset is decreasing, 1 means it is
	 * increasing.
	 */
	private int count, count1;

	// ticks that the ready or the game-over banner has shown
	int bannerTicks;

	/**
	 * Kept as a double but always shown through an int cast.
	 */
	public static double score = 0;

	public static double MAXscore = 0;

	/**
	 * beginGame is true while play runs. boolForReady keeps the ready banner up and blocks pickups
	 * and collisions.
	 */
	public static boolean beginGame, boolForReady;

	public static boolean boolforLevelCleared;

	public static boolean pauseGame;

	public static boolean gameOver = false;

	public static boolean drawResult = false;

	private Image imgReady;

	private Image imgPause;

	private Image imgGameOver;

	private Image imgLevelClear;

	private Image imgNextLevel;

	boolean startEnemy;

	public static Image imgControl;

	private Sprite spriteControls;

	FullScreenAd fsa;

	protected void sizeChanged(int w, int h) {
		// Any size other than the exact Constants pair counts as the other orientation.
		if (w == Constants.CANVAS_WIDTH && h == Constants.CANVAS_HEIGHT) {
			screen_size = true; // portrait

		} else {
			screen_size = false;// landscape

		}
	}

	// GAME constructor starts
	public SimulationCanvas(PhysEngineSample appMidlet) {

		// The ad bar and controls are laid out to reach the bottom edge, so the canvas takes the
		// whole screen.
		setFullScreenMode(true);
		// Screens 320 pixels tall or less get a 15-pixel shift, which is applied to the ad bar,
		// regulator, door, controls and touch regions.
		if (screenH <= 320) {
			AdsHeightDisplacement = 15;
		} else {
			AdsHeightDisplacement = 0;
		}

		// The shorter side always ends up in tempScreenW. For example, both 240x320 and 320x240
		// give 240 and 320, which loadControl and the full-screen ad use.
		if (screenW < screenH) {
			tempScreenW = screenW;
			tempScreenH = screenH;
		} else {
			tempScreenW = screenH;
			tempScreenH = screenW;
		}

		AppMidlet = appMidlet;

		screen_size = true;

		// The ad-slot range must exist before the first key press can wrap selectedMenu.
		selectedMenuMinMaxValue();
		fsa = new FullScreenAd(appMidlet);
		// Built with PhysEngineSample.instance rather than the appMidlet argument.
		levelCanvas = new LevelCanvas(PhysEngineSample.instance);
		// LoadImage must run before createSprites, because the sprites are cut from these images.
		// createSprites must run before SetInitials, because resetObjects calls setVisible on
		// every coin sprite.
		LoadImage();

		createSprites();
		// Done before SetInitials, so a scheduled task could run before the round flags are reset.
		startTimer();
		SetInitials();
	}

	/**
	 * Resets one round's flags, enemies and coins. It keeps level, score and MAXscore.
	 */
	public void resetObjects() {
		drawResult = false;

		startEnemy = false;
		pauseGame = false;
		beginGame = false; // if false game is not started and user is
		// at start screen showing menu items..if true
		// game has started
		gameOver = false;
		// With this true the ready banner shows first; tick clears it 50 ticks after beginGame
		// turns on.
		boolForReady = true;
		bannerTicks = 0;
		boolforLevelCleared = false;
		enemyX1 = 0;
		// Levels 1 and 4 bounce enemyX2 between screenW/2 and screenW, so it starts inside that
		// band. The other offsets start at 0.
		enemyX2 = 3 * screenW / 4;
		enemyX3 = 0;
		enemyX4 = 0;
		coinsCollected = 0;
		drawDoor = false;
		for (int i = 0; i < 24; i++) {
			coinTaken[i] = false;
		}
		// Collected coins were hidden. Sprite neither paints nor collides while invisible, so each
		// must be shown again for the new round.
		for (int i = 0; i < 24; i++) {
			spriteCoins[i].setVisible(true);
		}
	}

	void SetInitials() {

		// Zeroes the best score as well as the current one. Frame 3 is the regulator's starting
		// position.
		MAXscore = 0;
		coinsCollected = 0;
		gameOver = false;
		score = 0;
		frame = 3;
		fanspeed = 30;
		resetObjects();

	}

	protected void hideNotify() {
		super.hideNotify();
		// With play stopped and pause set, paint shows the pause banner once the canvas returns,
		// as long as the ready banner has finished.
		beginGame = false;
		pauseGame = true;

	}

	/**
	 * Menu index range. Index 0 and MaxMenuItem + 1 are the ad slots and only count while their
	 * isAdsOn flag is set. With both on, the range is 0 to 2.
	 */
	void selectedMenuMinMaxValue() {
		// for Min
		if (isAdsOn[0]) {
			// For example, with only isAdsOn[1] set, the range is 1 to 2.
			selectedMenuMinValue = 0;

		} else
			selectedMenuMinValue = 1;

		// for Max
		if (isAdsOn[1])
			selectedMenuMaxValue = MaxMenuItem + 1;
		else
			selectedMenuMaxValue = MaxMenuItem;
	}

	// simulation mode changes
	public void setMode(int newMode) {
		mode = newMode;
	}

	// Game Loading Images Here
	void LoadImage() {
		// Each image is scaled to a fraction of the screen. For example, on 240x320 the tile strip
		// becomes 120x10.
		try {
		

			imgBg = LoadingCanvas.scaleImage(Image
					.createImage("/Actors/bg.png"), screenW, screenH);
		// Later code uses this image's width and height as the enemy patrol limits and the door's
		// base.
		imgTiles = LoadingCanvas.scaleImage(Image
					.createImage("/Actors/strip.png"), (int) (screenW * 0.5), (int) (screenH * 0.03125));
			imgTiles1 = LoadingCanvas.scaleImage(Image
					.createImage("/Actors/strip1.png"),
					(int) (screenW * 0.04166666666666666),
					(int) (screenH * 0.375));
	// The width holds two balloon frames side by side, which createSprites splits in half.
	imgBalloon = LoadingCanvas.scaleImage(Image
					.createImage("/Actors/balloon.png"),
					(int) (screenW * 0.09166666666666666 * 2.0),
					(int) (screenH * 0.109375));
					imgDoor = LoadingCanvas.scaleImage(Image
					.createImage("/Actors/door.png"),
					(int) (screenW * 0.1375),
					(int) (screenH * 0.15625));
			
		// Every banner gets the same size, 200x100 on 240x320, so the draw methods centre them the
		// same way.
		imgReady = LoadingCanvas.scaleImage(Image
					.createImage("/res/item/decorators/ready.png"),(int) (screenW * 0.8333333333333334), (int) (screenH * 0.3125));

imgPause = LoadingCanvas.scaleImage(Image
					.createImage("/res/item/decorators/pause.png"),(int) (screenW * 0.8333333333333334), (int) (screenH * 0.3125));

imgGameOver = LoadingCanvas
					.scaleImage(Image.createImage("/res/item/decorators/gameover.png"),
							(int) (screenW * 0.8333333333333334),
							(int) (screenH * 0.3125));

		imgLevelClear = LoadingCanvas.scaleImage(Image
					.createImage("/res/item/decorators/levelcleared.png"),(int) (screenW * 0.8333333333333334), (int) (screenH * 0.3125));

		

	   imgNextLevel = LoadingCanvas.scaleImage(Image
					.createImage("/res/item/decorators/nextlevel.png"),
					(int) (screenW * 0.8333333333333334),
					(int) (screenH * 0.3125));

			// Kept at its own size and used as the ad image whenever no ad image arrives.
			tempImg = Image.createImage("/res/item/decorators/house.png");
					
		} catch (IOException ex) {
			ex.printStackTrace();
		}

		// These run even if an image above failed, because the try only wraps the banner and
		// background loads. Each loader below catches its own exception.
		fsa.LoadImages(tempScreenW, tempScreenH);
		LoadFan();
		LoadRegulator();
		LoadCoins();
		Loadkey();
		LoadEnemy();
		loadControl();
	}

	 /**
	  * The control strip holds five square frames, each tempScreenW/8 on a side. For example, 240
	  * gives 30, so the strip is 150x30.
	  */
	 void loadControl() {
		int Tempx_ =0;
		int Tempy_ =0;
		int MaxCol_ = 5;
		int MaxRow_ = 1;
		// Any failure is swallowed, and imgControl keeps whatever value it already held.
		try {
			Tempy_ = (int) (tempScreenW * 0.125);
		if (Tempy_ % MaxRow_ != 0) {
				Tempy_ = Tempy_ - Tempy_ % MaxRow_;
			}

			Tempx_ = Tempy_ * MaxCol_;
			Tempy_ = Tempy_ * MaxRow_;

			imgControl = LoadingCanvas.scaleImage(
					Image.createImage("/res/item/decorators/control.png"),
					Tempx_, Tempy_);
		} catch (Exception e) {

		}
	}

	void createSprites() {
		// Frame widths are the strip width divided by its frame count. Sprite needs the width to
		// be an exact multiple of the frame width, which the loaders ensure.
		spriteFan = new Sprite(imgFan, (imgFan.getWidth() / 9), imgFan
				.getHeight());

		// Centres the reference pixel on the fan image.
		spriteFan.setRefPixelPosition(spriteFan.getWidth() / 2,
				spriteFan.getHeight() / 2);

		spriteFan.setFrameSequence(fanFrameSequence);

		spriteRegulator = new Sprite(imgRegulator, (imgRegulator.getWidth() / 5),
				imgRegulator.getHeight());

		spriteBalloon = new Sprite(imgBalloon, (imgBalloon.getWidth() / 2),
				imgBalloon.getHeight());

		spriteBalloon.setFrameSequence(balloonFrameSequence);

		spriteKey = new Sprite(imgKey, (imgKey.getWidth() / 8), imgKey
				.getHeight());

		spriteKey.setFrameSequence(CoinSequence);

		spriteDoor = new Sprite(imgDoor, imgDoor.getWidth(), imgDoor.getHeight());

		// Five frames; drawControls shows frames 1 and 2.
		spriteControls = new Sprite(imgControl, (imgControl.getWidth() / 5),
				imgControl.getHeight());

		for (int i = 0; i < 24; i++) {
			spriteCoins[i] = new Sprite(imgCoins, imgCoins.getWidth() / 8,
					imgCoins.getHeight());
			spriteCoins[i].setFrameSequence(CoinSequence);
		}

		// All eight enemy sprites share one strip. The two arrays differ only in which pair of
		// frames they show.
		for (int i = 0; i < 4; i++) {
			spriteEnemy[i] = new Sprite(imgEnemy, imgEnemy.getWidth() / 4, imgEnemy.getHeight());
			spriteEnemy1[i] = new Sprite(imgEnemy, imgEnemy.getWidth() / 4, imgEnemy.getHeight());
			spriteEnemy[i].setFrameSequence(EnemySequence1);
			spriteEnemy1[i].setFrameSequence(EnemySequence2);
		}

	}

	void Loadkey() {
		int Tempx_ =0;
		int Tempy_ =0;

		try {
			// Truncating before multiplying by 8 keeps the strip an exact multiple of eight
			// frames. For example, 240 wide gives (int)11.5 = 11, so the strip is 88 wide, and 320
			// tall gives a height of 25.
			Tempx_ = (int) (screenW * 0.04791666666666667);
			Tempx_ = Tempx_ * 8;
			Tempy_ = (int) (screenH * 0.078125);
		imgKey = LoadingCanvas.scaleImage(
					Image.createImage("/Actors/key.png"), Tempx_, Tempy_);
		} catch (Exception e) {

		}
	}

	void LoadEnemy() {
		int Tempx_ =0;
		int Tempy_ =0;
		try {
			// Four frames per strip. For example, 240x320 gives 16 per frame, so the strip is
			// 64x27.
			Tempx_ = (int) (screenW * 0.06666666666666667);
			Tempx_ = Tempx_ * 4;
			Tempy_ = (int) (screenH * 0.084375);
		imgEnemy = LoadingCanvas.scaleImage(
					Image.createImage("/Actors/enemy.png"), Tempx_, Tempy_);
		} catch (Exception e) {

		}
	}

	void LoadRegulator() {
		int Tempx_ =0;
		int Tempy_ =0;
		try {
			// Five frames. For example, 240x320 gives 15 per frame, so the strip is 75x15.
			Tempx_ = (int) (screenW * 0.0625);
			Tempx_ = Tempx_ * 5;
			Tempy_ = (int) (screenH * 0.046875);
			imgRegulator = LoadingCanvas.scaleImage(
					Image.createImage("/Actors/regulator.png"), Tempx_, Tempy_);
		} catch (Exception e) {

		}
	}

	void LoadCoins() {
		int Tempx_ =0;
		int Tempy_ =0;
		try {
			// Truncating before multiplying keeps the width a multiple of the eight coin frames.
			Tempx_ = (int) (screenW * 0.03333333333333333);
			Tempx_ = Tempx_ * 8;
			Tempy_ = (int) (screenH * 0.05);
		imgCoins = LoadingCanvas
					.scaleImage(Image.createImage("/Actors/coins.png"), Tempx_, Tempy_);

		} catch (Exception e) {

		}
	}

	void LoadFan() {
		int Tempx_ =0;
		int Tempy_ =0;

		try {
			// Truncating before multiplying keeps the width a multiple of the nine fan frames.
			Tempx_ = (int) (screenW * 0.08333333333333331);
			Tempx_ = Tempx_ * 9;
			Tempy_ = (int) (screenH * 0.0625);
		imgFan = LoadingCanvas
					.scaleImage(Image.createImage("/Actors/fan.png"), Tempx_, Tempy_);

		} catch (Exception e) {

		}
	}

	void drawRegulator(Graphics g) {
		// HandleKeys sets frame while the 2 or 8 key is held, so the regulator image tracks the
		// gravity steps.
		spriteRegulator.setFrame(frame);
		spriteRegulator.setPosition(screenW / 2
				- spriteRegulator.getWidth() / 2, 50 - AdsHeightDisplacement);
		spriteRegulator.paint(g);

	}

	/**
	 * keyX and keyY come from drawCoins in the same paint, so drawCoins must run first. Touching
	 * the key with the balloon lets the door appear.
	 */
	void drawKey(Graphics g) {

		spriteKey.setPosition(keyX, keyY);
		spriteKey.paint(g);
		spriteDoor.setFrame(0);
		// This is a pixel-level test. Once the key is hidden it stops colliding. drawDoor turns
		// true and the caller stops drawing the key from the next paint on.
		if (spriteBalloon.collidesWith(spriteKey, true)) {
			spriteKey.setVisible(false);
			drawDoor = true;
		}

	}

	void drawDoor(Graphics g) {

		// The door sits at the right edge, on top of a tile strip, just above the ad bar. For
		// example, on 240x320 with the 15-pixel shift, a door 50 tall and tiles 10 tall give y =
		// 320 - 50 + 15 - 50 - 10 = 225.
		spriteDoor.setPosition(screenW - imgDoor.getWidth(), screenH
				- 50 + AdsHeightDisplacement - imgDoor.getHeight()
				- imgTiles.getHeight());
		spriteDoor.paint(g);
		// This sets the level-cleared flag, which stops the pickup block and lets the
		// level-cleared banner show.
		if (spriteDoor.collidesWith(spriteBalloon, true)) {
			spriteDoor.setVisible(false);
			boolforLevelCleared = true;

		}
	}

	/**
	 * Each call moves every patrolling offset one pixel and flips its direction flag at the
	 * bounds. The sprite drawn comes from spriteEnemy or spriteEnemy1 depending on that flag, so
	 * the frames shown follow the direction of travel.
	 */
	void drawEnemy(Graphics g) {

		if (level == 1) {

			if (count == 0)
				enemyX1--;

			if (count == 1)
				enemyX1++;

			// For example, a 120-wide tile strip gives a limit of 90. The offset climbs to 91,
			// turns, falls to -1 and turns again. From the reset value 0 with count 0, the first
			// call goes to -1 and turns up.
			if (enemyX1 > (3 * imgTiles.getWidth()) / 4)
				count = 0;

			else if (enemyX1 < 0) {
				count = 1;

			}

			if (count1 == 0)
				enemyX2--;

			if (count1 == 1)
				enemyX2++;

			// The second enemy stays in the right half. It starts at 3 * screenW / 4 from
			// resetObjects.
			if (enemyX2 < (screenW / 2))
				count1 = 1;

			else if (enemyX2 > screenW)
				count1 = 0;

			// These are the same rows as the level 1 coins, so the enemies patrol coin rows.
			int y1[] = { screenH / 2, screenH / 5, (screenH / 2 + screenH / 5) / 2 };

			if (count == 0) {

				spriteEnemy[0].setPosition(enemyX1, y1[1]);
				spriteEnemy[0].paint(g);
			}

			if (count == 1) {
				spriteEnemy1[0].setPosition(enemyX1, y1[1]);

				spriteEnemy1[0].paint(g);
			}

			if (count1 == 0) {
				spriteEnemy[1].setPosition(enemyX2, y1[2]);

				spriteEnemy[1].paint(g);

			}

			if (count1 == 1) {
				spriteEnemy1[1].setPosition(enemyX2, y1[2]);

				spriteEnemy1[1].paint(g);

			}

		}

		if (level == 2) {

			int x1[] = { (4 * (imgCoins.getWidth())) / 4, 0, 0,
					(4 * (imgCoins.getWidth())) / 4,
					(4 * (imgCoins.getWidth())) / 4,
					(5 * (imgCoins.getWidth())) / 4,
					(6 * (imgCoins.getWidth())) / 4,
					(7 * (imgCoins.getWidth())) / 4 };

			int y1[] = { (screenH / 3) - 3 * imgCoins.getHeight(),
					(screenH / 5) - 3 * imgCoins.getHeight(),
					((3 * screenH) / 4) - 3 * imgCoins.getHeight(),
					(screenH / 2) - 3 * imgCoins.getHeight() };

			if (count == 0)
				enemyX1--;

			if (count == 1)
				enemyX1++;

			if (enemyX1 > (3 * imgTiles.getWidth()) / 4)
				count = 0;

			else if (enemyX1 < 0) {
				count = 1;

			}

			// Both offsets start at 0 and move one pixel each in opposite directions, so enemyX4
			// stays equal to -enemyX3 and needs no bound of its own.
			if (count1 == 0) {
				enemyX3--;
				enemyX4++;
			}

			if (count1 == 1) {
				enemyX3++;
				enemyX4--;
			}

			if (enemyX3 < 0)
				count1 = 1;

			else if (enemyX3 > imgTiles.getWidth() / 4)
				count1 = 0;

			if (count == 0) {
				spriteEnemy[0].setPosition(x1[0] + enemyX1, y1[0]);
				spriteEnemy[0].paint(g);
			}

			if (count == 1) {
				spriteEnemy1[0].setPosition(x1[0] + enemyX1, y1[0]);

				spriteEnemy1[0].paint(g);
			}

			if (count1 == 0) {
				spriteEnemy[1].setPosition(x1[1] + enemyX3, y1[1]);

				spriteEnemy[1].paint(g);

			}

			if (count1 == 1) {

				spriteEnemy1[1].setPosition(x1[1] + enemyX3, y1[1]);

				spriteEnemy1[1].paint(g);
			}

			// This third enemy moves against enemyX3, so it takes the opposite frame array to the
			// one count1 picks for the second enemy.
			if (count1 == 1) {
				spriteEnemy[2].setPosition(
						(screenW - (screenW / 6)) + x1[1] + enemyX4,
						screenH / 2 + y1[1]);

				spriteEnemy[2].paint(g);
			}

			if (count1 == 0) {

				spriteEnemy1[2].setPosition((screenW - (screenW / 6))
						+ x1[1] + enemyX4, screenH / 2 + y1[1]);

				spriteEnemy1[2].paint(g);

			}
		}
		if (level == 3) {
			int x1[] = { 0, (imgCoins.getWidth()) / 4,
					(2 * (imgCoins.getWidth())) / 4,
					(3 * (imgCoins.getWidth())) / 4,
					(4 * (imgCoins.getWidth())) / 4,
					(5 * (imgCoins.getWidth())) / 4,
					(6 * (imgCoins.getWidth())) / 4,
					(7 * (imgCoins.getWidth())) / 4 };

			int y1[] = { ((3 * screenH) / 4) - 3 * imgCoins.getHeight(),
					(screenH / 2) - 3 * imgCoins.getHeight(),
					(screenH / 3) - 3 * imgCoins.getHeight(),
					(screenH / 4) - 4 * imgCoins.getHeight() };

			if (count == 0)
				enemyX1--;

			if (count == 1)
				enemyX1++;

			if (enemyX1 > (3 * imgTiles.getWidth()) / 4)
				count = 0;

			else if (enemyX1 < 0) {
				count = 1;

			}

			if (count1 == 0)
				enemyX3--;

			if (count1 == 1)
				enemyX3++;

			if (enemyX3 < 0)
				count1 = 1;
			else if (enemyX3 > imgTiles.getWidth() / 4)
				count1 = 0;

			if (count == 0) {
				spriteEnemy[0].setPosition(x1[0] + enemyX1, y1[1]);

				spriteEnemy[0].paint(g);
			}

			if (count == 1) {
				spriteEnemy1[0].setPosition(x1[0] + enemyX1, y1[1]);

				spriteEnemy1[0].paint(g);
			}

			if (count1 == 0) {

				// Walks the floor just above the ad bar, in the rightmost third of the screen.
				spriteEnemy[1].setPosition((screenW - (screenW / 3))
						+ x1[2] + enemyX3, screenH - 50
						+ AdsHeightDisplacement - imgEnemy.getHeight()

				);

				spriteEnemy[1].paint(g);

			}

			if (count1 == 1) {
				spriteEnemy1[1].setPosition((screenW - (screenW / 3))
						+ x1[2] + enemyX3, screenH - 50
						+ AdsHeightDisplacement - imgEnemy.getHeight()

				);

				spriteEnemy1[1].paint(g);
			}

		}

		if (level == 4) {
			int x1[] = { 0, (imgCoins.getWidth()) / 4,
					(2 * (imgCoins.getWidth())) / 4,
					(3 * (imgCoins.getWidth())) / 4,
					(4 * (imgCoins.getWidth())) / 4,
					(5 * (imgCoins.getWidth())) / 4,
					(6 * (imgCoins.getWidth())) / 4,
					(7 * (imgCoins.getWidth())) / 4 };

			int y1[] = { ((3 * screenH) / 4) - 2 * imgCoins.getHeight(),
					((3 * screenH) / 4) - 5 * imgCoins.getHeight(),
					(screenH / 3) - 2 * imgCoins.getHeight(),
					(screenH / 4) - 4 * imgCoins.getHeight(),
					(screenH / 4) - 4 * imgCoins.getHeight() };

			if (count == 0)
				enemyX1--;

			if (count == 1)
				enemyX1++;

			if (enemyX1 > (3 * imgTiles.getWidth()) / 4)
				count = 0;

			else if (enemyX1 < 0) {
				count = 1;

			}

			if (count1 == 0)
				enemyX2--;

			if (count1 == 1)
				enemyX2++;

			if (enemyX2 < (screenW / 2))
				count1 = 1;

			else if (enemyX2 > screenW)
				count1 = 0;

			if (count == 0) {
				spriteEnemy[0].setPosition(enemyX1, y1[3]);

				spriteEnemy[0].paint(g);
			}

			if (count == 1) {
				spriteEnemy1[0].setPosition(enemyX1, y1[3]);

				spriteEnemy1[0].paint(g);
			}

			if (count1 == 0) {
				spriteEnemy[1].setPosition(enemyX2, y1[1]);

				spriteEnemy[1].paint(g);

			}

			if (count1 == 1) {
				spriteEnemy1[1].setPosition(enemyX2, y1[1]);

				spriteEnemy1[1].paint(g);

			}

		}

		if (level == 5) {
			int x1[] = { 0, (imgCoins.getWidth()) / 4,
					(2 * (imgCoins.getWidth())) / 4,
					(3 * (imgCoins.getWidth())) / 4,
					(4 * (imgCoins.getWidth())) / 4,
					(5 * (imgCoins.getWidth())) / 4,
					(6 * (imgCoins.getWidth())) / 4,
					(7 * (imgCoins.getWidth())) / 4 };

			int y1[] = { ((3 * screenH) / 4) - 2 * imgCoins.getHeight(),
					((3 * screenH) / 4) - 5 * imgCoins.getHeight(),
					(screenH / 3) - 2 * imgCoins.getHeight(),
					(screenH / 3) - 5 * imgCoins.getHeight() };

			// Only count is used here. enemyX4 mirrors enemyX1, which bounces within 3/5 of the
			// tile width.
			if (count == 0) {
				enemyX1--;
				enemyX4++;

			}

			if (count == 1) {
				enemyX1++;
				enemyX4--;
			}

			if (enemyX1 > (3 * imgTiles.getWidth()) / 5)
				count = 0;

			else if (enemyX1 < 0) {
				count = 1;

			}

			if (count == 1) {
				spriteEnemy[0].setPosition(screenW / 4 + enemyX4, y1[1]
						+ 3 * imgTiles.getHeight());

				spriteEnemy[0].paint(g);
			}

			if (count == 0) {
				spriteEnemy1[0].setPosition(screenW / 4 + enemyX4, y1[1]
						+ 3 * imgTiles.getHeight());

				spriteEnemy1[0].paint(g);
			}

			if (count == 0) {

				spriteEnemy[1].setPosition(enemyX1, y1[2]
						- imgTiles.getHeight());
				spriteEnemy[1].paint(g);

			}

			if (count == 1) {
				spriteEnemy1[1].setPosition(enemyX1, y1[2]
						- imgTiles.getHeight());
				spriteEnemy1[1].paint(g);

			}

			if (count == 0) {
				spriteEnemy[2].setPosition(screenW - screenW / 3 + enemyX1,

				y1[1] + 3 * imgTiles.getHeight());

				spriteEnemy[2].paint(g);
			}

			if (count == 1) {
				spriteEnemy1[2].setPosition(screenW - screenW / 3 + enemyX1,

				y1[1] + 3 * imgTiles.getHeight());

				spriteEnemy1[2].paint(g);
			}

			if (count == 1) {

				// Index 1 is placed and painted a second time in this call. The collision test
				// after drawEnemy only sees this later position.
				spriteEnemy[1].setPosition(screenW - screenW / 3
						+ screenW / 4 + enemyX4, y1[2] - 5
						* imgTiles.getHeight());

				spriteEnemy[1].paint(g);
			}

			if (count == 0) {
				spriteEnemy1[1].setPosition(screenW - screenW / 3
						+ screenW / 4 + enemyX4, y1[2] - 5
						* imgTiles.getHeight());

				spriteEnemy1[1].paint(g);
			}

		}
	}

	private void showOrientationChange(Graphics g) {
		// Uses the canvas's actual size, because the stored screenW and screenH no longer match
		// after rotation.
		int W = getWidth();
		int H = getHeight();

		g.setColor(25, 25, 25);
		g.fillRect(0, 0, W, H);

		g.setColor(255, 255, 255);

		g.drawString("screen orientation change", W / 2, 55, Graphics.TOP
				| Graphics.HCENTER);
		g.drawString("is not supported", W / 2, 75,
				Graphics.TOP | Graphics.HCENTER);
		g.drawString("Please switch back to", W / 2, 95, Graphics.TOP
				| Graphics.HCENTER);
		g.drawString("previous screen orientation", W / 2, 115, Graphics.TOP
				| Graphics.HCENTER);
	}

	/**
	 * x1 steps by a quarter of the coin strip, which is two frame widths. Example: a 64 wide strip
	 * of 8 frames gives steps of 16, so neighbour coins leave one coin width of gap. Every level
	 * places exactly the 24 coins, index by index, and also sets the key position keyX, keyY.
	 */
	void drawCoins(Graphics g) {
		if (level == 1) {
			int x1[] = { 0, (imgCoins.getWidth()) / 4,
					(2 * (imgCoins.getWidth())) / 4,
					(3 * (imgCoins.getWidth())) / 4,
					(4 * (imgCoins.getWidth())) / 4,
					(5 * (imgCoins.getWidth())) / 4,
					(6 * (imgCoins.getWidth())) / 4,
					(7 * (imgCoins.getWidth())) / 4 };

			int y1[] = { screenH / 2, screenH / 5,
					(screenH / 2 + screenH / 5) / 2 };

			keyX = x1[3];
			keyY = y1[1];

			// Level 1 layout: eight coins in each of three rows, with the third row shifted to the
			// right half.
			for (int i = 0; i < 8; i++) {
				spriteCoins[i].setPosition(x1[i], y1[0]);
				spriteCoins[i].paint(g);

			}
			for (int i = 8, j = 0; i < 16 && j < 8; i++, j++) {
				spriteCoins[i].setPosition(x1[j], y1[1]);

				spriteCoins[i].paint(g);

			}

			for (int i = 16, j = 0; i < 24 && j < 8; i++, j++) {
				spriteCoins[i].setPosition(
						(screenW / 2) + x1[j], y1[2]);

				spriteCoins[i].paint(g);
			}

		}

		if (level == 2) {

			int x1[] = { 0, (imgCoins.getWidth()) / 4,
					(2 * (imgCoins.getWidth())) / 4,
					(3 * (imgCoins.getWidth())) / 4,
					(4 * (imgCoins.getWidth())) / 4,
					(5 * (imgCoins.getWidth())) / 4,
					(6 * (imgCoins.getWidth())) / 4,
					(7 * (imgCoins.getWidth())) / 4 };

			int y1[] = { ((3 * screenH) / 4) - 3 * imgCoins.getHeight(),
					(screenH / 5) - 3 * imgCoins.getHeight(),
					(screenH / 2) - 3 * imgCoins.getHeight(),
					(screenH / 3) - 3 * imgCoins.getHeight() };

			keyX = x1[3];
			keyY = y1[3];

			for (int i = 0; i < 4; i++) {
				spriteCoins[i].setPosition(x1[i], y1[0]);
				spriteCoins[i].paint(g);

			}

			for (int i = 4; i < 8; i++) {
				// i runs from 4 to 7, so these four coins continue the x1 steps from the fifth
				// position rather than restarting at 0.
				spriteCoins[i].setPosition((screenW / 2) + x1[i],
						y1[0]);
				spriteCoins[i].paint(g);

			}

			for (int i = 8, j = 0; i < 12 && j < 4; i++, j++) {
				spriteCoins[i].setPosition(x1[j], y1[1]);
				spriteCoins[i].paint(g);

			}

			for (int i = 12, j = 4; i < 16 && j < 8; i++, j++) {
				spriteCoins[i].setPosition((screenW / 2) + x1[j],
						y1[1]);
				spriteCoins[i].paint(g);
			}

			// k adds screenW/20 per coin on top of the x1 step to spread the row. For example, a
			// width of 240 gives k = 0, 12, 24 and 36.
			for (int i = 16, j = 0, k = 0; i < 20 && j < 4; i++, j++) {
				spriteCoins[i].setPosition((screenW / 3) + k + x1[j],
						y1[2]);
				spriteCoins[i].paint(g);
				k += (screenW / 20);
			}

			for (int i = 20, j = 0, k = 0; i < 24 && j < 4; i++, j++) {
				spriteCoins[i]
						.setPosition((screenW / 3) + k + x1[j], y1[3]);
				spriteCoins[i].paint(g);
				k += (screenW / 20);
			}

		}
		if (level == 3) {

			int x1[] = { 0, (imgCoins.getWidth()) / 4,
					(2 * (imgCoins.getWidth())) / 4,
					(3 * (imgCoins.getWidth())) / 4,
					(4 * (imgCoins.getWidth())) / 4,
					(5 * (imgCoins.getWidth())) / 4,
					(6 * (imgCoins.getWidth())) / 4,
					(7 * (imgCoins.getWidth())) / 4 };

			int y1[] = { ((3 * screenH) / 4) - 3 * imgCoins.getHeight(),
					(screenH / 2) - 3 * imgCoins.getHeight(),
					(screenH / 3) - 3 * imgCoins.getHeight(),
					(screenH / 4) - 4 * imgCoins.getHeight() };

			keyX = x1[4];
			keyY = y1[3];

			// Level 3 rows hold 6, 8, 8 and 2 coins, for 24 in all.
			for (int i = 0; i < 6; i++) {
				spriteCoins[i].setPosition(x1[i], y1[0]);
				spriteCoins[i].paint(g);

			}

			for (int i = 6, j = 0; i < 14 && j < 8; i++, j++) {
				spriteCoins[i].setPosition(x1[j], y1[1]);
				spriteCoins[i].paint(g);

			}

			for (int i = 14, j = 0; i < 22 && j < 8; i++, j++) {
				spriteCoins[i].setPosition((screenW / 2) + x1[j],
						y1[2]);
				spriteCoins[i].paint(g);

			}

			for (int i = 22, j = 0; i < 24 && j < 8; i++, j++) {
				spriteCoins[i].setPosition((3 * screenW / 4) + x1[j],
						y1[3]);
				spriteCoins[i].paint(g);
			}

		}
		if (level == 4) {

			int x1[] = { 0, (imgCoins.getWidth()) / 4,
					(2 * (imgCoins.getWidth())) / 4,
					(3 * (imgCoins.getWidth())) / 4,
					(4 * (imgCoins.getWidth())) / 4,
					(5 * (imgCoins.getWidth())) / 4,
					(6 * (imgCoins.getWidth())) / 4,
					(7 * (imgCoins.getWidth())) / 4 };

			int y1[] = { ((3 * screenH) / 4) - 2 * imgCoins.getHeight(),
					((3 * screenH) / 4) - 5 * imgCoins.getHeight(),
					(screenH / 3) - 2 * imgCoins.getHeight(),
					(screenH / 4) - 4 * imgCoins.getHeight(),
					(screenH / 4) - 4 * imgCoins.getHeight() };

			keyX = x1[3];
			keyY = y1[3];

			// Level 4 rows hold 4, 8, 6, 4 and 2 coins. y1[3] and y1[4] are equal, so the last two
			// rows share a height.
			for (int i = 0; i < 4; i++) {
				spriteCoins[i].setPosition(3 * screenW / 4 + x1[i], y1[0]);
				spriteCoins[i].paint(g);

			}

			for (int i = 4, j = 0; i < 12 && j < 8; i++, j++) {
				spriteCoins[i].setPosition((screenW / 2) + x1[j],
						y1[1]);
				spriteCoins[i].paint(g);

			}

			for (int i = 12, j = 0; i < 18 && j < 6; i++, j++) {
				spriteCoins[i].setPosition(x1[j], y1[2]);
				spriteCoins[i].paint(g);

			}

			for (int i = 18, j = 0; i < 22 && j < 4; i++, j++) {
				spriteCoins[i].setPosition(x1[j], y1[3]);
				spriteCoins[i].paint(g);

			}

			for (int i = 22, j = 0; i < 24 && j < 2; i++, j++) {
				spriteCoins[i].setPosition(3 * screenW / 4 + x1[j], y1[4]);
				spriteCoins[i].paint(g);
			}

		}

		if (level == 5) {

			int x1[] = { 0, (imgCoins.getWidth()) / 4,
					(2 * (imgCoins.getWidth())) / 4,
					(3 * (imgCoins.getWidth())) / 4,
					(4 * (imgCoins.getWidth())) / 4,
					(5 * (imgCoins.getWidth())) / 4,
					(6 * (imgCoins.getWidth())) / 4,
					(7 * (imgCoins.getWidth())) / 4 };

			int y1[] = { ((3 * screenH) / 4) - 2 * imgCoins.getHeight(),
					((3 * screenH) / 4) - 5 * imgCoins.getHeight(),
					(screenH / 3) - 2 * imgCoins.getHeight(),
					(screenH / 3) - 5 * imgCoins.getHeight() };

			keyX = x1[4];
			keyY = y1[2];

			// Level 5 has four rows of six coins, a left pair and a right pair each starting at 5
			// * screenW / 8.
			for (int i = 0; i < 6; i++) {
				spriteCoins[i].setPosition(x1[i], y1[0]);
				spriteCoins[i].paint(g);

			}
			for (int i = 6, j = 0; i < 12 && j < 8; i++, j++) {
				spriteCoins[i].setPosition((5 * screenW / 8) + x1[j],
						y1[0]);
				spriteCoins[i].paint(g);

			}

			for (int i = 12, j = 0; i < 18 && j < 6; i++, j++) {
				spriteCoins[i].setPosition(x1[j], y1[2]);
				spriteCoins[i].paint(g);

			}

			for (int i = 18, j = 0; i < 24 && j < 6; i++, j++) {
				spriteCoins[i].setPosition((5 * screenW / 8) + x1[j],
						y1[3]);
				spriteCoins[i].paint(g);
			}

		}

	}

	void drawFan(Graphics g) {

		// Shifting by 15 takes a 16.16 value to twice its whole part, so the fan sits opposite the
		// pull at four pixels per gravity unit. For example, gravity (0, 2.0) puts the fan 8
		// pixels above the ball.
		spriteFan.setPosition((GraphicsWorld.ballX1 - 2 * ((world.getGravity()).xFX >> 15)),
				(GraphicsWorld.ballY1 - 2 * ((world.getGravity()).yFX >> 15)));

		spriteFan.paint(g);
	}

	protected void drawGamesection(Graphics g) {

		if (beginGame == true) {

			// drawCoins must come before the key check, because it sets keyX and keyY for drawKey.
			drawScore(g);
			drawFan(g);
			world.draw(g);
			drawRegulator(g);
			drawCoins(g);

			// Enemy sprites that drawEnemy does not place in this frame wait off screen, so only
			// the enemies drawn can end the game.
			for (int i = 0; i < 4; i++) {
				spriteEnemy[i].setPosition(-screenW, 0);
				spriteEnemy1[i].setPosition(-screenW, 0);
			}
			drawEnemy(g);

			// Runs once per paint during play, so a held 2 or 8 key steps the regulator frame on
			// every repaint.
			HandleKeys();

			drawControls(g);

			// Pickups only happen while play is live. A Sprite that is not visible never collides,
			// so hiding a coin makes sure it is counted once and coinsCollected reaches 24 only
			// when all are taken.
			if (boolForReady == false && pauseGame == false
					&& boolforLevelCleared == false) {

				for (int i = 0; i < 24; i++) {
					if (spriteBalloon.collidesWith(spriteCoins[i], true)) {
						score++;
						spriteCoins[i].setVisible(false);
						coinTaken[i] = true;
						coinsCollected++;
					}

				}

				// Touching an enemy ends the game. The host's pixel level test fails on frames
				// other than 0, which spriteEnemy1 shows, so enemies use their rectangles.
				for (int i = 0; i < 4; i++) {
					if (spriteBalloon.collidesWith(spriteEnemy[i], false)
							|| spriteBalloon.collidesWith(spriteEnemy1[i], false)) {
						gameOver = true;
						beginGame = false;
						bannerTicks = 0;
					}
				}

				// The key is shown only after all 24 coins are collected, until it is taken.
				if (coinsCollected == 24 && drawDoor == false) {
					// The key was hidden when it was taken, so this shows it again on each frame
					// until drawDoor turns true.
					spriteKey.setVisible(true);

					drawKey(g);

				}

				if (drawDoor == true) {
					// The best score is raised as soon as the door shows, before the level is
					// actually cleared.
					if (score > MAXscore)
						MAXscore = score;
					spriteDoor.setVisible(true);
					drawDoor(g);
				}

			}

		}

		// Only one banner is drawn per paint, in this priority: ready, pause, game over, result
		// page, level cleared.
		if (boolForReady == true) {
			drawReady(g);

		} else if (boolForReady == false && beginGame == false
				&& gameOver == false && pauseGame == true) {

			drawPause(g);

		} else if (gameOver == true) {
			drawGameOver(g);

		} else if (drawResult == true) {
			drawResultPage(g);

		} else if (boolforLevelCleared) {

			drawLevelClear(g);

		}

	}

	void drawScore(Graphics g) {
		g.setFont(ResultFont);
		g.setColor(255, 255, 255);

		g.drawString("Max Score:" + (int) MAXscore, 0, 0, Graphics.TOP
				| Graphics.LEFT);

		g.drawString("Current Score:" + (int) score, screenW / 2, 0,
				Graphics.TOP | Graphics.LEFT);

	}

	public void drawReady(Graphics g) {

		// Uses the game-over banner's height, which equals this banner's height because LoadImage
		// scales all banners alike.
		g.drawImage(imgReady, screenW / 2, screenH / 2
				- imgGameOver.getHeight() / 2, Graphics.VCENTER | Graphics.HCENTER);

	}

	public void drawPause(Graphics g) {

		g.drawImage(imgPause, screenW / 2, screenH / 2
				- imgPause.getHeight() / 2, Graphics.VCENTER | Graphics.HCENTER);

	}

	public void drawGameOver(Graphics g) {

		g.drawImage(imgGameOver, screenW / 2, screenH / 2
				- imgGameOver.getHeight() / 2, Graphics.VCENTER | Graphics.HCENTER);

	}

	public void drawLevelClear(Graphics g) {

		g.drawImage(imgLevelClear, screenW / 2, screenH / 2
				- imgLevelClear.getHeight() / 2, Graphics.VCENTER
				| Graphics.HCENTER);

	}

	public void drawNextLevel(Graphics g) {

		g.drawImage(imgNextLevel, screenW / 2, screenH / 2
				- imgNextLevel.getHeight() / 2, Graphics.VCENTER
				| Graphics.HCENTER);

	}

	/*
	 * paints this in being (called when system deems it necessary)
	 */
	protected void paint(Graphics g) {

		// While the size differs from Constants, play is stopped and only the message is drawn.
		if (!screen_size) {
			beginGame = false;
			showOrientationChange(g);
			return;
		}
		g.setColor(25, 25, 25);
		// Filled first, so any area the background image leaves uncovered is dark gray.
		g.fillRect(0, 0, screenW, screenH);
		g.drawImage(imgBg, 0, 0, Graphics.TOP | Graphics.LEFT);
		g.setClip(0, 0, screenW, screenH);
		g.setColor(255, 255, 255);

		if (CurrentScreen == GScreen) {
			drawGamesection(g);
		} else if (CurrentScreen == RScreen) {
		} else if (CurrentScreen == FSAScreen) {
			// The full-screen ad is painted over a live game section.
			drawGamesection(g);
			fsa.DrawFullScreenAd(g);
		}
		drawAds(g);
		drawBack(g);
	}

	public void drawControls(Graphics g) {
		spriteControls.setFrame(1);
		// Frames 1 and 2 go to the bottom-left and bottom-right corners. The pointer handlers test
		// these same rectangles and map them to KEY_NUM4 and KEY_NUM6.
		spriteControls.setPosition(0, screenH - 2 * AdsHeightDisplacement
				- 50 - imgControl.getHeight());
		spriteControls.paint(g);
		spriteControls.setFrame(2);
		spriteControls.setPosition(screenW - imgControl.getWidth() / 5,
				screenH - 2 * AdsHeightDisplacement - 50 - imgControl.getHeight());
		spriteControls.paint(g);

	}

	/*
	 * set world
	 */
	public void setWorld(GraphicsWorld world) {
		// Supplying a world clears the stop flag that end sets.
		stopped = false;
		this.world = world;
	}

	/*
	 * end stop simulation Thread.
	 */
	public synchronized void end() {
		stopped = true;
	}


	// for displaying the best and current score after the game is played
	void drawResultPage(Graphics g) {
		// These flags are cleared on every draw. The page stays up for as long as drawResult is
		// true, and only resetObjects clears it.
		gameOver = false;
		beginGame = false;
		pauseGame = false;

		if (score > MAXscore)
			MAXscore = score;
		g.setFont(ResultFont);
		g.setColor(255, 255, 255);

		g.drawString("Your Best Score is :", screenW / 2, screenH / 2
				- (3 * ResultFont.getHeight()), Graphics.TOP
				| Graphics.HCENTER);
		 
		g.drawString(String.valueOf((int) MAXscore), screenW / 2, screenH
				/ 2 - (2 * ResultFont.getHeight()), Graphics.TOP | Graphics.HCENTER);
		g.drawString("Your Current Score is :", screenW / 2, screenH / 2
				- (ResultFont.getHeight()), Graphics.TOP | Graphics.HCENTER);
		
		
		g.drawString(String.valueOf((int) score),
				 screenW / 2, screenH / 2, Graphics.TOP
				| Graphics.HCENTER);

		// Placed above the ad image, so it relies on LevelCanvas.adImg having been set.
		g.drawString("Press Back to Play Again", screenW / 2, screenH
				- (LevelCanvas.adImg.getHeight() + ResultFont.getHeight()),
				Graphics.TOP | Graphics.HCENTER);

		drawAds(g);
	}

	void drawBack(Graphics g) {
		// Anchored at the bottom-right corner. pointerPressed and pointerReleased test the same
		// rectangle.
		g.drawImage(LoadingCanvas.back, screenW
				- LoadingCanvas.back.getWidth(), screenH
				- LoadingCanvas.back.getHeight(), Graphics.TOP
				| Graphics.LEFT);
	}

	public void tick() {
		// move bodies and set sleep if below velocity thresholds
		if (world != null)
			world.tick();
		// Once play has begun the ready banner shows for 50 ticks; the game-over banner shows
		// for 50 ticks, then the result page follows.
		if (beginGame && boolForReady && ++bannerTicks >= 50)
			boolForReady = false;
		// bannerTicks is shared with the ready banner. An enemy hit resets it to 0, so the
		// game-over count starts fresh.
		if (gameOver && ++bannerTicks >= 50) {
			gameOver = false;
			drawResult = true;
		}
		// paint this into being
		repaint();
	}

	public void keyPressedMenu(int keyCode) {

		switch (keyCode) {
		case -7:
			HandleRightSoft();
			break;

		case -6:
			HandleLeftSoft();
			break;

		case -5:
			HandleOKKey();
			break;

		case -2:
			HandleDown();
			break;

		case -1:
			HandleUp();
			break;

		// 2 and 8 raise and lower gravity by equal steps.
		case KEY_NUM2:
			// Adds 2.0 to the gravity length. boolforUp stays set until keyReleased clears it, and
			// that happens only while beginGame is true.
			scaleGravity(0x20000);
			boolforUp = true;
			break;

		case KEY_NUM4:
			// 10 and 350 degrees turn the gravity by the same amount in opposite directions.
			turnGravity(10);
			break;

		case KEY_NUM6:
			turnGravity(350);
			break;

		case KEY_NUM8:
			scaleGravity(-0x20000);
			boolforDown = true;
			break;

		default:
			break;
		}
	}

	// This methods watches all key presses by the player. Key codes are give in
	// the signature
	protected void keyPressed(int keyCode) {

		// Ignored while the orientation differs. Every accepted press repaints.
		if (screen_size == true) {
			// if we are on first screen
			if (CurrentScreen == GScreen) {
				// goes to set key press for menu screen

				keyPressedMenu(keyCode);

			} else if (CurrentScreen != RScreen) {
				// every other screen except the result screen is the full screen ad
				fsa.keyPressed(keyCode);
			}
			repaint();
		}

	}

	protected void keyReleased(int keyCode) {
		if (screen_size == true) {
			if (beginGame == true) {
				// Only the 2 and 8 keys carry state, clearing the held flags that HandleKeys
				// reads. The other cases do nothing.
				switch (keyCode) {
				case -2:
					break;

				case -1:
					break;

				case -5:
					break;

				case -6:
					break;

				case -7:
					break;

				case KEY_NUM4:
					break;

				case KEY_NUM6:
					break;

				case KEY_NUM0:
					break;

				case KEY_NUM2:
					boolforUp = false;
					break;

				case KEY_NUM8:
					boolforDown = false;
					break;

				default:
					break;
				}
			}
		}

	}

	private void HandleUp() {

		// The play check happens before wrapping. For example, with the range 0 to 2, pressing up
		// at 0 gives -1, which pauses play and then wraps to 2.
		selectedMenu -= 1;
		if (selectedMenu != MaxMenuItem) {
			beginGame = false;

			pauseGame = true;
		}
		if (selectedMenu == MaxMenuItem) {
			beginGame = true;
			pauseGame = false;
		}

		if (selectedMenu < selectedMenuMinValue) {
			selectedMenu = selectedMenuMaxValue;

		}
	}

	private void HandleDown() {

		// Pressing down at the top of the range, for example 2 to 3, pauses play and then wraps to
		// the minimum.
		selectedMenu += 1;
		if (selectedMenu != MaxMenuItem) {
			beginGame = false;

			pauseGame = true;
		}
		if (selectedMenu == MaxMenuItem) {
			beginGame = true;
			pauseGame = false;
		}

		if (selectedMenu > selectedMenuMaxValue) {
			selectedMenu = selectedMenuMinValue;

		}

	}

	public void HandleKeys() {

		// Moves one frame per call and stays within 0..4. A value that is already out of range is
		// clamped first.
		if (boolforUp == true) {

			if (frame > 4)
				frame = 4;

			if (frame < 4)
				frame++;
		}
		if (boolforDown == true) {

			if (frame < 1)
				frame = 0;

			if (frame > 0)
				frame--;
		}

	}

	private void HandleOKKey() {
		// The first and last index are the ad slots; OK there opens the slot's URL instead of
		// starting play. The last is the top ad slot.
		if (selectedMenu == MaxMenuItem + 1) {
			beginGame = false;
			openTopURL();
		} else if (selectedMenu == 0) {
			beginGame = false;
			openBottomURL();
		} else
			beginGame = true;
	}

	void HandleLeftSoft() {
	}

	/**
	 * Stops play before handing control back to the level screen.
	 */
	void HandleRightSoft() {
		beginGame = false;
		AppMidlet.StartLevelScreen();
	}

	private void turnGravity(int degrees) {
		// degrees converted to the fixed point angle used by FXMatrix
		FXMatrix rotation = FXMatrix.createRotationMatrix((int) (degrees
				* 52707178L / 180L));
		world.setGravity(rotation.mult(world.getGravity()));
	}

	private void scaleGravity(int amountFX) {
		// Works on the vector returned by getGravity in place. It divides the vector to unit
		// length, then multiplies by the new length, which is clamped between 0 and 8.0. For
		// example, a length of 2.0 plus 0x20000 gives 4.0.
		int lengthFX = world.getGravity().lengthFX();
		if (lengthFX > 0) {
			world.getGravity().divideByFX(lengthFX);
			int newlengthFX = lengthFX + amountFX;
			newlengthFX = Math.max(0, newlengthFX);
			newlengthFX = Math.min(8 << 16, newlengthFX);
			world.getGravity().multFX(newlengthFX);
		} else if (amountFX > 0) {
			world.setGravity(new FXVector(0, amountFX));
		}
	}

	//for ads starts here.
	public void adsReceived(Vector vector) {

		// Element 0 is the image and element 1 is its URL. Both ad slots get the same pair.
		LevelCanvas.adImg = ((Image) vector.elementAt(0));
		LevelCanvas.adURL = ((String) vector.elementAt(1));

		LevelCanvas.adImg1 = ((Image) vector.elementAt(0));
		LevelCanvas.adURL1 = ((String) vector.elementAt(1));
		// A missing image falls back to tempImg together with a fixed URL.
		if (LevelCanvas.adImg == null) {

			LevelCanvas.adImg = tempImg;
			LevelCanvas.adURL = "http://www.studio.example/";
		}
		if (LevelCanvas.adImg1 == null) {

			LevelCanvas.adImg1 = tempImg;
			LevelCanvas.adURL1 = "http://www.studio.example/";
		}
		repaint();
	}

	public void adsReceivedError(int i) {

		try {
			// On an error, both slots fall back to tempImg and the same URL.
			LevelCanvas.adImg = tempImg;
			LevelCanvas.adImg1 = tempImg;
			LevelCanvas.adURL = "http://www.studio.example/";
			LevelCanvas.adURL1 = "http://www.studio.example/";
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	private void drawAds(Graphics g) {

		try {
			// Either ad slot being selected draws the same highlight, a rectangle starting 2
			// pixels above the ad image. Any exception skips the rest of the ad drawing.
			if (selectedMenu == 0) {
				g.setColor(246, 234, 46);

				g.fillRect(0, screenH - 50 - 2 + AdsHeightDisplacement,
						LevelCanvas.adImg1.getWidth(),
						LevelCanvas.adImg1.getHeight());
			}
			if (selectedMenu == (MaxMenuItem + 1)) {
				g.setColor(246, 234, 46);
				g.fillRect(0, screenH - 50 - 2 + AdsHeightDisplacement,
						LevelCanvas.adImg1.getWidth(),
						LevelCanvas.adImg1.getHeight());

			}
			if (isAdsOn[1]) {
				g.drawImage(LevelCanvas.adImg, 0, screenH - 50
						+ AdsHeightDisplacement, Graphics.TOP | Graphics.LEFT);
			}
		} catch (Exception e) {
		}
	}

	protected void pointerPressed(int x, int y) {
		if (screen_size == true) {

			// Taps on the result screen and on the full-screen ad do nothing here.
			if (CurrentScreen == GScreen) {
				calculateSelectionitem(x, y);
			} else if (CurrentScreen == RScreen) {
			}
		}

	}
	 void calculateSelectionitem(int x, int y) {
		// Set before the region tests, so any tap on the game screen starts play. The first region
		// that matches wins.
		beginGame = true;
		pauseGame = false;

		if (x > screenW - LoadingCanvas.back.getWidth()
				&& y > screenH - LoadingCanvas.back.getHeight()) {
			// back button is handled in pointerReleased
		}

		else if ((y >= screenH - 50 + AdsHeightDisplacement)) {
			System.out.println("Bottum ADS");

			// OK is dispatched with the selection as it stands, and the top slot is selected only
			// afterwards. A second tap on the bar is the one that reaches openTopURL.
			keyPressed(-5);
			pauseGame = true;
			selectedMenu = MaxMenuItem + 1;
		} else if (x > 0
				&& x < imgControl.getWidth() / 5
				&& y < (screenH - 50 - AdsHeightDisplacement)
				&& y >= (screenH - 50 - 2 * AdsHeightDisplacement - imgControl
						.getHeight())) {
			keyPressedMenu(KEY_NUM4);
		}

		else if (x > screenW - imgControl.getWidth() / 5
				&& y < (screenH - 50 - AdsHeightDisplacement)
				&& y >= (screenH - 50 - 2 * AdsHeightDisplacement - imgControl
						.getHeight())) {
			keyPressedMenu(KEY_NUM6);
		}

		else if (x > spriteRegulator.getWidth()
				&& x < screenW / 2 - spriteRegulator.getWidth()
				&& y > 50 - AdsHeightDisplacement
				&& y < 50 - AdsHeightDisplacement + imgRegulator.getHeight()) {
			keyPressedMenu(KEY_NUM2);
		}

		else if (x > screenW / 2 + spriteRegulator.getWidth() && x < screenW
				&& y > 50 - AdsHeightDisplacement
				&& y < 50 - AdsHeightDisplacement + imgRegulator.getHeight()) {
			keyPressedMenu(KEY_NUM8);
		}

		else {
			// A tap anywhere else selects the play item.
			selectedMenu = 1;
			pauseGame = false;
		}
		repaint();
	}

	protected void pointerReleased(int x, int y) {
		if (screen_size == true) {
			if (CurrentScreen == GScreen || CurrentScreen == RScreen) {
				// These are the same regions that pointerPressed tests. Releasing one clears the
				// matching held flag. Releasing on the back button stops play and returns to the
				// level screen.
				if (x > screenW - LoadingCanvas.back.getWidth()
						&& y > screenH - LoadingCanvas.back.getHeight()) {

					beginGame = false;
					AppMidlet.StartLevelScreen();
				}

				else if (x > 0
						&& x < imgControl.getWidth() / 5
						&& y < (screenH - 50 - AdsHeightDisplacement)
						&& y >= (screenH - 50 - 2 * AdsHeightDisplacement - imgControl
								.getHeight())) {
					keyReleased(KEY_NUM4);
				}

				else if (x > screenW - imgControl.getWidth() / 5
						&& y < (screenH - 50 - AdsHeightDisplacement)
						&& y >= (screenH - 50 - 2 * AdsHeightDisplacement - imgControl
								.getHeight())) {
					keyReleased(KEY_NUM6);
				}

				else if (x > spriteRegulator.getWidth()
						&& x < screenW / 2 - spriteRegulator.getWidth()
						&& y > 50 - AdsHeightDisplacement
						&& y < 50 - AdsHeightDisplacement
								+ imgRegulator.getHeight()) {
					keyReleased(KEY_NUM2);
				}

				else if (x > screenW / 2 + spriteRegulator.getWidth()
						&& x < screenW
						&& y > 50 - AdsHeightDisplacement
						&& y < 50 - AdsHeightDisplacement
								+ imgRegulator.getHeight()) {
					keyReleased(KEY_NUM8);
				}

			} else
				fsa.pointerReleased(x, y);
		}
	}

	void openBottomURL() {

		try {
			// Opens the bottom slot's URL. Any failure is ignored.
			AppMidlet.platformRequest(LevelCanvas.adURL1);
		} catch (Exception ee) {
		}
	}

	void openTopURL() {
		try {
			AppMidlet.platformRequest(LevelCanvas.adURL);
		} catch (Exception ee) {
		}
	}

	public void startTimer()
	{

	// The null check keeps one timer per canvas. The task first runs after 40 ms and then every 40
	// ms.
	if(GameTimer ==null)
	{

	GameTimer =new Timer();
	GameTimer.schedule(new GameAnimation(this),40,40);

	}
	}

}
