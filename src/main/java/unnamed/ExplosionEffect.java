/*
 * Three-frame explosion that advances one frame per fire press and then hands control back to a
 * new MainMenu in the same room.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ExplosionEffect extends Entity
{
  public Image[] frames;
  public int frame;
  public int frameCount = 3;
  
  public ExplosionEffect(GameRoom room)
  {
    super(room, GameState.originX, GameState.originY, -1);
    frames = new Image[frameCount];
    frame = 0;
  }
  
  public final void update()
  {
    if(Input.isPressed(Input.ACTION_FIRE)) frame++;
    
    // On the third press frame reaches 3. It is clamped back to 2 because kill only takes effect
    // after this frame is rendered, and paint still reads frames[frame].
    if(frame >= frameCount)
    {
      frame = frameCount - 1;
      
      kill();
      new MainMenu(room);
    }
  }
  
  public final void paint(Graphics g)
  {
	g.drawImage(frames[frame], x, y, Graphics.LEFT | Graphics.TOP);
  }
  
  /**
   * Images are loaded here and released in onHide.
   */
  public final void onShow()
  {
    frames[0] = ResourceLoader.loadImage("/res/expli1.PNG");
    frames[1] = ResourceLoader.loadImage("/res/expli2.PNG");
    frames[2] = ResourceLoader.loadImage("/res/expli3.PNG");
  }
  
  public final void onHide()
  {
    frames[0] = frames[1] = frames[2] = null;
  }
}
