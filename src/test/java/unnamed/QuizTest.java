package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Form;

import org.junit.Test;

/**
 * Keys 1 to 3 answer for their food slot; the animal's own food brings a new question and
 * any other ends the round in the play-again menu. The quiz survives its room being hidden and
 * shown again, as by a call.
 */
public class QuizTest
{
	@Test
	public void rightFoodAsksAgainWrongFoodEndsRound()
	{
		Phone.openMainMenu();
		Phone.pressAction(Canvas.DOWN);
		Phone.pressAction(Canvas.FIRE);
		final MonkeySelector quiz = (MonkeySelector) Phone.waitFor(MonkeySelector.class);
		assertEquals(ContinueLevel.class, Phone.current().getClass());
		assertEquals(GameState.originX + 84, GameLevel.player.x);
		final GameRoom room = (GameRoom) Phone.current();
		Phone.display.setCurrent(new Form("call"));
		Phone.waitFor("the room to be hidden", 2000, () -> !room.shown);
		Phone.sleep(500);
		Phone.display.setCurrent(room);
		Phone.waitFor("the room to be shown again", 2000, () -> room.shown);
		Phone.sleep(500);
		Phone.pressAction(Canvas.FIRE);

		boolean sideSlotAnswered = false;
		for (int question = 0; question < 12 && !sideSlotAnswered; question++)
		{
			Phone.waitFor("the question", 4000, () -> MonkeySelector.stage == MonkeySelector.stageSelect);
			int slot = quiz.selectedSlot;
			checkBoard(quiz, slot);
			Phone.press(49 + slot);
			Phone.waitFor("a new question", 1000, () -> MonkeySelector.stage == MonkeySelector.stageShow);
			sideSlotAnswered = slot != 1;
		}
		Phone.waitFor("the question", 4000, () -> MonkeySelector.stage == MonkeySelector.stageSelect);
		Phone.press(49 + (quiz.selectedSlot + 1) % 3);
		Phone.waitFor("the alarm", 1000, () -> BuzzSprite.state == BuzzSprite.stateHit);
		Phone.waitFor(GameOverMenu.class);
		assertEquals(BuzzSprite.stateIdle, BuzzSprite.state);
	}

	/** The animal's own food lies in the selected slot, beside two other foods. */
	private static void checkBoard(MonkeySelector quiz, int slot)
	{
		int animal = 0;
		while (quiz.animalImages[animal] != quiz.choiceImages[3]) animal++;
		assertSame(quiz.foodImages[animal], quiz.choiceImages[slot]);
		assertNotSame(quiz.choiceImages[0], quiz.choiceImages[1]);
		assertNotSame(quiz.choiceImages[1], quiz.choiceImages[2]);
		assertNotSame(quiz.choiceImages[0], quiz.choiceImages[2]);
	}
}
