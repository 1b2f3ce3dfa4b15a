/* Stand-in for the cocos2d-android engine, which no registry here serves: only the members the game calls, no GL drawing and no frame loop. */
package org.cocos2d.types;

public class CGPoint {
	public float x;
	public float y;

	public static CGPoint make(float x, float y) {
		CGPoint point = new CGPoint();
		point.x = x;
		point.y = y;
		return point;
	}
}
