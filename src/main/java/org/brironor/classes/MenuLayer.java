package org.brironor.classes;

import android.view.MotionEvent;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;

/**
 * The menu: one button per game level (0 Beginner, 1 Normal, 2 Professional) in a column; a
 * touch on a button sets Global.g_nGameLevel and marks that button as the chosen one.
 */
public class MenuLayer extends CCLayer {

	static String[] LEVEL_IMAGES = { "image/menu/beginner.png", "image/menu/normal.png", "image/menu/professional.png" };
	CCSprite[] pLevelButtons = new CCSprite[LEVEL_IMAGES.length];//준위선택단추들

	public MenuLayer() {
		setIsTouchEnabled(true);
		for (int i = 0; i < pLevelButtons.length; i++) {
			pLevelButtons[i] = CCSprite.sprite(LEVEL_IMAGES[i]);
			// Reference y runs 534, 384, 234, so Beginner is on top, as scene y grows upwards.
			pLevelButtons[i].setPosition(CGPoint.make(512 * Global.g_fScaleX, (534 - 150 * i) * Global.g_fScaleY));
			addChild(pLevelButtons[i]);
		}
		// Marks the level already held, so a rebuilt menu shows the earlier choice.
		selectLevel(Global.g_nGameLevel);
	}

	@Override
	public boolean ccTouchesBegan(MotionEvent event) {
		CGPoint pTouch = CCDirector.sharedDirector().convertToGL(CGPoint.make(event.getX(), event.getY()));
		for (int i = 0; i < pLevelButtons.length; i++) {
			// The first button whose box holds the touch wins; a touch beside all three returns
			// false and changes nothing.
			if (CGRect.containsPoint(pLevelButtons[i].getBoundingBox(), pTouch)) {
				Global.g_nGameLevel = i;
				selectLevel(i);
				return true;
			}
		}
		return false;
	}

	/** The chosen button is drawn larger than the others. */
	void selectLevel(int nLevel) {
		// Both sizes take the vertical scale, so a button keeps its shape on any screen.
		for (int i = 0; i < pLevelButtons.length; i++)
			pLevelButtons[i].setScale((i == nLevel ? 1.1f : 0.9f) * Global.g_fScaleY);
	}
}
