/*
 * Level room whose thread starts in the constructor. Its init runs on that thread, clips drawing
 * to the 128x128 play area and queues the level's entities.
 */
package unnamed;

public class GameLevel extends GameRoom
{
  public static BuzzSprite player;
  public GameLevel()
  {  
    this.startThread();
  }
  
  public void init()
  {
    
    // Restrict drawing to the 128x128 play area.
    g.setClip(GameState.originX, GameState.originY, 128, 128);
    
    new AlarmMusic(this);
    
    // Add background.
    new Background(this);
    new Background2(this, ResourceLoader.randomInt(5));
    
    // player is static so that ContinueLevel can adjust it after super.init().
    player = new BuzzSprite(this);
    
    new GameOverMenu(this, true);
  }
}
