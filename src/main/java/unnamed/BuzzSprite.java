/*
 * Draws a red creature that bobs, sweeps and flaps according to the static state, which AlarmMusic
 * switches between idle, flying and hit. Each update advances tick counters and turns them into
 * small offsets with triangleWave. paint adds those offsets to the body ellipse and the fixed wing
 * vertices around (x + posX, y + posY). The constructor must allocate the arrays before
 * initOffsets and resetState write into them.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class BuzzSprite extends Entity
{
	public static int state;
	
	public static int stateIdle = 0, stateFlying = 1, stateHit = 2;

	public Image happyImage, sadImage;

	public int[] offsetX, offsetY;

	public int[] velX, velY;

	public int radiusX, radiusY;

	public int[] jitterX, jitterY, phaseX, phaseY;

	public int wobbleX, wobbleY;

	public int posX, posY;

	/**
	 * Amplitude of the horizontal sweep while flying: posX runs from -16 to 16, and because
	 * tickMove steps by 2, one full 64-tick sweep takes 32 updates.
	 */
	public int period = 16;

	public int[] timerX, timerY, targetX, targetY;

	public int tickX = 0, tickY = 0, tickMove = 0,
			tickBase = 0;

	public BuzzSprite(GameRoom room)
	{
		super(room, GameState.originX + 64, GameState.originY + 100, -5);
		allocateArrays();
		initOffsets();
		resetState();
		state = stateIdle;
	}

	public final void update()
	{
		if (state == stateIdle)
		{
			tickBase++;
			posY = triangleWave(tickBase - 4, 2);
			tickX++;
			wobbleX = triangleWave(tickX, 2);
			tickY++;
			wobbleY = triangleWave(tickY, 1);
			return;
		}
		if (state == stateFlying)
		{
			tickMove += 2;
			posX = triangleWave(tickMove, period);
			tickBase++;
			posY = triangleWave(tickBase - 4, 2);
			timerX[0]++;
			jitterX[0] = triangleWave(timerX[0] - 2, 2);
			// A random extra step makes this tip's vertical flutter irregular, unlike the fixed
			// steps of the other vertices.
			timerY[0] += 3 + ResourceLoader.randomInt(2);
			jitterY[0] = triangleWave(timerY[0], 12);
			timerY[1] += 3;
			jitterY[1] = triangleWave(timerY[1], 20);
			timerX[3]++;
			jitterX[3] = triangleWave(timerX[3], 3);
			timerY[3]++;
			jitterY[3] = triangleWave(timerY[3], 2);
			timerX[2]++;
			jitterX[2] = triangleWave(timerX[2], 2);
			timerY[2]++;
			jitterY[2] = triangleWave(timerY[2], 3);
			tickX++;
			wobbleX = triangleWave(tickX, 2);
			tickY++;
			wobbleY = triangleWave(tickY, 1);
			return;
		} else if (state == stateHit)
		{
			// Hit shakes sideways faster: tickMove steps by 4 against an amplitude of 4, while the
			// wing jitter and posY keep their last values.
			tickMove += 4;
			posX = triangleWave(tickMove, 4);
			tickX += 2;
			wobbleX = triangleWave(tickX, 2);
			tickY++;
			wobbleY = triangleWave(tickY, 1);
		}
	}

	public final void paint(Graphics graphics)
	{
		// red body: an ellipse plus two triangles for the wings
		graphics.setColor(0xFF0000);
		graphics.fillArc(x + posX - radiusX - wobbleX, y + posY
				- radiusY - wobbleY, 2 * (radiusX + wobbleX), 2 * (radiusY + wobbleY),
				0, 360);
		// The two triangles share vertices 1 and 2, so together they fill the quadrilateral
		// through all four offset points: tips 80 px above the centre and 32 px apart, narrowing
		// to 16 px wide at 20 px above.
		graphics.fillTriangle(x + posX + offsetX[0] + jitterX[0], y + posY
				+ offsetY[0] + jitterY[0], x + posX + offsetX[1]
				+ jitterX[1], y + posY + offsetY[1] + jitterY[1], x + posX + offsetX[2]
				+ jitterX[2], y + posY + offsetY[2] + jitterY[2]);
		graphics.fillTriangle(x + posX + offsetX[1] + jitterX[1], y + posY
				+ offsetY[1] + jitterY[1], x + posX + offsetX[2]
				+ jitterX[2], y + posY + offsetY[2] + jitterY[2], x + posX + offsetX[3]
				+ jitterX[3], y + posY + offsetY[3] + jitterY[3]);
		if (state == stateHit)
		{
			// The face is centred on the body.
			graphics.drawImage(sadImage, x + posX, y + posY + wobbleY / 2, Graphics.HCENTER | Graphics.VCENTER);
		} else
		{
			graphics.drawImage(happyImage, x + posX, y + posY + wobbleY / 2, Graphics.HCENTER | Graphics.VCENTER);
		}
		graphics.setColor(0);
	}

	public final void onShow()
	{
		happyImage = ResourceLoader.loadImage("/res/buzz/feliz.png");
		sadImage = ResourceLoader.loadImage("/res/buzz/mal.png");
	}

	public final void onHide()
	{
		happyImage = null;
	}

	private void resetState()
	{
		wobbleX = 0;
		wobbleY = 0;
		jitterX[0] = 0;
		jitterY[0] = 0;
		jitterX[1] = 0;
		jitterY[1] = 0;
		jitterX[2] = 0;
		jitterY[2] = 0;
		jitterX[3] = 0;
		jitterY[3] = 0;
		timerX[0] = 0;
		timerY[0] = 0;
		timerX[1] = 0;
		timerY[1] = 0;
		timerX[2] = 0;
		timerY[2] = 0;
		timerX[3] = 0;
		timerY[3] = 0;
		phaseX[0] = 0;
		phaseY[0] = 0;
		targetX[0] = 0;
		targetY[0] = 0;
		posX = 0;
		posY = 0;
	}

	private void allocateArrays()
	{
		offsetX = new int[4];
		offsetY = new int[4];
		velX = new int[4];
		velY = new int[4];
		jitterX = new int[4];
		jitterY = new int[4];
		phaseX = new int[4];
		phaseY = new int[4];
		timerX = new int[4];
		timerY = new int[4];
		targetX = new int[4];
		targetY = new int[4];
	}

	private void initOffsets()
	{
		radiusX = 16;
		radiusY = 16;
		offsetX[0] = -16;
		offsetY[0] = -80;
		offsetX[1] = 16;
		offsetY[1] = -80;
		offsetX[2] = -8;
		offsetY[2] = -20;
		offsetX[3] = 8;
		offsetY[3] = -20;
		velX[0] = 8;
		velY[0] = 0;
	}

	// oscillates between -amplitude and amplitude as tick advances
	private static int triangleWave(int tick, int amplitude)
	{
		// The period is 4 * amplitude ticks; for amplitude 2, ticks 0 to 8 give 0, 1, 2, 1, 0, -1,
		// -2, -1, 0. Java division truncates toward zero, so a negative tick, such as tickBase - 4
		// in the first frames, gives a negative quarter and falls through to the last branch.
		int quarter = tick / amplitude % 4;
		if (quarter == 0)
		{
			return tick % amplitude;
		}
		if (quarter == 1)
		{
			return amplitude - tick % amplitude;
		} else if (quarter == 2)
		{
			return -(tick % amplitude);
		}
		return -amplitude + tick % amplitude;
	}
}
