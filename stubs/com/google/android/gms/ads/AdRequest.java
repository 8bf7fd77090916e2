package com.google.android.gms.ads;

import android.util.Log;

/** Stand-in for Google Mobile Ads' ad request. */
public class AdRequest {

	public static class Builder {
		/**
		 * This logs each build, which the real builder does not do.
		 */
		public AdRequest build() {
			Log.i("AdRequest", "build");
			return new AdRequest();
		}
	}
}
