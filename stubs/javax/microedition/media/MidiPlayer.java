/*
 * Stand-in for the phone's MIDI player (JSR-135), not part of the game. It plays the MIDI data
 * through Java's own sequencer opened without a device, so it keeps the tune's length, loops and
 * states but makes no sound, and it keeps the volume level it is given.
 */
package javax.microedition.media;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.media.control.VolumeControl;
import javax.sound.midi.InvalidMidiDataException;
import javax.sound.midi.MetaEventListener;
import javax.sound.midi.MetaMessage;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.MidiUnavailableException;
import javax.sound.midi.Sequence;
import javax.sound.midi.Sequencer;

final class MidiPlayer implements Player, VolumeControl, MetaEventListener
{
	/** MIDI meta event sent at the end of a track. */
	private static final int END_OF_TRACK = 47;

	private final InputStream stream;
	private Sequence sequence;
	private Sequencer sequencer;
	private volatile int state = UNREALIZED;
	private int loopCount = 1;
	private int level = 100;

	MidiPlayer(InputStream stream)
	{
		this.stream = stream;
	}

	public void realize() throws MediaException
	{
		if (state != UNREALIZED) return;
		try
		{
			sequence = MidiSystem.getSequence(stream);
		}
		catch (InvalidMidiDataException e)
		{
			throw new MediaException(e.toString());
		}
		catch (IOException e)
		{
			throw new MediaException(e.toString());
		}
		state = REALIZED;
	}

	public void prefetch() throws MediaException
	{
		realize();
		if (state != REALIZED) return;
		try
		{
			sequencer = MidiSystem.getSequencer(false);
			sequencer.open();
			sequencer.setSequence(sequence);
		}
		catch (MidiUnavailableException e)
		{
			throw new MediaException(e.toString());
		}
		catch (InvalidMidiDataException e)
		{
			throw new MediaException(e.toString());
		}
		sequencer.addMetaEventListener(this);
		state = PREFETCHED;
	}

	public synchronized void start() throws MediaException
	{
		prefetch();
		if (state != PREFETCHED) return;
		// A tune that has ended plays again from the beginning.
		if (sequencer.getTickPosition() >= sequence.getTickLength()) sequencer.setTickPosition(0);
		// Java counts the repeats after the first play, JSR-135 counts every play.
		sequencer.setLoopCount(loopCount < 0 ? Sequencer.LOOP_CONTINUOUSLY : loopCount - 1);
		sequencer.start();
		state = STARTED;
	}

	public synchronized void stop()
	{
		if (state != STARTED) return;
		sequencer.stop();
		state = PREFETCHED;
	}

	public synchronized void deallocate()
	{
		if (state < PREFETCHED) return;
		sequencer.close();
		sequencer = null;
		state = REALIZED;
	}

	public void close()
	{
		deallocate();
		state = CLOSED;
	}

	public long setMediaTime(long now)
	{
		if (sequencer != null) sequencer.setMicrosecondPosition(now);
		return getMediaTime();
	}

	public long getMediaTime()
	{
		return sequencer == null ? 0 : sequencer.getMicrosecondPosition();
	}

	public int getState()
	{
		return state;
	}

	public long getDuration()
	{
		return TIME_UNKNOWN;
	}

	public String getContentType()
	{
		return "audio/midi";
	}

	public void setLoopCount(int count)
	{
		loopCount = count;
	}

	public void addPlayerListener(PlayerListener listener)
	{
	}

	public void removePlayerListener(PlayerListener listener)
	{
	}

	public Control[] getControls()
	{
		return new Control[0];
	}

	public Control getControl(String type)
	{
		return "VolumeControl".equals(type) ? this : null;
	}

	public synchronized void meta(MetaMessage message)
	{
		// The sequencer sends the end of the track only after its last loop.
		if (message.getType() == END_OF_TRACK && state == STARTED) state = PREFETCHED;
	}

	public void setMute(boolean mute)
	{
	}

	public boolean isMuted()
	{
		return false;
	}

	public int setLevel(int level)
	{
		this.level = level;
		return level;
	}

	public int getLevel()
	{
		return level;
	}
}
