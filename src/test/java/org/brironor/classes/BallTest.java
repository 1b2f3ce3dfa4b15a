/*
 * Checks Ball's flight and bounce rules by setting its fields directly, then calling GetBall or
 * BoundCalc and reading Global.g_nBallState, the velocities and the counters. Each test starts a
 * real activity so that the scale factors and a running layer exist. Positions go in through
 * place() in reference units; height and speeds stay unscaled.
 */
package org.brironor.classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.Caldario.TableTennisGame.IcecreamDriver;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BallTest {
	private static final float E = 1e-4f;
	private CCNode layer;
	private Ball ball;

	@Before
	public void startTheGame() {
		Robolectric.buildActivity(IcecreamDriver.class).setup();
		layer = CCDirector.sharedDirector().getRunningScene().getChildren().get(0);
		// Global's fields are static and outlive a test, so level, ball state and fPing are reset
		// before each ball is made.
		Global.g_nGameLevel = 0;
		Global.g_nBallState = 0;
		Global.fPing = false;
		ball = Ball.initBall();
		layer.addChild(ball);
	}

	/** Puts the ball at reference-layout (x, y) with height z and speeds (vx, vy, vz). */
	private void place(float x, float y, float z, float vx, float vy, float vz) {
		ball.pBallPoint = CGPoint.make(x * Global.g_fScaleX, y * Global.g_fScaleY);
		ball.rPositionZ = z;
		ball.rVelocityX = vx;
		ball.rVelocityY = vy;
		ball.rVelocityZ = vz;
	}

	@Test
	public void aServedBallFallsByTheLevelsGravityAndBouncesOnTheTable() {
		// A new ball sits at x -300 and its background sprite at y -300, both scaled, which puts
		// them off screen.
		assertEquals(-300 * Global.g_fScaleX, ball.getPosition().x, E);
		assertEquals(-300 * Global.g_fScaleY, Ball.getBgSprite().getPosition().y, E);
		ball.nState = 3;
		ball.fFirst = true;
		ball.BallInit(ball);
		assertEquals(0, ball.nState);
		assertFalse(ball.fFirst);
		assertTrue(ball.fServe);

		Global.g_nBallState = 2;
		place(512, 560, 0, 0, 0, 0);
		float y = ball.pBallPoint.y;
		// With the counter starting at 1, three frames must leave it at 4 and lower both screen y
		// and height by 9 times GRAVITY_0, with height measured from BALL_INIT_HEIGHT.
		ball.nFlyingTimerCount = 1;
		for (int frame = 0; frame < 3; frame++)
			ball.GetBall(ball);
		assertEquals(y - 9 * GameConfig.GRAVITY_0, ball.getPosition().y, E);
		assertEquals(GameConfig.BALL_INIT_HEIGHT - 9 * GameConfig.GRAVITY_0, ball.rPositionZ, E);
		assertEquals(4, ball.nFlyingTimerCount);

		place(512, 560, -1, 2, 4, 8);
		// At height -1 the test expects state 5, vz scaled by 0.95 to 7.6, vy and vx by 0.7 to 2.8
		// and 1.4, and fFirst and fPing set.
		ball.BoundCalc(ball);
		assertEquals(5, Global.g_nBallState);
		assertEquals(0.95f * 8, ball.rVelocityZ, E);
		assertEquals(0.7f * 4, ball.rVelocityY, E);
		assertEquals(0.7f * 2, ball.rVelocityX, E);
		assertTrue(ball.fFirst && !ball.fSecond && Global.fPing);
		assertEquals(1, ball.nFallNumber);
		ball.rPositionZ = -1;
		ball.BoundCalc(ball);
		assertTrue(ball.fSecond);
		assertEquals(2, ball.nFallNumber);

		Ball.deallocBall(ball);
		assertNull(ball.getParent());
		assertFalse(layer.getChildren().contains(ball));
	}

	@Test
	public void aShadowIsParkedOffScreenWithItsOwnSpriteAndLeavesItsParent() {
		Ball.Shadow shadow = Ball.Shadow.initShadow();
		layer.addChild(shadow);
		assertEquals(-300 * Global.g_fScaleX, shadow.getPosition().x, E);
		assertEquals(-300 * Global.g_fScaleY, shadow.getPosition().y, E);
		assertEquals(GameConfig.BALL_START_SCALE, shadow.getScale(), E);
		assertEquals(GameConfig.BALL_START_SCALE, Ball.Shadow.getBgSprite().getScale(), E);
		assertNotSame(Ball.getBgSprite(), Ball.Shadow.getBgSprite());

		Ball.Shadow.deallocShadow(shadow);
		assertNull(shadow.getParent());
		assertFalse(layer.getChildren().contains(shadow));
	}

	@Test
	public void theNetReversesTheBallOnce() {
		Global.g_nBallState = 5;
		place(512, 435, 5, 0, 0, 0);
		// At y 435 and height 5 the test expects state 6 and nArrow -1, and a second call must
		// leave nArrow at -1.
		ball.BoundCalc(ball);
		assertEquals(6, Global.g_nBallState);
		assertEquals(-1, ball.nArrow);
		ball.BoundCalc(ball);
		assertEquals(-1, ball.nArrow);
	}

	@Test
	public void offScreenAndTooManyBouncesEndTheRally() {
		Global.g_nBallState = 5;
		place(-20, 300, 0, 0, 0, 0);
		ball.BoundCalc(ball);
		assertEquals(7, Global.g_nBallState);
		place(-120, 300, 0, 0, 0, 0);
		ball.BoundCalc(ball);
		assertEquals(8, Global.g_nBallState);

		place(512, 300, 0, 0, 0, 0);
		// With 7 falls counted, state 7 stays as it is, but from state 5 the same count must end
		// in state 8.
		ball.nFallNumber = 7;
		Global.g_nBallState = 7;
		ball.BoundCalc(ball);
		assertEquals(7, Global.g_nBallState);
		Global.g_nBallState = 5;
		ball.BoundCalc(ball);
		assertEquals(8, Global.g_nBallState);
	}

	@Test
	public void aBallBelowTheTableOutsideItIsMissedThenEndsPastTheEndHeight() {
		Global.g_nBallState = 5;
		ball.nFallNumber = 3;
		ball.nFlyingTimerCount = 5;
		place(20, 300, -1, 0, 0, -3);
		// Below the table at x 20 and falling, the test expects state 7, the fall count reset to 0
		// and fPing set.
		ball.BoundCalc(ball);
		assertEquals(7, Global.g_nBallState);
		assertEquals(0, ball.nFallNumber);
		assertTrue(Global.fPing);

		// Only a height below -BALL_END_HEIGHT turns state 7 into 8; the test checks one unit on
		// either side of that bound.
		ball.rPositionZ = -GameConfig.BALL_END_HEIGHT + 1;
		ball.BoundCalc(ball);
		assertEquals(7, Global.g_nBallState);
		ball.rPositionZ = -GameConfig.BALL_END_HEIGHT - 1;
		ball.BoundCalc(ball);
		assertEquals(8, Global.g_nBallState);
		assertEquals(1, ball.nFallNumber);
	}

	@Test
	public void aBounceIsDampedBySideAndAFastUserBallPastTheMiddleLeavesAt31point5() {
		Global.g_nBallState = 5;
		place(512, 300, -1, 2, 4, 10);
		// Worked numbers: at y 300 in state 5, vz 10 becomes 9 and vy 4 becomes 3.6; in state 2 vy
		// stays 4; at y 560, vz becomes 31.5 and vy 2.8.
		ball.BoundCalc(ball);
		assertEquals(9, ball.rVelocityZ, E);
		assertEquals(3.6f, ball.rVelocityY, E);

		Global.g_nBallState = 2;
		place(512, 300, -1, 2, 4, 10);
		ball.BoundCalc(ball);
		assertEquals(9, ball.rVelocityZ, E);
		assertEquals(4, ball.rVelocityY, E);

		Global.g_nBallState = 5;
		place(512, 560, -1, 2, 4, 10);
		ball.BoundCalc(ball);
		assertEquals(31.5f, ball.rVelocityZ, E);
		assertEquals(2.8f, ball.rVelocityY, E);
	}

	@Test
	public void theArcFallsByTheGravityOfEachLevel() {
		float[] gravity = { GameConfig.GRAVITY_0, GameConfig.GRAVITY_1, GameConfig.GRAVITY_2, 0 };
		for (int level = 0; level < gravity.length; level++) {
			Global.g_nGameLevel = level;
			Global.g_nBallState = 5;
			place(512, 560, 0, 0, 0, 4);
			float y = ball.pBallPoint.y;
			// With the counter at 2 and vz 4, one frame must give height 8 - 2g and raise screen y
			// by 4 - 2g, where g is that level's gravity and level 3 uses 0.
			ball.nFlyingTimerCount = 2;
			ball.GetBall(ball);
			assertEquals(8 - 2 * gravity[level], ball.rPositionZ, E);
			assertEquals(y + 4 - 2 * gravity[level], ball.getPosition().y, E);
		}
	}
}
