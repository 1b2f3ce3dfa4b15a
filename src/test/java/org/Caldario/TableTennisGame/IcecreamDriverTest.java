/*
 * Checks the IcecreamDriver activity under Robolectric through the shared CCDirector and Global
 * statics: window setup and scale factors, rebuilding the menu after a stop, choosing a level by
 * touch, the banner and interstitial, director pause, and the back-key exit dialog. Each test
 * builds its own activity with start(), and idle() advances the main looper to let asynchronous
 * work through.
 */
package org.Caldario.TableTennisGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import org.brironor.classes.Global;
import org.brironor.classes.MenuLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.types.CGPoint;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class IcecreamDriverTest {
	private final CCDirector director = CCDirector.sharedDirector();

	private static ActivityController<IcecreamDriver> start() {
		// setup() runs create, start, postCreate, resume and visible, so the game is in front when
		// this returns.
		return Robolectric.buildActivity(IcecreamDriver.class).setup();
	}

	private static void idle(int millis) {
		// Runs main-looper tasks due within the given time; idle(0) runs only those already due,
		// such as ones posted from another thread.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void startShowsTheMenuFullScreenAndComesBackToItAfterAStop() {
		ActivityController<IcecreamDriver> controller = start();
		IcecreamDriver game = controller.get();
		ViewGroup content = game.findViewById(android.R.id.content);
		assertSame(game, Global.g_Activity);
		assertTrue(content.getChildAt(0) instanceof CCGLSurfaceView);
		assertSame(content.getChildAt(0), director.getOpenGLView());
		int flags = game.getWindow().getAttributes().flags;
		assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertTrue(game.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertFalse(director.getDisplayFPS());
		// The director's own default is 1/60 s, so this value shows the game asked for 30 frames
		// per second.
		assertEquals(1 / 30f, director.getAnimationInterval(), 1e-6);
		int width = game.getResources().getDisplayMetrics().widthPixels;
		int height = game.getResources().getDisplayMetrics().heightPixels;
		assertEquals(width, Global.g_fScreenWidth, 0);
		assertEquals(height, Global.g_fScreenHeight, 0);
		// Worked case: an 800 x 480 display gives scale factors 0.78125 and 0.625 against the 1024
		// x 768 layout.
		assertEquals(width / 1024f, Global.g_fScaleX, 1e-6);
		assertEquals(height / 768f, Global.g_fScaleY, 1e-6);
		CCNode menu = director.getRunningScene().getChildren().get(0);
		assertTrue(menu instanceof MenuLayer);

		// A full stop and restart is expected to rebuild the scene, so the first child must be a
		// new MenuLayer.
		controller.pause().stop().restart().start().resume();
		CCNode menuAgain = director.getRunningScene().getChildren().get(0);
		assertTrue(menuAgain instanceof MenuLayer);
		assertNotSame(menu, menuAgain);
	}

	@Test
	public void aTouchOnALevelButtonChoosesThatLevelAndATouchBesideThemNothing() {
		start();
		Global.g_nGameLevel = 0;
		View view = director.getOpenGLView();
		CCNode menu = director.getRunningScene().getChildren().get(0);
		CCNode beginner = menu.getChildren().get(0);
		CCNode professional = menu.getChildren().get(2);
		CGPoint button = professional.getPosition();

		// Button positions have y up while view touches have y down, and convertToGL takes height
		// minus y, so this lands on the button centre.
		touch(view, button.x, view.getHeight() - button.y);
		assertEquals(2, Global.g_nGameLevel);
		assertTrue(professional.getScale() > beginner.getScale());

		// View point (2, 2) becomes scene point (2, height - 2), near the top left, and is
		// expected to hit no button.
		touch(view, 2, 2);
		assertEquals(2, Global.g_nGameLevel);
		assertTrue(professional.getScale() > beginner.getScale());
	}

	private static void touch(View view, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// CCGLSurfaceView forwards only ACTION_DOWN to the director, which hands it to every
		// touch-enabled layer of the running scene.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
	}

	@Test
	public void theBannerSitsAtTheTopCentreAndHidesAndShowsFromAnyThread() throws InterruptedException {
		IcecreamDriver game = start().get();
		View banner = IcecreamDriver.adView;
		assertSame(game.findViewById(android.R.id.content), banner.getParent());
		assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.TOP, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
		assertEquals(View.VISIBLE, banner.getVisibility());

		// hideBanner runs on a plain thread that is joined; the visibility change is expected only
		// after idle(0) runs what that thread posted.
		Thread gameThread = new Thread(game::hideBanner);
		gameThread.start();
		gameThread.join();
		idle(0);
		assertEquals(View.GONE, banner.getVisibility());
		game.showBanner();
		idle(0);
		assertEquals(View.VISIBLE, banner.getVisibility());
	}

	@Test
	public void theInterstitialShowsOnlyWhileTheGameIsInFront() {
		start().pause();
		// 1000 ms is past InterstitialAd's 500 ms load delay, so any load answer has arrived, yet
		// a paused game must show no dialog.
		idle(1000);
		assertNull(ShadowDialog.getLatestDialog());

		start();
		idle(1000);
		Dialog interstitial = ShadowDialog.getLatestDialog();
		assertTrue(interstitial.isShowing());
	}

	@Test
	public void pauseAndResumeStopAndRestartTheDirector() {
		ActivityController<IcecreamDriver> controller = start();
		assertFalse(director.isPaused());
		controller.pause();
		assertTrue(director.isPaused());
		controller.resume();
		assertFalse(director.isPaused());
	}

	@Test
	public void backAsksBeforeItEndsTheGame() {
		IcecreamDriver game = start().get();
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

		assertFalse(game.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Exit the Game?", shadowOf(dialog).getTitle().toString());
		assertEquals("Are you sure?", shadowOf(dialog).getMessage().toString());
		// The negative button must leave the activity running, with the menu still in the
		// director's scene.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle(0);
		assertFalse(game.isFinishing());
		assertTrue(director.getRunningScene().getChildren().get(0) instanceof MenuLayer);

		game.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(0);
		assertTrue(game.isFinishing());
		// CCDirector.end clears the running scene, so null here shows the positive button ended
		// the director as well as finishing the activity.
		assertNull(director.getRunningScene());
	}
}
