/*
 * Runs a matching quiz: an animal image is shown with three food images, and the player must press
 * the key for the slot that holds the food whose index equals the animal's. The static stage moves
 * from stageReset to stageShow, which reshuffles every frame until timers[0] reads 0. It then
 * passes through stageHide, which draws the final set, to stageSelect, which waits for a key. A
 * right key starts a new round; a wrong one sets AlarmMusic.state to stateAlarmPending and stops
 * at stageDone, where nothing is painted.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class MonkeySelector extends Entity
{
	public Image[] animalImages = new Image[5], foodImages = new Image[5];

	public Image boardImage, choiceImages[];

	/**
	 * Top-left offsets from x, y for the three food slots and, at index 3, for the animal.
	 */
	public int[][] choicePositions = new int[4][2];

	public int selectedSlot;

	public static int stageSelect = 0, stageDone = 1, stageShow = 2, stageHide = 3,
			stagePick = 4, stageReset = 5;

	public static int stage;

	public MonkeySelector(GameRoom roomParam)
	{
		super(roomParam, GameState.originX, GameState.originY, -5);
		choiceImages = new Image[4];
		initPositions();
		stage = stageDone;
	}

	public final void lateUpdate()
	{
		if (timers[0] == 0 && stage == stageShow)
		{
			stage = stageHide;
		}
	}

	public final void update()
	{
		if (stage == stageReset)
		{
			stage = stageShow;
			// stageShow is handled in the same call, so the first shuffle happens on the frame the
			// round resets.
			timers[0] = 15;
		}
		if (stage == stageShow)
		{
			pickChoices();
		}
		if (stage == stageHide)
		{
			pickChoices();
			stage = stageSelect;
		}
		if (stage != stageSelect)
		{
			return;
		}
		// a wrong answer sets off the alarm
		if (Input.isPressed(Input.firstChoiceKey))
		{
			if (0 == selectedSlot)
			{
				stage = stageReset;
				return;
			}
			AlarmMusic.state = AlarmMusic.stateAlarmPending;
			stage = stageDone;
			return;
		}
		if (Input.isPressed(Input.secondChoiceKey))
		{
			if (1 == selectedSlot)
			{
				stage = stageReset;
				return;
			}
			AlarmMusic.state = AlarmMusic.stateAlarmPending;
			stage = stageDone;
			return;
		}
		if (Input.isPressed(Input.thirdChoiceKey))
		{
			if (2 == selectedSlot)
			{
				stage = stageReset;
				return;
			}
			AlarmMusic.state = AlarmMusic.stateAlarmPending;
			stage = stageDone;
		}
	}

	public final void paint(Graphics graphics)
	{
		if (stage == stageDone)
		{
			return;
		}
		// Nothing is drawn until pickChoices has filled the animal slot at least once.
		if (choiceImages[3] == null)
		{
			return;
		}
		graphics.drawImage(boardImage, x + 1, y + 1, Graphics.TOP | Graphics.LEFT);
		int slot = 0;
		while (slot < 4)
		{
			graphics.drawImage(choiceImages[slot], x + choicePositions[slot][0], y
					+ choicePositions[slot][1], Graphics.TOP | Graphics.LEFT);
			++slot;
		}
	}

	public final void onShow()
	{
		boardImage = ResourceLoader.loadImage("/res/monos/moldepregu1.PNG");
		ResourceLoader.loadImage("/res/monos/select.PNG");
		animalImages[0] = ResourceLoader.loadImage("/res/monos/abeja1.PNG");
		animalImages[1] = ResourceLoader.loadImage("/res/monos/gato1.PNG");
		animalImages[2] = ResourceLoader.loadImage("/res/monos/pollo1.PNG");
		animalImages[3] = ResourceLoader.loadImage("/res/monos/perro1.PNG");
		animalImages[4] = ResourceLoader.loadImage("/res/monos/rata1.PNG");
		foodImages[0] = ResourceLoader.loadImage("/res/monos/flor1.PNG");
		foodImages[1] = ResourceLoader.loadImage("/res/monos/pez1.PNG");
		foodImages[2] = ResourceLoader.loadImage("/res/monos/gusa1.PNG");
		foodImages[3] = ResourceLoader.loadImage("/res/monos/hueso1.PNG");
		foodImages[4] = ResourceLoader.loadImage("/res/monos/queso1.PNG");
	}

	public final void onHide()
	{
		animalImages = new Image[5];
		foodImages = new Image[5];
		boardImage = null;
	}

	private void initPositions()
	{
		choicePositions[0][0] = 7;
		choicePositions[0][1] = 3;
		choicePositions[1][0] = 48;
		choicePositions[1][1] = 19;
		choicePositions[2][0] = 90;
		choicePositions[2][1] = 3;
		choicePositions[3][0] = 13;
		choicePositions[3][1] = 83;
	}

	// picks a random animal, puts its matching food in a random slot and fills the rest with other foods
	private void pickChoices()
	{
		int candidate;
		int[] choices = new int[3];
		int slot;
		for (slot = 0; slot < 3; ++slot)
		{
			choices[slot] = -1;
		}
		// selectedSlot first holds the animal index, then takes the food slot chosen for it.
		// Example: animal 3 and slot 1 give choices [-1, 3, -1] and selectedSlot 1; two more
		// distinct foods, say 0 then 4, yield [0, 3, 4].
		selectedSlot = ResourceLoader.randomInt(5);
		choiceImages[3] = animalImages[selectedSlot];
		slot = ResourceLoader.randomInt(3);
		choices[slot] = selectedSlot;
		selectedSlot = slot;
		slot = 0;
		while (slot < 2)
		{
			// Redrawing until the index is new keeps the three foods distinct; with five foods and
			// at most two taken, a free one always exists.
			do
			{
				candidate = ResourceLoader.randomInt(5);
			} while (contains(choices, candidate));

			choices[firstFreeSlot(choices)] = candidate;
			++slot;
		}
		slot = 0;
		while (slot < 3)
		{
			choiceImages[slot] = foodImages[choices[slot]];
			++slot;
		}
	}

	private static boolean contains(int[] values, int value)
	{
		int index;
		for (index = 0; index < values.length; ++index)
		{
			if (values[index] == value)
			{
				return true;
			}
		}
		return false;
	}

	private static int firstFreeSlot(int[] values)
	{
		int index;
		for (index = 0; index < values.length; ++index)
		{
			if (values[index] < 0)
			{
				return index;
			}
		}
		return -1;
	}

}
