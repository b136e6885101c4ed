package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Background2 extends Entity
{
	public Image tileImage;

	public int tileIndex;

	/**
	 * Tile index 0 loads /res/fondos/back0.PNG.
	 */
	public Background2(GameRoom room)
	{
		super(room, GameState.originX, GameState.originY, 5);
		tileIndex = 0;
	}

	public Background2(GameRoom room, int index)
	{
		super(room, GameState.originX, GameState.originY, 5);
		tileIndex = index;
	}

	public final void update()
	{
		// scroll diagonally, wrapping every tile size
		++x;
		++y;
		// After wrapping, x and y stay within origin+1..origin+32, the size of one tile.
		while (x > GameState.originX + 32)
		{
			x -= 32;
		}
		while (y > GameState.originY + 32)
		{
			y -= 32;
		}
	}

	public final void paint(Graphics graphics)
	{
		// The 6x6 grid runs from -1 to 4, so the extra column and row fill the gap that the
		// up-to-32 px offset opens at the top and left.
		int column = -1;
		while (column < 5)
		{
			int row = -1;
			while (row < 5)
			{
				graphics.drawImage(tileImage, x + 32 * column, y + 32 * row, Graphics.TOP | Graphics.LEFT);
				++row;
			}
			++column;
		}
	}

	public final void onShow()
	{
		tileImage = ResourceLoader.loadImage(new StringBuffer().append("/res/fondos/back").append(tileIndex)
				.append(".PNG").toString());
	}

	public final void onHide()
	{
		tileImage = null;
	}
}
