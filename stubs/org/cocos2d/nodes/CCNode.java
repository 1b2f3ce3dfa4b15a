/* Stand-in for the cocos2d-android engine, which no registry here serves: only the members the game calls, no GL drawing and no frame loop. */
package org.cocos2d.nodes;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;

public class CCNode {
	private final List<CCNode> children = new ArrayList<CCNode>();
	private CCNode parent;
	private CGPoint position = CGPoint.make(0, 0);
	private float scale = 1;
	float contentWidth;
	float contentHeight;

	public void addChild(CCNode child) {
		children.add(child);
		child.parent = this;
	}

	public List<CCNode> getChildren() {
		return children;
	}

	public CCNode getParent() {
		return parent;
	}

	public void setPosition(CGPoint point) {
		position = CGPoint.make(point.x, point.y);
	}

	public CGPoint getPosition() {
		return CGPoint.make(position.x, position.y);
	}

	public void setScale(float scale) {
		this.scale = scale;
	}

	public float getScale() {
		return scale;
	}

	/** The content size times the scale, centred on the position. */
	public CGRect getBoundingBox() {
		float width = contentWidth * scale;
		float height = contentHeight * scale;
		return new CGRect(position.x - width / 2, position.y - height / 2, width, height);
	}

	/**
	 * The cleanup flag is ignored; the engine would also stop the node's actions.
	 */
	public void removeFromParentAndCleanup(boolean cleanup) {
		if (parent != null) {
			parent.children.remove(this);
			parent = null;
		}
	}

	public void removeSelf() {
		removeFromParentAndCleanup(true);
	}
}
