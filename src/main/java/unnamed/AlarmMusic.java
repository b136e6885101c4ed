/*
 * Runs a timed alarm round that is driven by the shared static state: update turns states into
 * actions, and run, on its own thread, plays a looping tune, waits, then vibrates and plays the
 * alarm tune. stateStart makes update reset to idle and start the thread. stateAlarmPending, set
 * by MonkeySelector on a wrong answer, becomes stateAlarm one frame later, and the next frame
 * clears running so the wait ends early. After the thread sets stateDone, update follows the alarm
 * player to drive BuzzSprite and MonkeySelector, then opens the game-over menu.
 */
package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public final class AlarmMusic extends Entity implements Runnable
{
	/**
	 * Each instance loads both players once; startUpMusic and startAlarmMusic each deallocate the
	 * player that is not about to play.
	 */
	private Player upPlayer, alarmPlayer = ResourceLoader
			.loadMidi("/res/musica/alarma.mid");

	private boolean running;

	private int sleepMillis;

	private long startTime;

	public static int state, stateIdle = 0, statePlaying = 1, stateDone = 2,
			stateStart = 3, stateAlarm = 4, stateAlarmPending = 5;

	public AlarmMusic(GameRoom roomParam)
	{
		super(roomParam, GameState.originX, GameState.originY, 10);
		upPlayer = ResourceLoader.loadMidi("/res/musica/up01.mid");
		state = stateIdle;
	}

	public final void run()
	{
		// Only a call that finds stateIdle goes on, and it claims statePlaying at once, so a
		// second thread returns here.
		if (state != stateIdle)
		{
			return;
		}
		state = statePlaying;
		startUpMusic();
		startTime = System.currentTimeMillis();
		// wait a random 30 to 59 seconds before the alarm goes off
		sleepMillis = 1000 * (30 + ResourceLoader.randomInt(30));

		Debug.debug(
			new StringBuffer()
				.append("Tiempo a Dormir :")
				.append(sleepMillis)
				.toString()
		);
		
		while (System.currentTimeMillis() < startTime + sleepMillis && running)
		{
			sleepFor(10);
		}
		// The loop ends either when the wait runs out with running still true or when update
		// cleared running in stateAlarm; both ring the alarm, and stateDone is set only after
		// triggerAlarm has started the alarm player.
		if (running || state == stateAlarm)
		{
			triggerAlarm();
		}
		state = stateDone;
	}

	public final void update()
	{
		if (state != stateDone)
		{
			if (state != stateStart)
			{
				if (state != stateAlarm)
				{
					if (state != stateAlarmPending)
					{
						return;
					}
					state = stateAlarm;
					return;
				}
				running = false;
				return;
			}
			state = stateIdle;
			startThread();
			return;
		}
		// Buzz shows hurt while the alarm plays.
		if (alarmPlayer.getState() == Player.STARTED)
		{
			BuzzSprite.state = BuzzSprite.stateHit;
			MonkeySelector.stage = MonkeySelector.stageDone;
			return;
		}
		// The player drops back to PREFETCHED once the alarm finishes; that leads to the game-over
		// menu.
		if (alarmPlayer.getState() != Player.PREFETCHED)
		{
			return;
		}
		BuzzSprite.state = BuzzSprite.stateIdle;
		MonkeySelector.stage = MonkeySelector.stageDone;
		state = stateIdle;
		new GameOverMenu(room, false);
	}

	private void startUpMusic()
	{
		try
		{
			alarmPlayer.deallocate();
			upPlayer.realize();
			upPlayer.prefetch();
			upPlayer.setLoopCount(-1);
			upPlayer.setMediaTime(0L);
			upPlayer.start();
			((VolumeControl) upPlayer.getControl("VolumeControl"))
				.setLevel(VolumeMenu.volume);
			BuzzSprite.state = BuzzSprite.stateFlying;
		}
		catch (MediaException e)
		{
			e.printStackTrace();
		}
	}

	private void startAlarmMusic()
	{
		try
		{
			upPlayer.deallocate();
			alarmPlayer.start();
			((VolumeControl) alarmPlayer.getControl("VolumeControl"))
				.setLevel(VolumeMenu.volume);
		}
		catch (MediaException e)
		{
			e.printStackTrace();
		}
	}

	private void stopPlayers()
	{
		try
		{
			upPlayer.stop();
			upPlayer.deallocate();
		}
		catch (MediaException e)
		{
			e.printStackTrace();
		}
	}

	private void triggerAlarm()
	{
		Debug.debug("ZUMBAAA");
		Display.getDisplay(GameState.midlet).vibrate(3000);
		stopPlayers();
		startAlarmMusic();
	}

	private static void sleepFor(int millis)
	{
		try
		{
			Thread.sleep(millis);
		}
		catch (InterruptedException e)
		{
		}
	}

	private void startThread()
	{
		running = true;
		new Thread(this).start();
	}
}
