package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.game.GameCanvas;

/**
 * Keeps the state of the keys, updated once per frame.
 */
public final class Input 
{
  /**
   * Current state of each key.
   */
  public static int[] keyState;
  /**
   * State of each key in the previous frame.
   */
  public static int[] prevState;
  /**
   * Key events received since the last frame.
   */
  public static int[] pendingEvents;
  /**
   * How many keys are?
   */
  public static int keyCount = 15;
  
  /**
   * Indices 0 to 9 are digits and 10 to 14 are actions, filling all 15 slots of keyCount.
   */
  public static int KEY_0 = 0;
  public static int KEY_1 = 1;
  public static int KEY_2 = 2;
  public static int KEY_3 = 3;
  public static int KEY_4 = 4;
  public static int KEY_5 = 5;
  public static int KEY_6 = 6;
  public static int KEY_7 = 7;
  public static int KEY_8 = 8;
  public static int KEY_9 = 9;
  
  
  public static int ACTION_UP      = 10;
  public static int ACTION_RIGHT   = 11;
  public static int ACTION_DOWN    = 12;
  public static int ACTION_LEFT    = 13;
  public static int ACTION_FIRE    = 14;
  
  /**
   * Keys one to three answer for choice slots 0 to 2.
   */
  public static int firstChoiceKey  = KEY_1;
  public static int secondChoiceKey = KEY_2;
  public static int thirdChoiceKey  = KEY_3;
  
  public Input(){}
  
  public static void reset()
  {
    // This must run before pollKeys() or queueKey(), which index these arrays.
    keyState      = new int[keyCount];
    prevState     = new int[keyCount];
    pendingEvents = new int[keyCount];
    clearState();
    savePrevious();
  }
  /**
   * True if the key went down in this frame.
   */
  static public boolean isPressed(int key)
  {
    if(key < 0 || key > keyCount)
    { 
    	return false;
    }
    else
    {
    	// States are counts, not flags, and this is true only on the first frame a key is down. A
    	// key held for three frames reports true once.
    	return (currentState(key) > 0 && previousState(key) <= 0);
    }
  }
  /**
   * Marks a key as held in this frame.
   */
  static private void markState(int key)
  {
    // The state is incremented, so the same key can count more than once in a frame.
    keyState[key] ++;
  }
  /**
   * Updates the key states from the canvas key states and the queued key events.
   */
  static public void pollKeys(int jmeKeys)
  {
    // The order matters. Saving comes before clearing or the previous frame is lost, and events
    // are added on top of the mapped bits, then cleared so each counts only once.
    savePrevious();
    clearState();
    mapKeyBits(jmeKeys);
    accumulateEvents();
    clearEvents();
    
    Debug.logKey(jmeKeys);
  }
  
  static private int currentState(int key)
  {
    return keyState[key];
  }
  
  /**
   * State of the key in the previous frame.
   */
  static private int previousState(int key)
  {
    return prevState[key];
  }
  /**
   * Maps the GameCanvas key state bits to the action keys.
   */
  static private void mapKeyBits(int jmeKeys)
  {
    if((jmeKeys & GameCanvas.RIGHT_PRESSED) != 0) markState(ACTION_RIGHT);
    if((jmeKeys & GameCanvas.LEFT_PRESSED)  != 0) markState(ACTION_LEFT);
    // Up also counts as digit 2, and game keys A and B, which phones often put on keys 1 and 3,
    // count as digits 1 and 3.
    if((jmeKeys & GameCanvas.UP_PRESSED)    != 0) { markState(ACTION_UP); markState(KEY_2); }
    if((jmeKeys & GameCanvas.GAME_A_PRESSED) != 0) markState(KEY_1);
    if((jmeKeys & GameCanvas.GAME_B_PRESSED) != 0) markState(KEY_3);
    if((jmeKeys & GameCanvas.DOWN_PRESSED)  != 0) markState(ACTION_DOWN);
    if((jmeKeys & GameCanvas.FIRE_PRESSED)  != 0) markState(ACTION_FIRE);
    
  }
  /**
   * Adds the queued key events to the current state.
   */
  static private void accumulateEvents()
  {
    for(int i = 0; i < keyState.length; i++)
    {
      keyState[i] += pendingEvents[i];
    }
  }
  /**
   * Queues a digit key code received from the canvas.
   */
  static public void queueKey(int a_key)
  {
    Debug.print(a_key + "  " + Canvas.KEY_NUM1 + "  " + Canvas.KEY_NUM2 + "  " + Canvas.KEY_NUM3);
    // Any code other than KEY_NUM0 to KEY_NUM9 is dropped.
    if(a_key == Canvas.KEY_NUM0) pendingEvents[KEY_0] ++;
    if(a_key == Canvas.KEY_NUM1) { Debug.print("Coincide 1"); pendingEvents[KEY_1] ++;}
    if(a_key == Canvas.KEY_NUM2) pendingEvents[KEY_2] ++;
    if(a_key == Canvas.KEY_NUM3) pendingEvents[KEY_3] ++;
    if(a_key == Canvas.KEY_NUM4) pendingEvents[KEY_4] ++;
    if(a_key == Canvas.KEY_NUM5) pendingEvents[KEY_5] ++;
    if(a_key == Canvas.KEY_NUM6) pendingEvents[KEY_6] ++;
    if(a_key == Canvas.KEY_NUM7) pendingEvents[KEY_7] ++;
    if(a_key == Canvas.KEY_NUM8) pendingEvents[KEY_8] ++;
    if(a_key == Canvas.KEY_NUM9) pendingEvents[KEY_9] ++;
  }
  /**
   * State is only valid until the next cycle.
   */
  static private void clearState()
  {
    for(int i = 0; i < keyState.length; i++)
    {
      keyState[i] = 0;
    }
  }
  /**
   * Clear events since they are already mapped to another array.
   */
  static private void clearEvents()
  {
    for(int i = 0; i < pendingEvents.length; i++)
    {
      pendingEvents[i] = 0;
    }
  }
  /**
   * Store the current state so we can compare
   * what keys are being pressed now and the
   * last time this method was called.
   */
  static private void savePrevious()
  {
    for(int i = 0; i < keyState.length; i++)
    {
      prevState[i] = keyState[i];
    }
  }  
}
