/* Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members the game calls; it contacts nothing. */
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/** Its load answers later on the main looper; show() puts a plain full-screen placeholder up. */
public final class InterstitialAd {
	static final long LOAD_DELAY_MS = 500;

	private final Context context;
	private AdListener adListener = new AdListener();
	private boolean loaded;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public void setAdUnitId(String adUnitId) {
		// Nothing is requested from any server, so the unit id goes nowhere.
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest request) {
		// Always succeeds after 500 ms; the SDK can call onAdFailedToLoad.
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			public void run() {
				loaded = true;
				adListener.onAdLoaded();
			}
		}, LOAD_DELAY_MS);
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		loaded = false;
		View placeholder = new View(context);
		placeholder.setBackgroundColor(0xFF00695C);
		Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialog.setContentView(placeholder);
		dialog.show();
	}
}
