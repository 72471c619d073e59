// Stand-in for the AppLovin MAX SDK.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

/** What the full-screen ads share: their results come on the main looper, as the real SDK's do. */
abstract class MaxFullscreenAd {
	private final String adUnitId;
	private MaxAdListener listener;
	private MaxAdRevenueListener revenueListener;
	private boolean ready;

	MaxFullscreenAd(String adUnitId) { this.adUnitId = adUnitId; }
	public void setListener(MaxAdListener listener) { this.listener = listener; }
	public void setRevenueListener(MaxAdRevenueListener listener) { revenueListener = listener; }
	public boolean isReady() { return ready; }

	private static void post(Runnable task, long delayMillis) {
		new Handler(Looper.getMainLooper()).postDelayed(task, delayMillis);
	}

	/** Loaded for a unit id of MAX's form, an error for any other. */
	public void loadAd() {
		post(() -> {
			ready = adUnitId.matches("[0-9a-f]{16}");
			if (ready) listener.onAdLoaded(new MaxAd());
			else listener.onAdLoadFailed(adUnitId, new MaxError("not a MAX ad unit id: " + adUnitId));
		}, 0);
	}

	/** Shown with a paid event and the reward, if any; the viewer closes it 5 s later. */
	public void showAd() {
		ready = false;
		MaxAd ad = new MaxAd();
		post(() -> {
			listener.onAdDisplayed(ad);
			revenueListener.onAdRevenuePaid(ad);
			if (listener instanceof MaxRewardedAdListener) ((MaxRewardedAdListener) listener).onUserRewarded(ad, new MaxReward());
			post(() -> listener.onAdHidden(ad), 5000);
		}, 0);
	}
}
