/*
 * Builds the activity through the visible state, lets the main looper run for two seconds, then
 * prints the content views with their bounds and visibility, the running scene's layers and their
 * children, and whether an interstitial dialog is up. It asserts nothing.
 */
package org.Caldario.TableTennisGame;

import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Starts the game in Robolectric as its launcher would and prints what a player sees. */
@RunWith(RobolectricTestRunner.class)
public class GameLauncher {

	@Test
	public void launch() {
		IcecreamDriver game = Robolectric.buildActivity(IcecreamDriver.class).create().start().resume().visible().get();
		// Two seconds is longer than the 500 ms InterstitialAd waits before reporting a load, so a
		// dialog shown from that callback is already up.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

		ViewGroup content = game.findViewById(android.R.id.content);
		System.out.println("Content views:");
		for (int i = 0; i < content.getChildCount(); i++) {
			View view = content.getChildAt(i);
			System.out.println("  " + view.getClass().getSimpleName() + " at (" + view.getLeft() + ", " + view.getTop()
					+ ") " + view.getWidth() + " x " + view.getHeight() + (view.getVisibility() == View.VISIBLE ? ", visible" : ", hidden"));
		}
		System.out.println("Running scene: " + CCDirector.sharedDirector().getRunningScene().getClass().getSimpleName());
		// For the menu layer these children are its level buttons: positions are scene coordinates
		// with the origin at bottom left, and scales already include Global.g_fScaleY.
		for (CCNode layer : CCDirector.sharedDirector().getRunningScene().getChildren()) {
			System.out.println("  " + layer.getClass().getSimpleName());
			for (CCNode button : layer.getChildren())
				System.out.println("    button at (" + button.getPosition().x + ", " + button.getPosition().y + "), scale " + button.getScale());
		}
		Dialog ad = ShadowDialog.getLatestDialog();
		System.out.println("Interstitial: " + (ad != null && ad.isShowing() ? "shown" : "not shown"));
	}
}
