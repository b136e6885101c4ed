/*
 * Draws one fixed background image at the play-area origin, at depth 10, so it is painted before
 * entities with lower depth.
 */
package unnamed;

public final class Background extends SpriteEntity 
{
  public Background(GameRoom room)
  {
	super(room, GameState.originX, GameState.originY, 10);
    imagePath = "/res/fondos/fondo1.PNG";
  }
}
