package unnamed;

import javax.microedition.midlet.MIDlet;

/**
 * Global state shared by the whole game: the MIDlet, the screen size
 * and the origin of the play area.
 */
public final class GameState 
{
  public static MIDlet midlet;
  
  /**
   * originX and originY are the top-left of the 128x128 play area. They are set after the screen
   * size.
   */
  public static int screenWidth, screenHeight, originX, originY;
}
