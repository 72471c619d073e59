// Stand-in for the Google Mobile Ads SDK.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.rewarded.RewardItem;

import java.util.function.Consumer;

/** What the ads share: their results come on the main looper, as the real SDK's do. */
public abstract class FullScreenAd {
	private FullScreenContentCallback callback;
	private OnPaidEventListener paidListener;

	static void post(Runnable task, long delayMillis) {
		new Handler(Looper.getMainLooper()).postDelayed(task, delayMillis);
	}

	/** Loaded for a unit id of AdMob's form, an error for any other. */
	protected static void load(String adUnitId, Runnable loaded, Consumer<LoadAdError> failed) {
		post(() -> {
			if (adUnitId.matches("ca-app-pub-\\d+/\\d+")) loaded.run();
			else failed.accept(new LoadAdError("not an AdMob ad unit id: " + adUnitId));
		}, 0);
	}

	public void setFullScreenContentCallback(FullScreenContentCallback callback) { this.callback = callback; }
	public void setOnPaidEventListener(OnPaidEventListener listener) { paidListener = listener; }

	/** Shown with a paid event and the reward, if any; the viewer closes it 5 s later. */
	protected void display(OnUserEarnedRewardListener rewardListener) {
		post(() -> {
			callback.onAdShowedFullScreenContent();
			paidListener.onPaidEvent(new AdValue(12000));
			if (rewardListener != null) rewardListener.onUserEarnedReward(new RewardItem());
			post(callback::onAdDismissedFullScreenContent, 5000);
		}, 0);
	}
}
