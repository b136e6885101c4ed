/*
 * Checks four engine rules against the running game. EntityList keeps entities from highest depth
 * down and puts a newer entity ahead of older ones of equal depth. Removal matches on the held
 * entity, and poll takes from the head. The scene stack's push, replace and pop move the shown
 * screen. randomInt stays in range.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/** The engine's rules: entity order and removal, the scene stack and the random range. */
public class EngineTest
{
	/**
	 * Phone.start launches the whole MIDlet and waits for its title scene, once for all tests in
	 * this class.
	 */
	@BeforeClass
	public static void start()
	{
		// Rooms and entities need the phone's display.
		Phone.start();
	}

	@Test
	public void entitiesFromHighestDepthAndRemovedByIdentity()
	{
		GameRoom room = new GameRoom();
		EntityList list = new EntityList();
		Entity low = new Entity(room, 0, 0, -5);
		Entity high = new Entity(room, 0, 0, 10);
		Entity middle = new Entity(room, 0, 0, 0);
		Entity newerHigh = new Entity(room, 0, 0, 10);
		list.add(low);
		list.add(high);
		list.add(middle);
		list.add(newerHigh);
		// Depth 10 comes before 0, and 0 before -5; of the two at depth 10, newerHigh was added
		// later and so comes first.
		assertOrder(list, new Entity[] { newerHigh, high, middle, low });

		// Each removal passes a fresh ListNode, so the list must find the node by the entity it
		// wraps, not by the node object.
		list.removeNode(new ListNode(low));
		list.removeNode(new ListNode(high));
		assertOrder(list, new Entity[] { newerHigh, middle });
		Entity lowest = new Entity(room, 0, 0, -10);
		list.add(lowest);
		assertOrder(list, new Entity[] { newerHigh, middle, lowest });

		// poll takes from the head, and an empty list gives null.
		assertSame(newerHigh, list.poll().entity);
		assertSame(middle, list.poll().entity);
		assertSame(lowest, list.poll().entity);
		assertNull(list.poll());
	}

	/**
	 * Needs a non-empty list, since the tail walk starts at first.
	 */
	private static void assertOrder(EntityList list, Entity[] expected)
	{
		ListNode node = list.first;
		for (int i = 0; i < expected.length; i++, node = node.next) assertSame("entity " + i, expected[i], node.entity);
		assertNull(node);
		ListNode last = list.first;
		while (last.next != null) last = last.next;
		// The tail pointer must still be right after removals from both ends.
		assertSame("last is the last node", last, list.last);
	}

	@Test
	public void sceneStackReplacesAndPops()
	{
		final GameRoom first = new GameRoom(), second = new GameRoom(), third = new GameRoom();
		SceneManager.init(SceneManager.display);
		SceneManager.push(first);
		SceneManager.push(second);
		// replace swaps the top entry, so the stack ends as first, third and top stays at 1.
		SceneManager.replace(third);
		assertEquals(1, SceneManager.top);
		assertSame(first, SceneManager.stack[0]);
		assertSame(third, SceneManager.stack[1]);
		// The display changes after the call returns, so the test polls for it.
		Phone.waitFor("the replacing scene", 2000, () -> Phone.current() == third);

		assertSame(third, SceneManager.pop());
		Phone.waitFor("the scene below", 2000, () -> Phone.current() == first);
		// Popping the last scene empties the stack, giving null and top -1.
		assertNull("nothing remains below", SceneManager.pop());
		assertEquals(-1, SceneManager.top);
	}

	@Test
	public void randomIntStaysBelowMax()
	{
		boolean[] seen = new boolean[5];
		for (int i = 0; i < 1000; i++)
		{
			int r = ResourceLoader.randomInt(5);
			assertTrue("got " + r, r >= 0 && r < 5);
			seen[r] = true;
		}
		// Each of 0 to 4 must turn up at least once in the 1000 draws.
		for (int i = 0; i < 5; i++) assertTrue("never got " + i, seen[i]);
	}
}
