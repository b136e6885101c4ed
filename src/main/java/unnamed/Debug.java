/*
 * Logging helpers that write to standard output, plus an on-screen free and total memory readout;
 * logEnabled gates debug and drawMemory, while print always writes.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * This is the normal class used for log.
 */
public final class Debug 
{
  public static boolean logEnabled = true;
  public static boolean showMemory = false;
  public static boolean showKeys   = false;
  
  public static void print(String msg)
  {
    System.out.println(msg);
  }
  
  public static void debug(String msg)
  {
    if(logEnabled == false) return;
    print("[DEBUG] " + msg);
  }
  
  public static void drawMemory(Graphics g, int x, int y)
  {
    // The memory readout appears only when both logEnabled and showMemory are true.
    if(logEnabled == false) return;
    if(showMemory == false) return;
    g.drawString(" ML: " + Runtime.getRuntime().freeMemory() + " MT: " + Runtime.getRuntime().totalMemory(), x, y, Graphics.LEFT | Graphics.TOP);
  }
  
  public static void logKey(int jmeKey)
  {
    // Key codes are printed only when showKeys is on, and because they go through debug,
    // logEnabled must also be on.
    if(showKeys == false) return;
    
    debug("Keys: " + jmeKey);
  }
}
