package PrideMex;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.GameRoom;
import unnamed.GameState;
import unnamed.Input;
import unnamed.SceneManager;

/**
 * Base MIDlet of the InvaderEngine for MIDP 2.<br>
 * Sets up the scene manager, the input state and the screen size.
 */
public class InvaderSpace extends MIDlet 
/*
 * The application's MIDlet extends this class instead of MIDlet, for example:
 * <pre>public class MyAwesomeMIDlet extends InvaderSpace</pre>
 */
{
  public InvaderSpace ()
  {  
    // Runs before the subclass constructor body, so a subclass can push scenes and queue keys from
    // its constructor.
    SceneManager.init(Display.getDisplay(this));
    Input.reset();
    
    GameState.midlet = this;
    // A new GameRoom is already in full-screen mode, so these read the full-screen size.
    GameState.screenWidth =  new GameRoom().getWidth();
    GameState.screenHeight =  new GameRoom().getHeight(); 

    GameState.originX = 0;
    GameState.originY = 0;
  }
  /** Default startApp(); */
  public void startApp()
  {
  }
  /** Default pauseApp(); */
  public void pauseApp()
  {
  }
  /** Default destroyApp(); */
  public void destroyApp(boolean unconditional)
  {
  }
}
