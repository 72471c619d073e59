/*
 * Wraps the MAX rewarded ad like the interstitial, but carries the amount from onUserRewarded to
 * the close report. show needs a load first, as rewardedAd is null until then.
 */
package com.game.ad;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.game.heror_android.AppActivity;
import com.game.heror_android.R;

/**
 * AppLovin MAX rewarded ad. On close the game gets the amount earned, 0 when the ad was closed
 * before the reward.
 */
public class AdRewarded extends AdMax implements MaxRewardedAdListener {
	private MaxRewardedAd rewardedAd;
	private int reward=0;

	public AdRewarded(AppActivity a){
		adType=3;
		name="AdRewarded";
		appActivity=a;
	}

	@Override
	public void load() {
		if(rewardedAd==null) {
			identifier=appActivity.getString(R.string.max_rewarded_id);
			rewardedAd=MaxRewardedAd.getInstance(identifier, appActivity);
			rewardedAd.setListener(this);
			rewardedAd.setRevenueListener(this);
		}
		rewardedAd.loadAd();
	}

	@Override
	public boolean isReady() {
		return rewardedAd!=null && rewardedAd.isReady();
	}

	@Override
	public void show(int priority) {
		super.show(priority);
		// Cleared at each show, so an amount from an earlier view is never reported for this one.
		reward=0;
		rewardedAd.showAd();
	}

	@Override
	public void onUserRewarded(MaxAd ad, MaxReward maxReward) {
		reward=maxReward.getAmount();
	}

	@Override
	public void onAdHidden(MaxAd ad) {
		// The game gets adClosed, then rewardedClosed. For example, a paid 0.015 is reported as
		// 15000 micros and 0.015, followed by the earned amount.
		onClose();
		AdSDK.rewardedClosed(reward);
		load();
	}
}
