package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

/** Stand-in for the StartApp SDK: logs its initialisation. */
public class StartAppSDK {

	/**
	 * This starts nothing and ignores developerId, unlike the real SDK.
	 */
	public static void init(Context context, String developerId, String appId) {
		Log.i("StartAppSDK", "init " + appId);
	}
}
