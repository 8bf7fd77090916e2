package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' ad size. */
public class AdSize {
	/**
	 * This carries no size, unlike the real 320x50 banner.
	 */
	public static final AdSize BANNER = new AdSize();
}
