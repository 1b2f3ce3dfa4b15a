/*
 * Hosts the cocos2d game as an Android activity, drawing into a full-screen GL surface, with an
 * interstitial ad and a top banner ad shown over it. onCreate builds the interstitial and its
 * listener, sets up the views, starts the interstitial load and adds the banner. onStart attaches
 * the shared director to the GL view and runs a new scene holding a MenuLayer, and pause and
 * resume are passed on to the director. The static flag m_Val_Ad is shared between the lifecycle
 * callbacks and the ad listener. The static fields drive, adView and Global.g_Activity let other
 * code reach this activity and its banner.
 */
package org.Caldario.TableTennisGame;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.cocos2d.actions.CCActionManager;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.brironor.classes.Global;
import org.brironor.classes.MenuLayer;

public class IcecreamDriver extends Activity {

	private CCGLSurfaceView mGLSurfaceView; 
	/**
	 * Static reference set in every onStart, so it points to the most recently started instance
	 * and is null before the first start.
	 */
	public static IcecreamDriver drive;
	/**
	 * onCreate sets this to 0, and onStop, onPause and onDestroy set it to 1; onResume does not
	 * reset it, so an interstitial that finishes loading after the first pause is never shown,
	 * even after the activity comes back.
	 */
	public static int m_Val_Ad = 0;
	private InterstitialAd interstitial;
	private CCScene scene;
	/**
	 * Static banner that stays null until the runnable in onCreate creates it, which is why
	 * showBanner and hideBanner check for null.
	 */
	public static AdView adView; 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		m_Val_Ad = 0;
		
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		try{
		   interstitial = new InterstitialAd(this);
		   interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		   interstitial.setAdListener(new AdListener() {
			   @Override
			   public void onAdLoaded() {
				   // Show only if the activity has not yet been paused or stopped
				   if(interstitial.isLoaded()) {
				       if(m_Val_Ad == 0)
				    	   interstitial.show();
				   } 
				}@Override
				public void onAdFailedToLoad(int errorCode) {
				 // Ad request failed
				}
		   });
		}catch(Exception e){
						
		}
		
		// Android requires window features to be requested before setContentView, so this must
		// stay above the first setContentView call.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		mGLSurfaceView = new CCGLSurfaceView(this);
		setContentView(mGLSurfaceView);
		getScaledCoordinate();
		mGLSurfaceView = new CCGLSurfaceView(this);
		setContentView(mGLSurfaceView);	
		// Only starts the load. The listener above does the showing, once the ad has loaded and
		// only while m_Val_Ad is still 0.
		showADS();
		// Set before the runnable below because that runnable builds the AdView from it; onCreate
		// already runs on the UI thread, so runOnUiThread executes the runnable at once.
		Global.g_Activity = this;
		runOnUiThread(new Runnable() {
		public void run() {
			adView = new AdView(Global.g_Activity); 
			adView.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
			adView.setAdSize(AdSize.BANNER);
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER_HORIZONTAL | android.view.Gravity.TOP);
			
			AdRequest adRequest = new AdRequest.Builder()
		   										.build(); 
			adView.loadAd(adRequest);
			 
		    // Layers the banner over the GL view at top center, as set in params, using the
		    // activity the director returns.
		    CCDirector.sharedDirector().getActivity().addContentView(adView, params);
		    adView.setVisibility(View.VISIBLE);
		    
		 }
		});	
	}
	
	/**
	 * Builds a new request on each call and loads the interstitial on the UI thread.
	 */
	public void showADS()
	{
		runOnUiThread(new Runnable() {
		public void run() {
		   AdRequest adRequest = new AdRequest.Builder()
		   										.build(); 
		   interstitial.loadAd(adRequest);
		   
	 }});	
	}
		
	
@Override
public void onStop()
{
	super.onStop();
	m_Val_Ad = 1;
}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
	@Override
	public void onStart() 
	{
		super.onStart();
		drive = this;
		
		// Each start reattaches the director to the surface view, targets 30 frames per second and
		// hands it a new scene with a new MenuLayer.
		CCDirector.sharedDirector().attachInView(mGLSurfaceView);
		CCDirector.sharedDirector().setDisplayFPS(false);
		CCDirector.sharedDirector().setAnimationInterval((float)1/30);
		System.gc();
		
		Global.initScaleInfo();
		scene = CCScene.node();
		scene.addChild(new MenuLayer());
		CCDirector.sharedDirector().runWithScene(scene);
	}
	
	private void getScaledCoordinate()
	{
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		m_Val_Ad = 1;
		// Stops the director and drops every running action, so no actions carry over to resume.
		CCDirector.sharedDirector().pause();
		System.gc();
		CCActionManager.sharedManager().removeAllActions();
	}

	@Override
	public void onResume() {
		super.onResume();
		CCDirector.sharedDirector().resume();
		System.gc();
		CCActionManager.sharedManager().removeAllActions();
	}

	@Override
	public void onDestroy() {		
		System.gc();
		CCActionManager.sharedManager().removeAllActions();
		super.onDestroy();
		m_Val_Ad = 1;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Back opens the exit dialog and returns false. Every other key goes to the default
	    // Activity handling and returns its result.
	    boolean ret = false;    
	    switch (keyCode) {
	    case KeyEvent.KEYCODE_BACK:
	        exitGameDialog();
	        break;
	    default:
	        ret = super.onKeyDown(keyCode, event);
	        break;
	    }   
	    return ret;
	} 	
	public void exitGameDialog()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this).setIcon(R.drawable.icon)
		.setTitle("Exit the Game?")
		.setMessage("Are you sure?")
		.setNegativeButton("No",
				new DialogInterface.OnClickListener() {
					// Empty handler, so "No" only dismisses the dialog.
					public void onClick(DialogInterface dialog, int whichButton) {
						
					}
				})
		.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {
					// Errors while stopping actions or ending the director are ignored, so finish
					// always runs.
					public void onClick(DialogInterface dialog, int whichButton) {
						try{
							CCActionManager.sharedManager().removeAllActions();
							CCDirector.sharedDirector().end();
						}catch(Exception e)
						{}
						finish();
					}
				});
		builder.create().show();	
	}
	
	/**
	 * Visibility is changed on the UI thread through Global.g_Activity. The null check covers
	 * calls made before the banner exists.
	 */
	public void showBanner()
	{
		Global.g_Activity.runOnUiThread(new Runnable() {
			public void run() {	
				if(adView != null)adView.setVisibility(View.VISIBLE);
			}
		});
	}
	
	public void hideBanner()
	{
		Global.g_Activity.runOnUiThread(new Runnable() {
			public void run() {		
				if(adView != null)adView.setVisibility(View.GONE);
			}
		});
	}
}
