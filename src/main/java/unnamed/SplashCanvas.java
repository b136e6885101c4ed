/*
 * Full-screen canvas that loads an image in its constructor and starts a thread. That thread draws
 * the image centred once, sleeps for delayMs and then calls finish. By default, finish pops the
 * scene stack.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

public class SplashCanvas extends GameCanvas implements Runnable 
{
  public Image logo;
  public int delayMs;
  
  public SplashCanvas(String a_path, int a_delayMs)
  {
    super(true);
    this.setFullScreenMode(true);
    
    // The image must be loaded before startThread, because run draws it on the new thread.
    logo = ResourceLoader.loadImage(a_path);
    delayMs = a_delayMs;
    
    startThread();
  }
  
  public final void run()
  {
    // Draw just one time and wait...
    this.getGraphics().drawImage(logo, this.getWidth()/2, this.getHeight()/2, Graphics.VCENTER | Graphics.HCENTER);
    this.flushGraphics();
    try { Thread.sleep(delayMs); } catch (InterruptedException e) {}
    finish();
  }
  
  public final void startThread()
  {
    Thread t = new Thread(this);
    t.start();
  }
  
  public void finish()
  {
    // LogoScreen overrides this to replace the scene instead, so in that case the pop does not
    // happen.
    SceneManager.pop();
    logo = null;
  }
}
