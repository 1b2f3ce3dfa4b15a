/* Stand-in for the cocos2d-android engine, which no registry here serves: only the members the game calls, no GL drawing and no frame loop. */
package org.cocos2d.nodes;

import android.app.Activity;
import android.view.MotionEvent;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.types.CGPoint;

public class CCDirector {
	private static final CCDirector shared = new CCDirector();
	private Activity activity;
	private CCGLSurfaceView view;
	private CCScene runningScene;
	private boolean paused;
	private boolean displayFPS = true;
	private float animationInterval = 1 / 60f;

	public static CCDirector sharedDirector() {
		return shared;
	}

	public Activity getActivity() {
		return activity;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public void attachInView(CCGLSurfaceView view) {
		this.view = view;
	}

	public CCGLSurfaceView getOpenGLView() {
		return view;
	}

	public void setDisplayFPS(boolean display) {
		displayFPS = display;
	}

	public boolean getDisplayFPS() {
		return displayFPS;
	}

	public void setAnimationInterval(float interval) {
		animationInterval = interval;
	}

	public float getAnimationInterval() {
		return animationInterval;
	}

	/**
	 * Only records the scene; the engine also starts drawing it each frame.
	 */
	public void runWithScene(CCScene scene) {
		runningScene = scene;
	}

	public CCScene getRunningScene() {
		return runningScene;
	}

	public void pause() {
		paused = true;
	}

	public void resume() {
		paused = false;
	}

	public boolean isPaused() {
		return paused;
	}

	public void end() {
		runningScene = null;
	}

	/** A point of the view (origin top left, y down) in scene coordinates (origin bottom left, y up). */
	public CGPoint convertToGL(CGPoint point) {
		return CGPoint.make(point.x, view.getHeight() - point.y);
	}

	/** Hands a touch from the GL view to the running scene's touch-enabled layers. */
	public void touchesBegan(MotionEvent event) {
		if (runningScene == null)
			return;
		for (CCNode child : runningScene.getChildren())
			if (child instanceof CCLayer && ((CCLayer) child).isTouchEnabled())
				((CCLayer) child).ccTouchesBegan(event);
	}
}
