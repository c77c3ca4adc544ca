/*
 * Checks the ad band and the full-screen ad on the game canvas. Device starts level 1 for each
 * test, and the test then reads one pixel of an off-screen paint or the next URL the host was
 * asked to open.
 */
package classes;

import static org.junit.Assert.*;

import org.junit.Test;

import ads.AdNetwork;

/**
 * The ad band and the full-screen ad, at 240 x 320.
 */
public class AdsTest {

	/**
	 * BANNER is the ad network's fill colour without its alpha byte, which Device.paint masks off.
	 */
	static final int BANNER = 0x4600C8, HOUSE = 0x800080, FULL_SCREEN_AD = 0xFF96C8;

	static int band(SimulationCanvas game) {
		return Device.paint(game::paint)[300 * 240 + 100];
	}

	@Test
	public void theDeliveredBannerIsDrawnInTheBand() throws Exception {
		assertEquals(BANNER, band(Device.level(1)));
	}

	@Test
	public void withNoAdTheHouseBannerAndTheStudioURLStandIn() throws Exception {
		SimulationCanvas game = Device.level(1);
		// Banners are fetched only in requestAds, so it runs again with noad set. The finally
		// block runs it once more without noad, so later tests get the delivered banner back.
		System.setProperty("noad", "true");
		try {
			PhysEngineSample.instance.requestAds();
			assertEquals(HOUSE, band(game));
			assertEquals("http://www.studio.example/", LevelCanvas.adURL);
		} finally {
			System.clearProperty("noad");
			PhysEngineSample.instance.requestAds();
		}
	}

	@Test
	public void selectOnEitherAdSlotRequestsTheBannersURL() throws Exception {
		SimulationCanvas game = Device.level(1);
		// Emptied first so that requested returns only URLs opened in this test.
		Device.messages.clear();
		game.keyPressed(-2);
		game.keyPressed(-5);
		assertEquals(AdNetwork.BANNER_URL, Device.requested());
		game.keyPressed(-1);
		game.keyPressed(-1);
		assertEquals(0, game.selectedMenu);
		game.keyPressed(-5);
		assertEquals(AdNetwork.BANNER_URL, Device.requested());
		game.keyPressed(-2);
		assertTrue(SimulationCanvas.beginGame);
	}

	@Test
	public void theFullScreenAdOpensWithANewLevelAndClosesWithBack() throws Exception {
		SimulationCanvas game = Device.level(1);
		// startLevel left selectedLevel at 1, so SELECT restarts level 1 and reopens the
		// full-screen ad. The later tap at 235, 315 falls on the back button's corner and closes
		// it.
		game.levelCanvas.keyPressed(-5);
		assertEquals(FULL_SCREEN_AD, Device.paint(game::paint)[120 * 240 + 120]);
		Device.messages.clear();
		game.keyPressed(-5);
		assertEquals(AdNetwork.BANNER_URL, Device.requested());
		game.pointerReleased(235, 315);
		assertEquals(SimulationCanvas.GScreen, SimulationCanvas.CurrentScreen);
		assertEquals(GameTest.READY, Device.paint(game::paint)[110 * 240 + 120]);
	}
}
