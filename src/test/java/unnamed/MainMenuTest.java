package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

/** FIRE on the title opens the main menu, whose cursor wraps around. */
public class MainMenuTest
{
	@Test
	public void fireOpensMenuAndUpWrapsToLastOption()
	{
		Phone.openMainMenu();
		assertNull(Phone.find(PressStartScreen.class));

		Phone.pressAction(Canvas.UP);
		Phone.pressAction(Canvas.FIRE);
		assertNotNull("UP on the first option selects the last, the pictures", Phone.waitFor(ExplosionEffect.class));
		assertNull(Phone.find(MainMenu.class));
	}
}
