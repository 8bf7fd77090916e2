package com.startapp.android.publish;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

/** Stand-in for StartApp's ads: shows no splash, logs the call. */
public class StartAppAd {

	/**
	 * This shows no splash, whereas the real call displays one.
	 */
	public static void showSplash(Activity activity, Bundle savedInstanceState) {
		Log.i("StartAppAd", "showSplash");
	}
}
