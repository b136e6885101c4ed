package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * <b>Entity</b>, the base class of the engine.<br>
 * Represents an element inside a room.
 */
public class Entity 
{
  /**
   * Path of the image of this entity.
   */
  public String imagePath;
  
  /** Coordinates on the screen. When drawing, use this as the origin, not 0. */
  public int x, y;
  /** The order when drawing; higher depths are drawn first. */
  public int depth;
  
  /**
   * General purpose countdown timers.
   * <p>Every value above -1 is decremented by one each frame (see tickTimers()).</p>
   */
  public int[] timers;
  
  /** The room this entity belongs to. */
  public GameRoom room;
  
  /**
   * Sets the basic attributes and queues this entity to be added to the room.
   * @param   a_room  room this entity is added to.
   * @param   xx - x coordinate.
   * @param   yy - y coordinate.
   * @param   dep - drawing depth.
   */
  public Entity (GameRoom a_room, int xx, int yy, int dep)
  {
    room = a_room;
    x = xx;
    y = yy;
    depth = dep;
    timers = new int[1];
    // -1 means the timer is stopped. A timer set to n reads 0 after n frames and -1 one frame
    // later.
    timers[0] = -1;
    
    // Creating an entity is enough to register it. It joins the list and gets onShow() at the next
    // flushPendingAdds(), after subclass constructors have set imagePath.
    room.pendingAdd.add(this);
  }
  
  /**
   * Logic, called once per frame.
   */
  public void update() {}
  
  /**
   * Draw.
   */
  public void paint(Graphics g) {}
  
  /**
   * Called once per frame before update().
   */
  public void lateUpdate() {}
  
  /**
   * Called when the entity is added to the room and when the room is shown.
   * Load resources here.
   */
  public void onShow() {}
  
  /**
   * Called when the entity is removed from the room and when the room is hidden.
   * Release resources here.
   */
  public void onHide() {}
  
  /**
   * Queues this entity to be removed from its room.
   */
  public final void kill()
  {
	Debug.debug("Killed: " + this);
	// Removal happens after the frame is painted, so a killed entity is still drawn once more.
	// Killing it twice queues it twice.
	this.room.pendingRemove.add(this);
  }
  
  /**
   * Decrements every running timer.
   */
  public final void tickTimers()
  {
    for(int i = 0; i < timers.length; i++)
    {
      if(timers[i] > -1)
      {
        timers[i] --;
      }
    }
  }
}
