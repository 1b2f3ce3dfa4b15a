/* Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members the game calls; it contacts nothing. */
package com.google.android.gms.ads;

public class AdListener {

	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
