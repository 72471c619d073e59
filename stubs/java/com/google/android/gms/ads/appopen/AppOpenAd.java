// Stand-in for the Google Mobile Ads SDK.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.LoadAdError;

public class AppOpenAd extends FullScreenAd {
	public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

	public abstract static class AppOpenAdLoadCallback {
		public abstract void onAdLoaded(AppOpenAd ad);
		public abstract void onAdFailedToLoad(LoadAdError error);
	}

	/**
	 * Context, request and orientation are ignored, unlike the real SDK's load.
	 */
	public static void load(Context context, String adUnitId, AdRequest request, int orientation, AppOpenAdLoadCallback callback) {
		load(adUnitId, () -> callback.onAdLoaded(new AppOpenAd()), callback::onAdFailedToLoad);
	}

	public void show(Activity activity) { display(null); }
}
