package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * This class implements a menu, where its options/cursor can be controlled by input.
 */
public final class MainMenu extends SpriteEntity 
{
  /**
   * Currently selected option.
   */
  private int selected;
  private int optionCount;
  
  private Image topImage, bottomImage;
  
  private int tick; // Time, or frame number. It is incremented per update cycle.
  
  public MainMenu(GameRoom host)
  {
    // This is the same top-left as the centered 128x128 play area.
    super(host, GameState.screenWidth/2 - 64 , GameState.screenHeight/2 - 64, 0);
    imagePath = "/res/menu.PNG";
    
    selected = 0;
    optionCount = 4;
  }
  
  /**
   * Loads the two menu cursor frames.
   */
  public final void onShow() 
  {
	super.onShow();
    topImage = ResourceLoader.loadImage("/res/buzzlado21.PNG");
    bottomImage = ResourceLoader.loadImage("/res/buzzlado22.PNG");
    
    System.gc();
  }
  
  /**
   * Releases the top menu cursor frame.
   */
  public final void onHide() 
  {
	super.onHide();
    topImage = null;
  }
  
  /**
   * Draws menu. Simple.
   */
  public final void paint(Graphics g)
  {
    super.paint(g);
    // Options are 29 pixels apart, so option 2 draws at originY + 58.
    g.drawImage(topImage, GameState.originX + 1, GameState.originY + 0 + 29 * selected, Graphics.LEFT | Graphics.TOP);
    // The second frame bobs up and down by pingPong(tick, 2).
    g.drawImage(bottomImage, GameState.originX + 1, GameState.originY + pingPong(tick,2) + 0 + 29 * selected, Graphics.LEFT | Graphics.TOP);
  }
  
  public final void update()
  {
    // Advance tick.
    tick++;
    
    // Use up + down to move selection.
    if(Input.isPressed(Input.ACTION_DOWN)) selected ++;
    if(Input.isPressed(Input.ACTION_UP))   selected --;
    
    // Wrap menu option selection.
    selected %= optionCount;
    // Java's % keeps the sign of the dividend, so -1 % 4 is -1. Adding optionCount turns it into
    // 3, which wraps from the first option to the last.
    if(selected < 0) selected += optionCount;
    
    // Press action button to confirm.
    if(Input.isPressed(Input.ACTION_FIRE) || Input.isPressed(Input.KEY_1) )
    {
      if(selected == 0) { 
    	// Returning right after stop() means no other option is handled in this frame.
    	SceneManager.replace(new GameLevel()); room.stop(); return; } // Game scene.
      else if(selected == 1) { 
      	SceneManager.replace(new ContinueLevel()); room.stop(); return; } // Game scene.
      else if(selected == 2) { 
    	// Both steps are deferred, so this menu leaves and the volume menu arrives at the frame
    	// boundary.
    	kill(); new VolumeMenu(room); return; } // Volume Menu.
      else if(selected == 3) { 
    	kill(); new ExplosionEffect(room); }
    }      
    
  }
  
  // Returns a value which oscillates between -period and period.
  private static int pingPong(int v, int period)
  {
	  // With period 2, v from 0 to 7 gives 0, 1, 2, 1, 0, -1, -2, -1, and the pattern repeats
	  // every 4 * period steps.
	  int n = (v / period) % 4;
	  int m = n == 0 ? 0 : n == 1 ? 1 : n == 2 ? 2 : 3;
	  int r = m == 0 ? v % period :
		  m == 1 ? period - v % period :
		  m == 2 ? -(v % period) :
		  	-period + v % period;
	  return r;
  }
}
