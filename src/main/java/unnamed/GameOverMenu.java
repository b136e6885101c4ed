package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * This class implements a menu, where its options/cursor can be controlled by input.
 */
public final class GameOverMenu extends Entity {
  private int selected;
  private int optionCount;
  private int dotRadius = 4;
  private boolean levelClear;
  public Image label;
  
  public GameOverMenu(GameRoom room, boolean cleared)
  {
    // Lower depths are painted later, so this menu draws over entities with a higher depth.
    super(room, GameState.originX + 24, GameState.originY + 30, -10);
    selected = 0;
    optionCount = 2;
    levelClear = cleared;
  }
  
  /**
   * Loads the label image for this menu.
   */
  public final void onShow()
  {
	super.onShow();
    if(levelClear)
    {
      label = ResourceLoader.loadImage("/res/estaslisto.PNG");
    }
    else
    {
      label = ResourceLoader.loadImage("/res/jugarotravez.PNG");
    }    
  }
  
  /**
   * Releases the label image for this menu.
   */
  public final void onHide()
  {
	super.onHide();
    label = null;
  }
  
  /**
   * Draws menu. Simple.
   */
  public final void paint(Graphics g)
  {
	super.paint(g);
	g.drawImage(label, x, y, Graphics.LEFT | Graphics.TOP);
    // Menu selection click.
    g.setColor(0xFF0000);
    // Dots are 38 pixels apart, starting at x + 28, so option 1 is centered at (x + 66, y + 20).
    g.fillArc(x + 28 + (38)*selected - dotRadius, y + 20 - dotRadius, dotRadius*2, dotRadius*2, 0, 360);
    g.setColor(0x000000);
    g.drawArc(x + 28 + (38)*selected - dotRadius, y + 20 - dotRadius, dotRadius*2, dotRadius*2, 0, 360);
  }
  
  public final void update()
  {
    // Use right + left to move selection.
    if(Input.isPressed(Input.ACTION_RIGHT)) selected ++;
    if(Input.isPressed(Input.ACTION_LEFT))  selected --;
    
    // Wrap menu option selection.
    selected %= optionCount;
    if(selected < 0) selected += optionCount;
    
    // Press action button to confirm.
    if(Input.isPressed(Input.ACTION_FIRE))
    {
      if(selected == 0)
      {
        // This retries in place: it resets the shared music and monkey state and drops the menu,
        // while this room keeps running.
        AlarmMusic.state = AlarmMusic.stateStart;
        MonkeySelector.stage = MonkeySelector.stageReset;
        kill();
      }
      else
      {
        // GameScene(true) opens MainMenu instead of the press-start screen. stop() ends this
        // room's loop after the current frame.
        SceneManager.replace(new GameScene(true));
        room.stop();
        System.gc();
      }
    }  
  }
}
