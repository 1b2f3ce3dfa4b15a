/* Stand-in for the cocos2d-android engine, which no registry here serves: only the members the game calls, no GL drawing and no frame loop. */
package org.cocos2d.types;

public class CGRect {
	private final float x, y, width, height;

	public CGRect(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public static boolean containsPoint(CGRect rect, CGPoint point) {
		return point.x >= rect.x && point.x <= rect.x + rect.width
				&& point.y >= rect.y && point.y <= rect.y + rect.height;
	}
}
