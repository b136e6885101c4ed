package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

/**
 * <b>Game Room</b><br>
 * The canvas which is shown on the screen. It runs its own thread and
 * adds, updates, draws and removes its entities every frame.
 */
public class GameRoom extends GameCanvas implements Runnable 
{
  /**
   * Field initializers run before setFullScreenMode(true) in the constructor, so these fields hold
   * the size at that moment.
   */
  public int width = this.getWidth(), height = this.getHeight(); // Screen size, read once when the room is created.
  /**
   * With the camera at the center, the translation in renderFrame() is (0, 0).
   */
  public int cameraX = width / 2, cameraY = height / 2; // By default this is at the center of the screen.
  
  public int frameDelayMs = 100;  // Time between frames in miliseconds.
  
  public Graphics g;        // The current graphics.
  public boolean running;   // Is the room running or not?
  public boolean shown;     // Is the room being shown? (a.k.a window active)
  public long lastFrameTime = System.currentTimeMillis();
  
  /**
   * Entities being processed by this room.
   */
  public EntityList entities = new EntityList();
  /**
   * Entities waiting to be added at the next frame.
   */
  public EntityList pendingAdd = new EntityList();
  /**
   * Entities waiting to be removed at the end of the frame.
   */
  public EntityList pendingRemove = new EntityList();
  
  
  
  /**
   * Constructor.
   */
  public GameRoom() 
  {
    // Passing true suppresses key events for game action keys. Directions and fire are read
    // instead through getKeyStates() in pollInput().
    super(true);
    this.setFullScreenMode(true);
    g = this.getGraphics();
    running = true;
    // shown starts out true, so the loop runs before the first showNotify().
    shown = true;
  }
  
  /**
   * Thread initializer and frame loop.
   * This thread should run forever while <b>running</b> is true.
   */
  public final void run() 
  {
    init();
    while(running)
    {
      while(shown)
      {
        // Adds are flushed before update, so new entities get onShow() before their first update
        // and paint. Removals wait until after painting, so the list never changes mid-iteration.
        pollInput();
        flushPendingAdds();
        updateEntities();
        renderFrame();
        flushPendingRemovals();
        
        waitFrame();
      }
      // Resources are released and reloaded on this thread, between frames, so no frame draws a
      // released image.
      for(ListNode node = entities.first; node != null; node = node.next)
      {
        node.entity.onHide();
      }
      // While the room is hidden, it rechecks every 200 ms until it is shown again or stopped.
      while(running && !shown) sleep(200);
      for(ListNode node = entities.first; running && node != null; node = node.next)
      {
        // Entities reload their resources each time the canvas is shown again.
        node.entity.onShow();
      }
    }
    Debug.debug(this + " Room run() ended");
  }
  
  public final void startThread()
  {
    Thread t = new Thread(this); // Create new thread.
    t.start(); // Start thread, this will call run().
  }
  
  /**
   * Called at the start of the room's thread.
   */
  public void init()
  {
    
  }
  
  /**
   * Calls the basic input state update.
   * <p>
   * > You can now use <code>Input.isPressed(Input.{KEY});</code> in Entity.update()
   */
  public final void pollInput()
  {
    Input.pollKeys(this.getKeyStates());
  }
  
  /**
   * queueKey() keeps only digit codes, and repeats are queued just like presses.
   */
  public final void keyPressed(int keyCode)
  {
    Debug.print("Pressed:" + keyCode + " nombre:" + this.getKeyName(keyCode));
    Input.queueKey(keyCode);
  }
  
  public final void keyRepeated(int keyCode)
  {
    Input.queueKey(keyCode);
  }
  
  public final void flushPendingAdds()
  {
    ListNode node = pendingAdd.poll();
    while(node != null)
    {
      node.entity.onShow();
      entities.insertSorted(node);
      node = pendingAdd.poll();
    }
  }
  
  /**
   * Call the methods for updating the entities.
   */
  public final void updateEntities()
  {
    // Update entities.
    
   for(ListNode node = entities.first; node != null; node = node.next)
    {
      // There are three separate passes: every timer ticks, then every lateUpdate() runs, then
      // every update() runs. Entities created or killed here only touch the pending lists.
      node.entity.tickTimers();
    }
    
    for(ListNode node = entities.first; node != null; node = node.next)
    {
      node.entity.lateUpdate();
    }
    
    

    
    for(ListNode node = entities.first; node != null; node = node.next)
    {
      node.entity.update();
    }
  }
  
  /**
   * Renders the entities to the screen.
   */
  public final void renderFrame()
  {
    // Set camera position.
    g.translate( -cameraX - g.getTranslateX() + width/2, -cameraY - g.getTranslateY() + height/2);
    
    // Clear screen.
    g.setColor(0xFFFFFF);
    // The translate call sets an absolute offset of (width/2 - cameraX, height/2 - cameraY) by
    // cancelling the current one. This fill covers the view from its top-left corner in world
    // coordinates.
    g.fillRect(cameraX - width/2, cameraY - height/2, this.getWidth(), this.getHeight());
    g.setColor(0xFF);
    // Render all registered entities.
    for(ListNode node = entities.first; node != null; node = node.next)
    {
      node.entity.paint(g);
    }
    
    // Memory info is drawn at the view's top-left, over the entities.
    Debug.drawMemory(g, cameraX - width/2, cameraY - height/2);
    
    // Render frame.
    this.flushGraphics();
  }
  
  public final void flushPendingRemovals()
  {
    ListNode node = pendingRemove.poll();
    while(node != null)
    {
      // onHide() runs before unlinking. Removal matches by entity, because pendingRemove holds
      // different nodes.
      node.entity.onHide();
      entities.removeNode(node);
      node = pendingRemove.poll();
    }
  }
  
  public final void waitFrame()
  {
    System.gc();
    // This sleeps for the rest of the frame budget: with a 100 ms delay and 30 ms of work it
    // sleeps 70 ms. A frame that overruns sleeps 0.
    sleep(Math.max(frameDelayMs - (System.currentTimeMillis() - lastFrameTime), 0));
    lastFrameTime = System.currentTimeMillis();
  }
  
  public final void showNotify()
  {
    Debug.debug(this + " is being displayed, showNotify()");
    shown = true;
  }
  
  public final void hideNotify()
  {
    // The canvas is not being displayed anymore, pause game; run() releases resources.
    Debug.debug(this + " is not being displayed anymore, hideNotify()");
    // The loop stops after its current frame.
    shown = false; 
  }
  

  
  /**
   * Stop this room's loop.
   */
  public final void stop()
  {
    // With both flags cleared, run() leaves both loops and the thread ends after the current
    // frame.
    shown = false;
    running = false;
  }
  
  public static void sleep(int ms)
  {
    // Interruptions are ignored, so the sleep just ends early.
    try{ Thread.sleep(ms); } catch(InterruptedException e) {}
  }
  
  public static void sleep(long ms)
  {
    try{ Thread.sleep(ms); } catch(InterruptedException e) {}
  }
}
