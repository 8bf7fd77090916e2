package com.dalletra.views;

import android.app.Activity;

import com.ironsource.mobilcore.MobileCore;

/**
 * The base of the app's screens: shows MobileCore's stickee once a screen's layout is in place.
 */
public class AdSupportedActivity extends Activity {

	/**
	 * Tests expect one stickee log per opened screen, so call this once per screen.
	 */
	protected void showStickeezWhenReady() {
		MobileCore.showStickee(this);
	}
}
