/*
 * Opens VolumeMenu from the third option. It checks that volume stays clamped to 0..100 in steps
 * of 10 and that "MUDO" shows at 0. Then it starts a round and reads the level the up tune plays
 * at.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Canvas;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

import org.junit.Test;

/** The volume menu moves in steps of 10 within 0..100, and the tunes play at its level. */
public class VolumeTest
{
	@Test
	public void volumeStepsMuteAndReachesTheTunes() throws Exception
	{
		Phone.openMainMenu();
		Phone.pressAction(Canvas.DOWN);
		Phone.pressAction(Canvas.DOWN);
		Phone.pressAction(Canvas.FIRE);
		VolumeMenu menu = (VolumeMenu) Phone.waitFor(VolumeMenu.class);
		assertEquals("50%", menu.label);

		// Six steps down from 50 would give -10, so 0 shows the lower clamp.
		for (int i = 0; i < 6; i++) Phone.pressAction(Canvas.LEFT);
		assertEquals(0, VolumeMenu.volume);
		assertEquals("MUDO", menu.label);
		// Twelve steps up from 0 would give 120, so 100 shows the upper clamp.
		for (int i = 0; i < 12; i++) Phone.pressAction(Canvas.RIGHT);
		assertEquals(100, VolumeMenu.volume);
		Phone.pressAction(Canvas.LEFT);
		Phone.pressAction(Canvas.LEFT);
		// The label may update on a later frame, hence the pause.
		Phone.sleep(200);
		assertEquals("80%", menu.label);

		// FIRE returns to MainMenu, FIRE on its first option opens the play-again menu, and FIRE
		// there starts the round.
		Phone.pressAction(Canvas.FIRE);
		Phone.waitFor(MainMenu.class);
		Phone.pressAction(Canvas.FIRE);
		Phone.waitFor(GameOverMenu.class);
		Phone.pressAction(Canvas.FIRE);
		final Player upTune = Phone.upTune();
		Phone.waitFor("the up tune", 2000, () -> upTune.getState() == Player.STARTED);
		Phone.sleep(200);
		// Two steps down from 100 give 80, which must reach the MidiPlayer's VolumeControl.
		assertEquals(80, ((VolumeControl) upTune.getControl("VolumeControl")).getLevel());
	}
}
