/* Stand-in for the cocos2d-android engine, which no registry here serves: only the members the game calls, no GL drawing and no frame loop. */
package org.cocos2d.actions;

public class CCActionManager {
	private static final CCActionManager shared = new CCActionManager();

	public static CCActionManager sharedManager() {
		return shared;
	}

	/** The game starts no actions through this stand-in, so there is none to remove. */
	public void removeAllActions() {
	}
}
