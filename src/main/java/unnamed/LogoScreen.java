/*
 * Shows the logo for 3000 ms, then replaces itself with a GameScene.
 */
package unnamed;

public final class LogoScreen extends SplashCanvas
{
  public LogoScreen()
  {
    super("/res/Logo1.PNG", 3000);
  }
  
  public final void finish()
  {
    SceneManager.replace(new GameScene());
  }
}
