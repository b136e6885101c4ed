package unnamed;

import javax.microedition.lcdui.Graphics;

public final class PressStartScreen extends SpriteEntity 
{
  public PressStartScreen(GameRoom room)
  {
    super(room, GameState.screenWidth/2 - 64, GameState.screenHeight/2 - 64, 0);
    imagePath = "/res/Logo.PNG";
  }
  
  // Draws the text Press Start.
  public final void paint(Graphics g)
  {
	super.paint(g);
    
    // Draw string.
    g.setColor(0);
    g.drawString("Pressiona ACCION", GameState.screenWidth/2, GameState.screenHeight/2 + 40, Graphics.HCENTER | Graphics.TOP);
  }
  
  public final void update()
  {
    // Wait until action key is pressed to show menu.
    if(Input.isPressed(Input.ACTION_FIRE))
    {
      // Both steps are deferred, so the menu appears next frame, after this screen is painted one
      // last time.
      new MainMenu(room);
      kill();
    }
  }
}
