/* Stand-in for the cocos2d-android engine, which no registry here serves: only the members the game calls, no GL drawing and no frame loop. */
package org.cocos2d.opengl;

import android.app.Activity;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

import org.cocos2d.nodes.CCDirector;

public class CCGLSurfaceView extends GLSurfaceView {

	/** The view's activity becomes the director's, as the game reads it before attachInView. */
	public CCGLSurfaceView(Context context) {
		super(context);
		CCDirector.sharedDirector().setActivity((Activity) context);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Unlike the engine, only downs reach layers.
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN)
			CCDirector.sharedDirector().touchesBegan(event);
		return true;
	}
}
