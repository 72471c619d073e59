/*
 * Requests a Google Mobile Ads rewarded interstitial on each load and keeps the loaded one in
 * rewardedInterstitialAd, whose presence is what isReady reports. show hooks the full-screen, paid
 * and reward callbacks to that ad before showing it. The dismiss or failed-show callback drops the
 * ad and loads again, so one ad is shown at most once.
 */
package com.game.ad;

import com.game.heror_android.AppActivity;
import com.game.heror_android.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

/**
 * AdMob rewarded interstitial, the fall-back of the rewarded ad. A loaded ad is shown once; its
 * dismissal loads the next.
 */
public class AdmobRewardedInterstitial extends AdBase {
	private RewardedInterstitialAd rewardedInterstitialAd=null;
	private int reward=0;

	public AdmobRewardedInterstitial(AppActivity a){
		adType=5;
		name="AdmobRewardedInterstitial";
		appActivity=a;
	}

	@Override
	public void load() {
		// Unlike the MAX ads, each load is a new request that delivers a new ad object.
		identifier=appActivity.getString(R.string.admob_rewarded_interstitial_id);
		RewardedInterstitialAd.load(appActivity, identifier, new AdRequest.Builder().build(),
			new RewardedInterstitialAdLoadCallback() {
				@Override
				public void onAdLoaded(RewardedInterstitialAd ad) {
					rewardedInterstitialAd=ad;
					onLoadSuccess();
				}

				@Override
				public void onAdFailedToLoad(LoadAdError loadAdError) {
					// The field stays null, so isReady is false until the retry 5 s later
					// succeeds.
					onLoadFailed(loadAdError.getMessage());
					loadLater();
				}
			});
	}

	@Override
	public boolean isReady() {
		return rewardedInterstitialAd!=null;
	}

	@Override
	public void show(int priority) {
		super.show(priority);
		reward=0;
		rewardedInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
			@Override
			public void onAdDismissedFullScreenContent() {
				onClose();
				AdSDK.rewardedClosed(reward);
				// Cleared before the reload so isReady is false while the next request is pending.
				rewardedInterstitialAd=null;
				load();
			}

			@Override
			public void onAdFailedToShowFullScreenContent(AdError adError) {
				// No onClose here, so the game gets neither adClosed nor rewardedClosed for an ad
				// that never showed.
				rewardedInterstitialAd=null;
				load();
			}

			@Override
			public void onAdShowedFullScreenContent() {
				onOpen();
			}
		});
		rewardedInterstitialAd.setOnPaidEventListener(new OnPaidEventListener() {
			@Override
			public void onPaidEvent(AdValue value) {
				currencyCode=value.getCurrencyCode();
				// Converts micros to currency units: 12000 micros gives 0.012, which onClose turns
				// back into 12000.
				revenue=value.getValueMicros()/1000000.0;
				AdSDK.onAdRevenuePaid_Admob(value);
			}
		});
		rewardedInterstitialAd.show(appActivity, new OnUserEarnedRewardListener() {
			@Override
			public void onUserEarnedReward(RewardItem rewardItem) {
				reward=rewardItem.getAmount();
			}
		});
	}
}
