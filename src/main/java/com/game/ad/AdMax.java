package com.game.ad;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;

/**
 * What the AppLovin MAX ads share: the reports to AdBase, a new load after a failed load or show,
 * and the revenue paid.
 */
public abstract class AdMax extends AdBase implements MaxAdListener, MaxAdRevenueListener {
	@Override
	public void onAdLoaded(MaxAd ad) {
		onLoadSuccess();
	}

	@Override
	public void onAdDisplayed(MaxAd ad) {
		onOpen();
	}

	// A MAX ad that failed to show is used up, so the next one is loaded.
	@Override
	public void onAdDisplayFailed(MaxAd ad, MaxError error) {
		load();
	}

	@Override
	public void onAdClicked(MaxAd ad) {
		onClick();
	}

	@Override
	public void onAdLoadFailed(String adUnitId, MaxError error) {
		onLoadFailed(error.getMessage());
		loadLater();
	}

	@Override
	public void onAdRevenuePaid(MaxAd ad) {
		revenue=ad.getRevenue();
		AdSDK.onAdRevenuePaid_Applovin(ad);
	}
}
