/*
 * Runs the base level setup, then moves the shared player 20 pixels right, adds 5 to its period
 * and adds a MonkeySelector.
 */
package unnamed;

public final class ContinueLevel extends GameLevel 
{
	
	public final void init() 
	{
		super.init();
		
		GameLevel.player.x += 20;
		GameLevel.player.period += 5;
		
		new MonkeySelector(this);
	}
}
