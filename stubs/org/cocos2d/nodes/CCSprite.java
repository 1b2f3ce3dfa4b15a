/* Stand-in for the cocos2d-android engine, which no registry here serves: only the members the game calls, no GL drawing and no frame loop. */
package org.cocos2d.nodes;

import java.io.IOException;
import java.io.InputStream;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class CCSprite extends CCNode {

	/** Decodes the asset at path; a missing image fails here, as in the engine. */
	public static CCSprite sprite(String path) {
		try (InputStream in = CCDirector.sharedDirector().getActivity().getAssets().open(path)) {
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			CCSprite sprite = new CCSprite();
			sprite.contentWidth = bitmap.getWidth();
			sprite.contentHeight = bitmap.getHeight();
			return sprite;
		} catch (IOException e) {
			throw new IllegalArgumentException("no image: " + path, e);
		}
	}
}
