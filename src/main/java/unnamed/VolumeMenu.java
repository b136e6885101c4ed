/*
 * Volume slider in which left and right change the shared volume in steps of 10, and fire swaps
 * back to a new MainMenu.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A basic volume bar implementation.
 */
public final class VolumeMenu extends Entity 
{
  /**
   * volume is static so its value survives after this menu is killed and a later one is created.
   */
  public static int volume = 50;
  
  public int sliderWidth = 100;
  public int knobRadius = 6;
  
  public String label = "";
  
  public VolumeMenu(GameRoom room)
  {
    super(room, GameState.originX + 14, GameState.originY + 60, -5);
  }
  
  public final void update()
  {
    // Use right + left to change the volume.
    if(Input.isPressed(Input.ACTION_RIGHT)) volume += 10;
    if(Input.isPressed(Input.ACTION_LEFT))  volume -= 10;
    
    
    // This clamps volume to 0..100. For example, at 100 another right press gives 110, which is
    // set back to 100.
    if(volume > 100) volume = 100;
    if(volume < 0)volume = 0;
    
    if(Input.isPressed(Input.ACTION_FIRE))
    {
      kill();
      new MainMenu(room);
    }
  }
  
  public final void paint(Graphics g)
  {
    g.setColor(0);
    g.drawString("Volumen", x, y - 30, Graphics.LEFT | Graphics.TOP);
    g.drawLine(x, y, x + sliderWidth, y);
    g.setColor(0xFF0000);
    // The knob centre is x + volume*sliderWidth/100. At volume 50 it sits 50 pixels right of x,
    // and the arc box starts knobRadius left of and above that point.
    g.fillArc(x + volume*sliderWidth/100 - knobRadius, y - knobRadius, knobRadius*2, knobRadius*2, 0, 360);
    g.setColor(0x000000);
    g.drawArc(x + volume*sliderWidth/100 - knobRadius, y - knobRadius, knobRadius*2, knobRadius*2, 0, 360);
    
    
    // label is rebuilt on every paint: volume 0 shows MUDO, and any other value shows a percentage
    // such as 70%.
    if(volume == 0)
    {
      label = "MUDO";
    }
    else
    {
      label = volume + "%";
    }
    g.drawString(label, x + 60, y - 30, Graphics.LEFT | Graphics.TOP);
  }
}
