/*
 * Models a table tennis ball as a sprite with a separate simulated height (rPositionZ), advanced
 * one timer tick at a time by GetBall. GetBall first calls BoundCalc, which checks the ball
 * against the screen edges, the net band and the table trapezoid, damps velocities on a table
 * bounce and writes a state code into both the ball and the shared Global.g_nBallState. GetBall
 * then moves the ball along a gravity arc, using the gravity for the current game level, and
 * scales it by its screen y. The codes set here are 5 on a table bounce, 6 on a net hit, 7 when
 * the ball is near the screen edge or below table level off the table, and 8 when it is far out. A
 * single static sprite, shared by all Ball instances, mirrors the ball, and the nested Shadow
 * keeps its own static sprite.
 */
package org.brironor.classes;

import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

public class Ball extends CCSprite {
	
	CGPoint pBallPoint;//공의 현재위치
	float rVelocityX;//공의 x축방향 속도(x축방향이동값)
	float rVelocityY;//공의 y축방향 속도(y축방향이동값)
	float rVelocityZ;//공의 z축방향 속도(Z축방향이동값)
	float rHeight;//공의 높이(Z축방향이동에 의한 높이)
	float rPositionZ;//공의 Z축 위치값
	float rScaleRate;//공의 확대축소비률
	int nFlyingTimerCount;//공이 날아감을 구분하는 현재 Timer초횟수(flying 상태시 지금까지 사용된 Timer초횟수)
	int nState;//공의 상태현황
	int nArrow;//공이 어느쪽에서 쳐지는가 나타냄(1 : 아래(user 쳐줌) - -1 : 웃(auto 쳐줌))
	int nFallNumber;//게임전체과정에서 탁구대에 부탁되친 려수를 나타내는 변수
	boolean fServe;//서브놓기가 시작되는가 나타냄(1 : 한게임이 시작됨 - 0 : 한게임이 시작되지 않음)
	boolean fFirst;//첫번째 탁구대에 부탁되쳤는가 나타냄(1 : 부딪쳤음 - 0 : 부딪치지 가지 않음)
	boolean fSecond;//두번째 탁구대에 부탁되쳤는가 나타냄(1 : 부딪쳤음 - 0 : 부딪쳤지 않음)	

	/**
	 * Parks the ball off-screen at (-300, -300) in scaled units with zero velocity and scale, and
	 * replaces the shared static sprite with a new ball image at scale 0.
	 */
	static Ball initBall(){
		Ball tempBall = new Ball();
		
		// This point lies more than 50 scaled units outside the screen, so BoundCalc would give it
		// state 8 until the ball is moved.
		tempBall.pBallPoint     = CGPoint.make(-300 * Global.g_fScaleX, -300 * Global.g_fScaleY);
		tempBall.setPosition(tempBall.pBallPoint);
		tempBall.rVelocityX     = 0;
		tempBall.rVelocityY     = 0;
		tempBall.rVelocityZ     = 0;
		tempBall.rPositionZ     = 0;
		tempBall.rScaleRate     = 0;
		tempBall.rHeight        = 0;
		tempBall.nState         = 0;
		tempBall.nFallNumber    = 0;
		tempBall.nArrow         = 1;
		tempBall.nFlyingTimerCount = 0;
		tempBall.fServe         = true;
		tempBall.fFirst         = false;
		tempBall.fSecond        = false;
		
		setBgSprite(CCSprite.sprite("image/play/ball.png"));											
		getBgSprite().setScale(tempBall.rScaleRate);
		getBgSprite().setPosition(tempBall.pBallPoint);
	
		return tempBall;
	}
		
	static void deallocBall(Ball mball) {
		mball.removeFromParentAndCleanup(true) ;
	}
		
	/**
	 * Resets the motion fields, bounce count and serve flags but keeps the current position,
	 * unlike initBall. The shared sprite is set to the start scale at that position.
	 */
	public  Ball BallInit(Ball pBall)
	{	 	 
		 getBgSprite().setScale(GameConfig.BALL_START_SCALE);
		 getBgSprite().setPosition(pBall.getPosition());
		 
		 pBall.rVelocityX     = 0;
		 pBall.rVelocityY     = 0;
		 pBall.rVelocityZ     = 0;
		 pBall.rPositionZ     = 0;
		 pBall.rScaleRate     = 0;
		 pBall.rHeight        = 0;
		 pBall.nState         = 0;
		 pBall.nFallNumber    = 0;
		 pBall.nArrow         = 1;
		 pBall.nFlyingTimerCount = 0;
		 pBall.fServe         = true;
		 pBall.fFirst         = false;
		 pBall.fSecond        = false;
		 return pBall;
	}
	
	/**
	 * Checks are made in order: far out of bounds gives state 8, near the edge gives 7, and
	 * otherwise the net and table tests run. The method changes pBall in place and also returns
	 * it.
	 */
	public Ball BoundCalc(Ball pBall)
	{
	
		// Example with scale factors of 1 and a screen width of 1024: x = 1080 is past 1074 and
		// gives state 8, while x = 1050 falls through to the next test and gives state 7. More
		// than 6 table bounces also gives 8, unless the state is already 7.
		if ((pBall.nFallNumber > 6  && Global.g_nBallState != 7) || (pBall.pBallPoint.x < -50 * Global.g_fScaleX) || (pBall.pBallPoint.x > Global.g_fScreenWidth + 50 * Global.g_fScaleX) || (pBall.pBallPoint.y < -50 * Global.g_fScaleY) || (pBall.pBallPoint.y> Global.g_fScreenHeight + 50 * Global.g_fScaleY))
		{
			Global.g_nBallState = 8;
			pBall.nState        = Global.g_nBallState;
			getBgSprite().setPosition(pBall.pBallPoint);
			getBgSprite().setScale(pBall.rScaleRate);
			
		}
		else			if ((pBall.pBallPoint.x < 0) || (pBall.pBallPoint.x > Global.g_fScreenWidth) || (pBall.pBallPoint.y < 0) || (pBall.pBallPoint.y > Global.g_fScreenHeight))
		{
			Global.g_nBallState = 7;
			pBall.nState        = Global.g_nBallState;
			getBgSprite().setPosition(pBall.pBallPoint);
			getBgSprite().setScale(pBall.rScaleRate);		
		}
		else
		{
				// Net band with scale 1: y between 415 and 455, x between 180 and 840, and height
				// below 50. Flipping nArrow reverses the ball's travel along screen y, and the
				// nState != 6 guard makes the flip happen once while the ball stays in the band.
				if ((pBall.pBallPoint.y > GameConfig.TABLE_MIDDLE_LINE) && (pBall.pBallPoint.y < (GameConfig.TABLE_MIDDLE_TOP - 10 * Global.g_fScaleY)) && (pBall.pBallPoint.x > GameConfig.TABLE_NET_LEFT) && (pBall.pBallPoint.x < GameConfig.TABLE_NET_RIGHT) && (pBall.rPositionZ < GameConfig.TABLE_NET_HEIGHT) && (pBall.nState != 6))
				{
						pBall.nArrow *= -1;
						Global.g_nBallState = 6;
						pBall.nState       = Global.g_nBallState;
				}
			
				if ((pBall.rPositionZ < 0) && (Global.g_nBallState != 7) && (Global.g_nBallState != 8) && ((Global.g_nBallState != 0) || (Global.g_nBallState != 1) || (Global.g_nBallState != 2) && (pBall.nFlyingTimerCount < 5)))
				{
					// The table is a trapezoid whose side edges are interpolated along y. With
					// scale 1, at y = 425 (halfway from 220 to 630) the left edge is 135 + 195 ×
					// 0.5 = 232.5 and the right edge is 885 − 175 × 0.5 = 797.5.
					if ((pBall.pBallPoint.y < GameConfig.TABLE_TOP)&& (pBall.pBallPoint.y > GameConfig.TABLE_BOTTOM)&& (pBall.pBallPoint.x > (GameConfig.TABLE_BOTTOM_LEFT + ((GameConfig.TABLE_TOP_LEFT - GameConfig.TABLE_BOTTOM_LEFT) * (pBall.pBallPoint.y - GameConfig.TABLE_BOTTOM) /(GameConfig.TABLE_TOP - GameConfig.TABLE_BOTTOM))))&& (pBall.pBallPoint.x < (GameConfig.TABLE_BOTTOM_RIGHT - ((GameConfig.TABLE_BOTTOM_RIGHT - GameConfig.TABLE_TOP_RIGHT) * (pBall.pBallPoint.y - GameConfig.TABLE_BOTTOM) / (GameConfig.TABLE_TOP - GameConfig.TABLE_BOTTOM)))))
					{					
						// During the serve drop, a ball on the near half moving up keeps 0.9 of
						// only its vertical speed. Anywhere else, Z keeps 0.95 and X and Y keep
						// 0.7.
						if(Global.g_nBallState == 2)
						{
							if ((pBall.pBallPoint.y < GameConfig.TABLE_MIDDLE_LINE) && (pBall.nArrow > 0))
							{
								pBall.rVelocityZ = 0.9f * pBall.rVelocityZ;
							}
	  	                    else
	  	                    {
							   pBall.rVelocityZ = 0.95f * pBall.rVelocityZ;
							   pBall.rVelocityY = 0.7f * pBall.rVelocityY;
							   pBall.rVelocityX = 0.7f * pBall.rVelocityX;
	  	                    }		
						} 
						else
						{							
							
							// On the near half moving up (nArrow > 0), all three speeds keep 0.9.
							if ((pBall.pBallPoint.y < GameConfig.TABLE_MIDDLE_LINE) && (pBall.nArrow > 0))
							{
								if (Global.g_nBallState != 2)
								{
									pBall.rVelocityZ = 0.9f * pBall.rVelocityZ;
									pBall.rVelocityY = 0.9f * pBall.rVelocityY;
									pBall.rVelocityX = 0.9f * pBall.rVelocityX;
								}
		  	                    else
		  	                    {
								   pBall.rVelocityZ = 0.7f * pBall.rVelocityZ;
								   pBall.rVelocityY = 0.7f * pBall.rVelocityY;
								   pBall.rVelocityX = 0.7f * pBall.rVelocityX;
		  	                    }	
							}
							else 
							{
								// Otherwise an upward vz above 9 is first raised to 45, then all
								// three speeds keep 0.7. For example, vz = 12 becomes 45, then
								// 31.5.
								if(( pBall.nArrow > 0) && (pBall.rVelocityZ > 9)) pBall.rVelocityZ = 45;
							    pBall.rVelocityZ = 0.7f * pBall.rVelocityZ;
								pBall.rVelocityY = 0.7f * pBall.rVelocityY;
								pBall.rVelocityX = 0.7f * pBall.rVelocityX;
							}
						}						
				        // Setting the timer to 1 restarts the arc formula in GetBall from the
				        // bounce point. nFallNumber feeds the more-than-6 test above, and fFirst
				        // then fSecond record the first two bounces.
				        pBall.nFlyingTimerCount = 1;
	 				    pBall.nFallNumber ++;
	 				    Global.g_nBallState = 5;
	 				    Global.fPing = true;

	 				   if(pBall.fFirst == false)
	 				   	   pBall.fFirst = true;
	 				   else
	 				   	   pBall.fSecond = true;

						return pBall;
					}
			        else
			        if ((pBall.rVelocityZ != 0) && (pBall.nFlyingTimerCount != 1) )
					{
						Global.g_nBallState = 7;
						if (pBall.nState != Global.g_nBallState)
										 pBall.nFallNumber = 0;
									 pBall.nState        = Global.g_nBallState;
									 Global.fPing = true;
									 getBgSprite().setPosition(pBall.pBallPoint);
									 getBgSprite().setScale(pBall.rScaleRate);
									 return pBall;
								}
							}							 
	 				 else 
					 {				   
					     // Once in state 7, sinking deeper than BALL_END_HEIGHT turns it into 8
					     // and counts one more fall.
					     if ((Global.g_nBallState == 7) && (Math.abs(pBall.rPositionZ) > GameConfig.BALL_END_HEIGHT))
						     {
	 					         pBall.nFallNumber++;
		   					     Global.g_nBallState = 8;
		   					     pBall.nState = Global.g_nBallState;
					             getBgSprite().setPosition(pBall.pBallPoint);
		   					     getBgSprite().setScale(pBall.rScaleRate);
			  				     return pBall;
					          }
					 }          

					 getBgSprite().setPosition(pBall.pBallPoint);
					 getBgSprite().setScale(pBall.rScaleRate);
				}
		
				return pBall;					
	}
	
	/**
	 * Gravity comes from game levels 0 to 2. Any other level leaves gravity at 0, so the ball
	 * moves in straight lines.
	 */
	public Ball GetBall(Ball pBall) {		
		float rgravity = 0;

		if (Global.g_nGameLevel == 0)
			rgravity = GameConfig.GRAVITY_0 ;
		else if (Global.g_nGameLevel == 1)
			rgravity = GameConfig.GRAVITY_1 ;
		else if (Global.g_nGameLevel == 2)
			rgravity = GameConfig.GRAVITY_2 ;

		// Runs before the move so that the state tests below use this tick's classification. Its
		// return value is not needed because it updates pBall in place.
		BoundCalc(pBall);
		
   	    if (Global.g_nBallState == 2)	
		{
		    // Serve drop: height falls as BALL_INIT_HEIGHT - g*t^2, and the screen y moves by this
		    // frame's change of it, g*(2t-1), so the drop shows on screen.
		    pBall.rPositionZ = (float)( GameConfig.BALL_INIT_HEIGHT - rgravity * Math.pow(pBall.nFlyingTimerCount, 2));	
	        pBall.pBallPoint = CGPoint.make(pBall.pBallPoint.x + pBall.rVelocityX, pBall.pBallPoint.y + pBall.nArrow * pBall.rVelocityY - rgravity * (2 * pBall.nFlyingTimerCount - 1));
		    pBall.setPosition(pBall.pBallPoint);
			getBgSprite().setPosition(pBall.pBallPoint);		
			
			// The scale shrinks linearly with screen y, from BALL_SCALE at y = 0 to BALL_END_SCALE
			// at the top. For example, with a scale factor of 1, a height of 768 and y = 384: 0.5
			// × 0.5 = 0.25, giving 0.35.
			float rScalerate=((GameConfig.BALL_SCALE - GameConfig.BALL_END_SCALE) * pBall.pBallPoint.y  / Global.g_fScreenHeight);
			if ( Global.g_nBallState == 7){
				pBall.setScale(GameConfig.BALL_SCALE - Math.abs(rScalerate) * 1.3f );
				getBgSprite().setScale(GameConfig.BALL_SCALE - Math.abs(rScalerate) * 1.3f);				
			}
			else {
				pBall.setScale(GameConfig.BALL_SCALE - rScalerate);
				getBgSprite().setScale(GameConfig.BALL_SCALE - rScalerate);				
			}				
			pBall.nFlyingTimerCount++;
		}
	    else if ((Global.g_nBallState != 0) && (Global.g_nBallState != 2) && (Global.g_nBallState != 1) && (Global.g_nBallState != 8))
	    {
			// The height follows z = vz·t − ½·g·t², and screen y also moves by vz − t·g plus the
			// signed vy. For example, vz = 10, g = 0.6 and t = 3 give z = 27.3 and a y step of
			// nArrow·vy + 8.2.
			pBall.rPositionZ = (float) (pBall.rVelocityZ * pBall.nFlyingTimerCount - 0.5f * rgravity * Math.pow(pBall.nFlyingTimerCount,2));	
			pBall.pBallPoint = CGPoint.make(pBall.pBallPoint.x + pBall.rVelocityX, pBall.pBallPoint.y + pBall.nArrow * pBall.rVelocityY + (pBall.rVelocityZ - pBall.nFlyingTimerCount * rgravity));
			pBall.setPosition(pBall.pBallPoint);
			getBgSprite().setPosition(pBall.pBallPoint);
			
			float rScalerate = (GameConfig.BALL_SCALE - GameConfig.BALL_END_SCALE) * pBall.pBallPoint.y / Global.g_fScreenHeight;
			// In state 7 the shrink is 1.3 times stronger and uses its absolute value, so the ball
			// fades faster as it leaves.
			if (Global.g_nBallState == 7){
				pBall.setScale(GameConfig.BALL_SCALE - Math.abs(rScalerate) * 1.3f);
				getBgSprite().setScale(GameConfig.BALL_SCALE - Math.abs(rScalerate) * 1.3f);
			}
			else {
				pBall.setScale(GameConfig.BALL_SCALE -rScalerate);
				getBgSprite().setScale(GameConfig.BALL_SCALE -rScalerate);
		    }
		
			pBall.nFlyingTimerCount++;			
	    }
		// The shared sprite's scale is finally set to rScaleRate, overriding the scale set in the
		// branches above.
		getBgSprite().setPosition(pBall.pBallPoint);
		getBgSprite().setScale(pBall.rScaleRate);
		return pBall;
	}
	
	/**
	 * @return the bgSprite
	 */
	public static CCSprite getBgSprite() {
		return bgSprite;
	}

	/**
	 * @param bgSprite the bgSprite to set
	 */
	public static void setBgSprite(CCSprite bgSprite) {
		Ball.bgSprite = bgSprite;
	}
	/**
	 * Static, so every Ball instance drives this one sprite, and each initBall call replaces it.
	 */
	private static CCSprite bgSprite;
	
	/**
	 * Shadow starts off-screen at the ball start scale and sets its own static sprite, separate
	 * from Ball's.
	 */
	static public class Shadow extends CCSprite {
		CGPoint pShadowPoint;//그림자의 현재 위치
		float rScale;//그림자의 이동에 따르는 확대축소 비률	
		public static Shadow initShadow(){
			Shadow tempShadow = new Shadow();
			tempShadow.rScale        = GameConfig.BALL_START_SCALE;
			tempShadow.setScale(tempShadow.rScale);
			tempShadow.pShadowPoint  = CGPoint.make(-300 * Global.g_fScaleX, -300 * Global.g_fScaleY);
			tempShadow.setPosition(tempShadow.pShadowPoint);	
			
			setBgSprite(CCSprite.sprite("image/play/ball.png"));								
 			getBgSprite().setScale(tempShadow.rScale);
 			getBgSprite().setPosition(tempShadow.pShadowPoint);
			return tempShadow ;	
			}
	    public static void deallocShadow(Shadow mshadow) {
			mshadow.removeSelf();
		}
		/**
		 * @return the bgSprite
		 */
		public static CCSprite getBgSprite() {
			return bgSprite;
		}

		/**
		 * @param bgSprite the bgSprite to set
		 */
		public static void setBgSprite(CCSprite bgSprite) {
			Shadow.bgSprite = bgSprite;
		}
		private static CCSprite bgSprite;
		}
	
}
