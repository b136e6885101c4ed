package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

/**
 * <b>Scene Manager</b><br>
 * Keeps a stack of scenes and shows the one on top.
 */
public final class SceneManager 
{
  /**
   * Display the scenes are shown on.
   */
  public static Display display;
  /**
   * Maximum number of stacked scenes.
   */
  public static int stackSize = 4;
  
  /**
   * The stack has a fixed capacity of stackSize. top is the index of the shown scene and is -1
   * when the stack is empty. A fifth push overflows the array.
   */
  public static Displayable[] stack;
  public static int top;
  
  /**
  * Sets up an empty scene stack.
  *
  * @param midletDisplay - display of the MIDlet.
  */
  
 public static void init(Display midletDisplay)
 {
   display = midletDisplay;
   stack = new Displayable[stackSize];
   top = -1;
 }
 // Push an element onto the stack.
 public static void push(Displayable screen)
 {
   push(screen, true);
 }

  
  /**
  * Pushes a scene onto the stack.
  *
  * @param screen - the scene to add.
  * @param show - whether to show the scene.
  */
  private static void push(Displayable screen, boolean show)
  {
    stack[++top] = screen;
    if(show) display.setCurrent(stack[top]);
  }
  

/**
   * Removes the top scene and shows the one below it.
   * Returns the removed scene, or null if no scene remains below it.
  */
  public static Displayable pop()
  {
    return popScreen(true);
  }

  private static Displayable popScreen(boolean show)
  {
    // The removed scene is returned only when one remains below it; otherwise the display keeps
    // showing it.
    top--;
    if(top >= 0)
    {
      if(show) display.setCurrent(stack[top]);
      return stack[top+1];
    }    
    return null;
  }
  /**
   * Replaces the top scene with the given one and shows it.
   *
   * @param screen - the new scene.
  */
 public static void replace(Displayable screen)
 {
   replace(screen, true);
 }

 private static void replace(Displayable screen, boolean show)
 {
   // This pops without showing, so the scene below never flashes. The stack depth is unchanged.
   popScreen(false);
   push(screen, show);
 } 
}
