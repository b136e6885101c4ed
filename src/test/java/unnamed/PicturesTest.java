/*
 * Three DOWNs from the first option reach the fourth, which opens ExplosionEffect. Its frame
 * counts the pictures 0 to 2, and a fourth FIRE returns to MainMenu.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

/** Option 3 shows the three pictures, one FIRE each, then the main menu again. */
public class PicturesTest
{
	@Test
	public void threePicturesThenMainMenu()
	{
		Phone.openMainMenu();
		for (int i = 0; i < 3; i++) Phone.pressAction(Canvas.DOWN);
		Phone.pressAction(Canvas.FIRE);
		ExplosionEffect pictures = (ExplosionEffect) Phone.waitFor(ExplosionEffect.class);
		assertEquals(0, pictures.frame);
		Phone.pressAction(Canvas.FIRE);
		// press waits 400 ms, long enough for the frame to have advanced.
		assertEquals(1, pictures.frame);
		Phone.pressAction(Canvas.FIRE);
		assertEquals(2, pictures.frame);
		Phone.pressAction(Canvas.FIRE);
		Phone.waitFor(MainMenu.class);
		assertNull(Phone.find(ExplosionEffect.class));
	}
}
