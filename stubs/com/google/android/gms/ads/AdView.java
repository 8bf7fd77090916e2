package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

/** Stand-in for Google Mobile Ads' banner view: an empty view that logs each call. */
public class AdView extends View {

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize size) {
		Log.i("AdView", "setAdSize");
	}

	public void setAdUnitId(String adUnitId) {
		Log.i("AdView", "setAdUnitId " + adUnitId);
	}

	/**
	 * This loads and draws nothing; the real view fetches and shows a banner.
	 */
	public void loadAd(AdRequest request) {
		Log.i("AdView", "loadAd");
	}
}
