/*
 * Wraps one MAX interstitial for AdSDK. The first load builds it from the unit id resource and
 * sets this object as ad and revenue listener, and later loads reuse it. show needs a load first,
 * since interstitialAd is null until then.
 */
package com.game.ad;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.game.heror_android.AppActivity;
import com.game.heror_android.R;

/**
 * AppLovin MAX interstitial. The MAX ad is made on the first load and loads again after each close.
 */
public class AdInterstitial extends AdMax {
	private MaxInterstitialAd interstitialAd;

	public AdInterstitial(AppActivity a){
		adType=2;
		name="AdInterstitial";
		appActivity=a;
	}

	@Override
	public void load() {
		if(interstitialAd==null) {
			identifier=appActivity.getString(R.string.max_interstitial_id);
			interstitialAd=new MaxInterstitialAd(identifier, appActivity);
			interstitialAd.setListener(this);
			interstitialAd.setRevenueListener(this);
		}
		interstitialAd.loadAd();
	}

	@Override
	public boolean isReady() {
		return interstitialAd!=null && interstitialAd.isReady();
	}

	@Override
	public void show(int priority) {
		super.show(priority);
		interstitialAd.showAd();
	}

	@Override
	public void onAdHidden(MaxAd ad) {
		// onClose reports adClosed with the paid revenue before interstitialClosed tells the game,
		// and only then does the next load start.
		onClose();
		AdSDK.interstitialClosed();
		load();
	}
}
