/* Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members the game calls; it contacts nothing. */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** Shows as a plain amber block of its AdSize, where the banner would be. */
public class AdView extends View {
	private AdSize adSize = AdSize.BANNER;

	public AdView(Context context) {
		super(context);
		setBackgroundColor(0xFFFFB300);
	}

	public void setAdUnitId(String adUnitId) {
		// Nothing is requested from any server, so the unit id goes nowhere.
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
		requestLayout();
	}

	/**
	 * Unlike the SDK, this fetches no ad, only redraws.
	 */
	public void loadAd(AdRequest request) {
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(Math.round(adSize.widthDp * density), Math.round(adSize.heightDp * density));
	}
}
