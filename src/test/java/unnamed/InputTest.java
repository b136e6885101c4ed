/*
 * Checks Input's per-frame key rules. pollKeys takes one frame's GameCanvas key bitmask plus any
 * queued key codes. isPressed then reports a key only on the frame it went down.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.game.GameCanvas;

import org.junit.Before;
import org.junit.Test;

/** The key rules: a press counts on its first frame only, and digits come from codes and keys. */
public class InputTest
{
	@Before
	public void reset()
	{
		// Input keeps static state, so each test starts cleared.
		Input.reset();
	}

	@Test
	public void pressedOnFirstFrameOnly()
	{
		Input.pollKeys(GameCanvas.FIRE_PRESSED);
		assertTrue(Input.isPressed(Input.ACTION_FIRE));
		Input.pollKeys(GameCanvas.FIRE_PRESSED);
		assertFalse("a held key", Input.isPressed(Input.ACTION_FIRE));
		// A poll with no keys releases FIRE, so the next poll counts it as a new press.
		Input.pollKeys(0);
		Input.pollKeys(GameCanvas.FIRE_PRESSED);
		assertTrue("pressed again", Input.isPressed(Input.ACTION_FIRE));
	}

	@Test
	public void digitsFromCodesAndGameKeys()
	{
		for (int digit = 0; digit <= 9; digit++)
		{
			// A queued code of 48 plus the digit presses that digit on the next poll only.
			Input.queueKey(48 + digit);
			Input.pollKeys(0);
			assertTrue("code " + (48 + digit), Input.isPressed(digit));
			Input.pollKeys(0);
			assertFalse("an event counts once", Input.isPressed(digit));
		}
		Input.queueKey(-5);
		Input.pollKeys(0);
		for (int key = 0; key < Input.keyCount; key++) assertFalse("other codes are dropped", Input.isPressed(key));

		// Game keys also press digits: UP sets KEY_2, GAME_A KEY_1 and GAME_B KEY_3.
		Input.pollKeys(GameCanvas.UP_PRESSED);
		assertTrue(Input.isPressed(Input.ACTION_UP));
		assertTrue("UP counts as digit 2", Input.isPressed(Input.KEY_2));
		Input.pollKeys(GameCanvas.GAME_A_PRESSED);
		assertTrue("GAME_A counts as digit 1", Input.isPressed(Input.KEY_1));
		Input.pollKeys(GameCanvas.GAME_B_PRESSED);
		assertTrue("GAME_B counts as digit 3", Input.isPressed(Input.KEY_3));
	}
}
