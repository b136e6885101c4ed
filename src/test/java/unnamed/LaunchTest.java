/*
 * Launches the real MIDlet and checks its timing: the logo is still shown 2.5 s after launch, then
 * the title GameScene appears with a PressStartScreen and moving tiles.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import main.CrazyBuzz;

/** The logo shows for 3 s, then the scrolling tiles and "Pressiona ACCION". */
public class LaunchTest
{
	@Test
	public void logoThenTitleScene()
	{
		long started = System.currentTimeMillis();
		Phone.launch();
		assertTrue(GameState.midlet instanceof CrazyBuzz);
		// The origin centres a 128-pixel square; a 240-pixel-wide screen gives originX 120 - 64 =
		// 56.
		assertEquals(GameState.screenWidth / 2 - 64, GameState.originX);
		assertEquals(GameState.screenHeight / 2 - 64, GameState.originY);
		Phone.waitFor("the logo", 1000, () -> Phone.current() instanceof LogoScreen);
		// The wait is measured from before launch, so the check falls 2.5 s after the start.
		Phone.sleep(started + 2500 - System.currentTimeMillis());
		assertTrue("the logo stays for 3 s", Phone.current() instanceof LogoScreen);

		Phone.waitFor("the title scene", 2000, () -> Phone.current() instanceof GameScene);
		assertNotNull(Phone.waitFor(PressStartScreen.class));
		Background2 tiles = (Background2) Phone.find(Background2.class);
		int x = tiles.x;
		// Two reads of x, 300 ms apart, must differ.
		Phone.sleep(300);
		assertTrue("the tiles scroll", tiles.x != x);
	}
}
