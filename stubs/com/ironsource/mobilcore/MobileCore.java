package com.ironsource.mobilcore;

import android.app.Activity;
import android.util.Log;

/** Stand-in for ironSource MobileCore: shows nothing, logs each call. */
public class MobileCore {

	/**
	 * This ignores the callback and the toast flag and opens nothing, unlike the real offer wall.
	 */
	public static void showOfferWall(Activity activity, Object callback, boolean showToast) {
		Log.i("MobileCore", "showOfferWall");
	}

	public static void showStickee(Activity activity) {
		Log.i("MobileCore", "showStickee");
	}
}
