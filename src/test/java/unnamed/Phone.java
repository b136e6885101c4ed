package unnamed;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.media.Player;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the real MIDlet in MicroEmulator's headless runner and plays it through the phone's keys.
 */
final class Phone
{
	interface Condition
	{
		boolean holds();
	}

	static DisplayAccess display;

	/** The first exception that ended one of the game's threads, or null. */
	static Throwable crash;

	/** Starts main.CrazyBuzz as the phone does. */
	static void launch()
	{
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
			if (crash == null) crash = e;
			e.printStackTrace();
		});
		Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", "main.CrazyBuzz" });
		display = MIDletBridge.getMIDletAccess().getDisplayAccess();
	}

	/** Starts the game and waits until the logo has given way to the title scene. */
	static void start()
	{
		launch();
		waitFor("the title scene", 10000, () -> display.getCurrent() instanceof GameScene);
	}

	/** Starts the game and presses FIRE on the title, which opens the main menu. */
	static void openMainMenu()
	{
		start();
		pressAction(Canvas.FIRE);
		waitFor(MainMenu.class);
	}

	/** The up tune of the shown level's music. */
	static Player upTune() throws Exception
	{
		Field field = AlarmMusic.class.getDeclaredField("upPlayer");
		field.setAccessible(true);
		return (Player) field.get(find(AlarmMusic.class));
	}

	static Displayable current()
	{
		return display.getCurrent();
	}

	/** The phone's key code for a game action, such as Canvas.FIRE. */
	static int key(int gameAction)
	{
		return ((Canvas) current()).getKeyCode(gameAction);
	}

	/** Presses and releases a key, long enough for one frame of the game to see it. */
	static void press(int code)
	{
		display.keyPressed(code);
		sleep(150);
		display.keyReleased(code);
		sleep(250);
	}

	static void pressAction(int gameAction)
	{
		press(key(gameAction));
	}

	/** The first entity of a type in the shown room, or null. */
	static Entity find(Class type)
	{
		for (ListNode node = ((GameRoom) current()).entities.first; node != null; node = node.next)
		{
			if (type.isInstance(node.entity)) return node.entity;
		}
		return null;
	}

	static void waitFor(String what, long millis, Condition condition)
	{
		long end = System.currentTimeMillis() + millis;
		while (!condition.holds())
		{
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
			sleep(20);
		}
	}

	/** Waits until the shown room holds an entity of the type, and returns it. */
	static Entity waitFor(final Class type)
	{
		waitFor(type.getSimpleName(), 5000, () -> current() instanceof GameRoom && find(type) != null);
		return find(type);
	}

	static void sleep(long millis)
	{
		try
		{
			Thread.sleep(millis);
		}
		catch (InterruptedException e)
		{
			throw new RuntimeException(e);
		}
	}
}
