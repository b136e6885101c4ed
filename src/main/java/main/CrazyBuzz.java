package main;

import PrideMex.InvaderSpace;

import unnamed.Debug;
import unnamed.GameState;
import unnamed.LogoScreen;
import unnamed.SceneManager;

/**
 * The main class of the application.
 */
public class CrazyBuzz extends InvaderSpace {

  /**
   * Screen size is set by the InvaderSpace constructor, which runs first. The play area is
   * 128x128, so a 176x208 screen gives an origin of (24, 40).
   */
  public CrazyBuzz() {
    
    // Center origin on screen.
	GameState.originX = GameState.screenWidth/2 - 64;
	GameState.originY = GameState.screenHeight/2 - 64;
    
    // Configure Debug output.
    Debug.showMemory = false;
    Debug.showKeys = false;
    
    // First scene. LogoScreen before anything happens.
    SceneManager.push(new LogoScreen());
  }
}
