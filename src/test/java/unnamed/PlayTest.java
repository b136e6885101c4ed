/*
 * Starts a round with digit 1 and leaves the first play-again menu with LEFT then FIRE. Then it
 * plays two rounds in one room with FIRE and leaves with RIGHT then FIRE. The last step checks
 * that replacing the room threw nothing on the game's threads.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import javax.microedition.lcdui.Canvas;
import javax.microedition.media.Player;

import org.junit.Test;

/**
 * A round flies until the alarm, ends in the play-again menu, and yes plays another
 * in the same room.
 */
public class PlayTest
{
	/** Digit 1 on the phone, which MainMenu takes as a confirm. */
	static final int KEY_ONE = 49;

	@Test
	public void roundsEndInPlayAgainMenu() throws Exception
	{
		Phone.openMainMenu();
		Phone.press(KEY_ONE);
		Phone.waitFor(GameOverMenu.class);
		Phone.pressAction(Canvas.LEFT);
		Phone.pressAction(Canvas.FIRE);
		Phone.waitFor("the title scene with the main menu", 3000,
			() -> Phone.current() instanceof GameScene && Phone.find(MainMenu.class) != null);

		Phone.press(KEY_ONE);
		Phone.waitFor(GameOverMenu.class);
		GameRoom room = (GameRoom) Phone.current();
		assertNotNull(Phone.find(Background.class));
		assertNotNull(Phone.find(Background2.class));
		assertNotNull(Phone.find(BuzzSprite.class));
		// The tune's Player is read once by reflection and reused in both rounds.
		Player upTune = Phone.upTune();
		for (int round = 0; round < 2; round++)
		{
			Phone.pressAction(Canvas.FIRE);
			// FIRE on the play-again menu starts the round, and the up tune starts with it.
			Phone.waitFor("the up tune", 2000, () -> upTune.getState() == Player.STARTED);
			assertEquals(BuzzSprite.stateFlying, BuzzSprite.state);
			assertNull(Phone.find(GameOverMenu.class));
			// Still flying after 29 s, then the alarm within 31 s more, so each round lasts at
			// least about 29 s.
			Phone.sleep(29000);
			assertEquals("no alarm before 30 s", BuzzSprite.stateFlying, BuzzSprite.state);
			Phone.waitFor("the alarm", 31000, () -> BuzzSprite.state == BuzzSprite.stateHit);
			// The hit stops the up tune.
			assertNotEquals("the up tune stops", Player.STARTED, upTune.getState());
			Phone.waitFor(GameOverMenu.class);
			assertEquals(BuzzSprite.stateIdle, BuzzSprite.state);
			// A round played again keeps the same room.
			assertEquals(room, Phone.current());
		}
		Phone.pressAction(Canvas.RIGHT);
		Phone.pressAction(Canvas.FIRE);
		Phone.waitFor("the main menu", 3000, () -> Phone.current() instanceof GameScene && Phone.find(MainMenu.class) != null);
		// Half a second gives the replaced room's threads time to end, so Phone.crash would catch
		// their exception.
		Phone.sleep(500);
		assertNull("a replaced room ends without an exception", Phone.crash);
	}
}
