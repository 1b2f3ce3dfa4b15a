/*
 * Tuning constants for the table tennis game: gravity for each difficulty level, speed and time
 * rates, drawing orders, ball and racket scales, and the screen geometry of the table, net,
 * rackets and ball start points. The sizes and positions are multiplied by Global.g_fScaleX or
 * g_fScaleY in Java static initializers, so they take the scale factors as they stand when
 * GameConfig is first used. Global's scale values must therefore be set before any code touches
 * this class, because later changes to them are not picked up.
 */
package org.brironor.classes;

public class GameConfig {

	/**
	 * Auto-rotation mode codes, stored as floats.
	 */
	static float kGameAutorotationNone					= 0;
	static float kGameAutorotationCCDirector			= 1;
	static float kGameAutorotationUIViewController		= 2;
	

	
	// Auto device rotation configuration
	static float GAME_AUTOROTATION						= kGameAutorotationUIViewController;
	/**
	 * One sixtieth of a second.
	 */
	static float	GAME_PLAY_INTERVAL				    = 1.0f/60.f;
	/**
	 * Ball.GetBall picks one of these three by Global.g_nGameLevel 0, 1 or 2.
	 */
	static float	GRAVITY_0							= 0.60f;
	static float	GRAVITY_1						    = 0.78f;
	static float	GRAVITY_2						    = 1.20f;
	
	static float	USER_BEGINNER_SPEED_RATE			= 0.80f;
	static float	USER_NORMAL_SPEED_RATE			    = 0.90f;
	static float	USER_PROF_SPEED_RATE				= 1.10f;
	static float	AUTO_BEGINNER_SPEED_RATE			= 0.78f;
	static float	AUTO_NORMAL_SPEED_RATE			    = 0.90f;
	static float	AUTO_PROF_SPEED_RATE				= 1.15f;

	static float	MAX_PLAYER_NUM			     = 8.0f;
							    
	static float	SPEED_RATE_0						= 2.70f;
	static float	SPEED_RATE_1						= 3.20f;
	static float	SPEED_RATE_2						= 4.50f;
	static float	SPEED_0							    = 6.30f;
	static float	SPEED_1							    = 7.00f;
	static float	SPEED_2							    = 7.70f;
	static float	EASY_TIME						    = 0.50f;
	static float	NORMAL_TIME						    = 0.40f;
	static float	HARD_TIME							= 0.30f;
	
	/**
	 * cocos2d draws a higher z order on top, so from front to back: user racket, ball at start,
	 * net, ball at end, auto racket.
	 */
	static int	USER_RACKET_ORDER						= 6;
	static int AUTO_RACKET_ORDER							= 2;
	static int BALL_START_ORDER							= 5;
	static int BALL_END_ORDER								= 3;
	static int NET_ORDER									= 4;

	
	static float	USER_RACKET_INIT_RATE				= 1.00f;
	static float	USER_RACKET_PLAY_RATE			    = 0.50f;
	static float	USER_RACKET_END_RATE				= 0.45f;
	static float	AUTO_RACKET_INIT_RATE			    = 0.60f;
	static float	AUTO_RACKET_END_RATE				= 0.80f;
	
	/**
	 * All ball scales follow the vertical scale factor only.
	 */
	static float	BALL_START_SCALE					= 0.45f*Global.g_fScaleY;
	static float	BALL_SCALE					        = 0.60f*Global.g_fScaleY;
	static float	BALL_END_SCALE					    = 0.10f*Global.g_fScaleY;
	static float	BALL_AUTO_SCALE					    = 0.25f*Global.g_fScaleY;
	static float	BALL_FLOOR_SCALE					= 0.05f*Global.g_fScaleY;
	
	/**
	 * The table is a trapezoid from 330–710 at top y 630 to 135–885 at bottom y 220, which
	 * Ball.BoundCalc interpolates. The middle line at 415 splits the two halves.
	 */
	static float	TABLE_TOP_LEFT					    = 330f*Global.g_fScaleX;
	static float	TABLE_TOP_RIGHT					    = 710f*Global.g_fScaleX;
	static float	TABLE_TOP						    = 630f*Global.g_fScaleY;
	static float	TABLE_BOTTOM_LEFT				    = 135f*Global.g_fScaleX;
	static float	TABLE_BOTTOM_RIGHT				 	= 885f*Global.g_fScaleX;
	static float	TABLE_BOTTOM						= 220f*Global.g_fScaleY;
	static float	TABLE_MIDDLE_LINE				    = 415f*Global.g_fScaleY;
	static float	TABLE_MIDDLE_LEFT				    = 260f*Global.g_fScaleX;
	static float	TABLE_MIDDLE_RIGHT				    = 760f*Global.g_fScaleX;
	static float	TABLE_MIDDLE_TOP					= 465f*Global.g_fScaleY;
	/**
	 * Compared against the ball's simulated height, not its screen y.
	 */
	static float	TABLE_NET_HEIGHT					= 50f*Global.g_fScaleY;
	static float	TABLE_NET_LEFT					    = 180f*Global.g_fScaleX;
	static float	TABLE_NET_RIGHT					    = 840f*Global.g_fScaleX;
	
	static float	USER_RACKET_INIT_X  				= 620f*Global.g_fScaleX;
	static float	USER_RACKET_INIT_Y					= 80f*Global.g_fScaleY;
	static float	AUTO_RACKET_INIT_X					= 415f*Global.g_fScaleX;
	static float	AUTO_RACKET_INIT_Y					= 590f*Global.g_fScaleY;
	static float	BALL_USER_INIT_X					= 1760f*Global.g_fScaleX;
	static float	BALL_USER_INIT_Y					= 280f*Global.g_fScaleY;
	static float	BALL_AUTO_INIT_X				    = 415f*Global.g_fScaleX;
	static float	BALL_AUTO_INIT_Y				    = 580f*Global.g_fScaleY;
	/**
	 * Start height of the serve drop. BALL_END_HEIGHT is the depth below the table at which state
	 * 7 becomes 8.
	 */
	static float	BALL_INIT_HEIGHT					= 20f*Global.g_fScaleY;
	static float	BALL_END_HEIGHT					    = 150f*Global.g_fScaleY;
	
}
