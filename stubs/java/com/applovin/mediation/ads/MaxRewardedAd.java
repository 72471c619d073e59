// Stand-in for the AppLovin MAX SDK.
package com.applovin.mediation.ads;

import android.app.Activity;

public class MaxRewardedAd extends MaxFullscreenAd {
	private MaxRewardedAd(String adUnitId) { super(adUnitId); }

	/**
	 * Makes a new ad on each call, unlike MAX, which keeps one ad per unit id.
	 */
	public static MaxRewardedAd getInstance(String adUnitId, Activity activity) { return new MaxRewardedAd(adUnitId); }
}
