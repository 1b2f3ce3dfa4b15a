/* Stand-in for the cocos2d-android engine, which no registry here serves: only the members the game calls, no GL drawing and no frame loop. */
package org.cocos2d.layers;

import org.cocos2d.nodes.CCNode;

public class CCScene extends CCNode {

	public static CCScene node() {
		return new CCScene();
	}
}
