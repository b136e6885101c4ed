/*
 * Title room that shows PressStartScreen first, or goes straight to MainMenu when retry is set,
 * over a background.
 */
package unnamed;

public final class GameScene extends GameRoom 
{
  public boolean retry = false;
	
  public GameScene()
  {  
    this.startThread();
  }
	
  public GameScene(boolean retryValue)
  {
	// retry must be set before startThread, because init reads it on the new thread.
	retry = retryValue;
    this.startThread();
  }
  
  public final void init()
  {   
    // Restrict drawing to the 128x128 play area.
    g.setClip(GameState.originX, GameState.originY, 128, 128);
    
    // Add background.
    new Background2(this);
    if (retry==false)
    {
      new PressStartScreen(this);
    }
    else
    {
      new MainMenu(this);
    }
  }
}
