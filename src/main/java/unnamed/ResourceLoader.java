package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

/**
 * This class handles file access.
 */
public final class ResourceLoader 
{ 
  /**
   * Load a PNG image.
   * <p>
   * Simple and useful.
   * </p>
   */
  public static Image loadImage(String path)
  {
    try
    {
      // A missing image is thrown to the caller as an unchecked exception instead of returning
      // null.
      return Image.createImage(path);
    }
    catch(IOException e)
    {
      // A serious problem happened, halt the system.
      throw new RuntimeException("[ERROR] Unable to load Image: " + path);
    }
  }
  
  /**
   * Load a MIDI file. Returns null if the player could not be created.
   */
  public static Player loadMidi(String path)
  {
    ResourceLoader loader = new ResourceLoader();
    InputStream        is = loader.getClass().getResourceAsStream(path);
    
    Player             p  = null;
    
    try
    {
      p = Manager.createPlayer(is, "audio/midi");
    } 
    catch (IOException ioe)
    {
      ioe.printStackTrace();
    }
    catch (MediaException me) 
    {
      me.printStackTrace();
    }
    // Returns null when the player cannot be created; failures are only printed.
    return p;
  }
  
  /**
   * One generator for every call, so calls in the same millisecond still differ.
   */
  private static Random random = new Random();
  
  public static int randomInt(int max)
  {
	int r = random.nextInt() % max;
	// nextInt() can be negative and % keeps its sign, so -7 % 5 is -2 and r becomes 3. The result
	// is 0 to max-1, and max must be positive.
	if(r < 0) r += max;
    return r;
  }
}
