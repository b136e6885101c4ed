/*
 * Stand-in for the phone's media manager (JSR-135), not part of the game. MicroEmulator's own
 * Manager needs a sound device and its MIDI player never returns to PREFETCHED, so this one
 * comes first on the start's and the tests' classpaths and hands out a MidiPlayer.
 */
package javax.microedition.media;

import java.io.IOException;
import java.io.InputStream;

public final class Manager
{
	public static Player createPlayer(InputStream stream, String type) throws IOException, MediaException
	{
		return new MidiPlayer(stream);
	}
}
