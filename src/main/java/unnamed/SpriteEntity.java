package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * An entity drawn as a single-frame sprite loaded from imagePath.
 * @see GameRoom for its basic setup. 
 */

public class SpriteEntity extends Entity 
{ 
 public Sprite sprite;
  
  public SpriteEntity(GameRoom room, int xx, int yy, int depth)
  {
    super(room, xx, yy, depth);
  }
  
  public void paint(Graphics g)
  {
	sprite.setPosition(x, y);
	sprite.paint(g);
  }
  
  public void onShow()
  {
    // With no path there is no sprite. Subclasses set imagePath in their constructors, which run
    // before the deferred onShow().
    if(imagePath == null) return;
    Image i = ResourceLoader.loadImage(imagePath);
    // The sprite is a single frame covering the whole image.
    sprite = new Sprite(i, i.getWidth(), i.getHeight());
  }
  
  public void onHide()
  {
    sprite = null;
  }
}
