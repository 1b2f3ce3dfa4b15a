package org.brironor.classes;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Values shared across the game. The scales are against GameConfig's reference layout of 1024 x
 * 768, so initScaleInfo must run before GameConfig is first loaded.
 */
public class Global {

	public static Activity g_Activity;

	public static float g_fScreenWidth;
	public static float g_fScreenHeight;
	public static float g_fScaleX;
	public static float g_fScaleY;

	public static int g_nBallState;//공의 상태
	public static int g_nGameLevel;//게임 준위(0 : Beginner, 1 : Normal, 2 : Professional)
	public static boolean fPing;

	/**
	 * Needs g_Activity set first. A 2048 x 1536 screen gives both scales 2, so reference point
	 * (512, 384) lands at (1024, 768).
	 */
	public static void initScaleInfo() {
		DisplayMetrics metrics = new DisplayMetrics();
		g_Activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		g_fScreenWidth  = metrics.widthPixels;
		g_fScreenHeight = metrics.heightPixels;
		g_fScaleX       = g_fScreenWidth / 1024f;
		g_fScaleY       = g_fScreenHeight / 768f;
	}
}
