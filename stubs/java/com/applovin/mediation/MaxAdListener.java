// Stand-in for the AppLovin MAX SDK.
package com.applovin.mediation;

public interface MaxAdListener {
	void onAdLoaded(MaxAd ad);
	void onAdDisplayed(MaxAd ad);
	void onAdHidden(MaxAd ad);
	void onAdDisplayFailed(MaxAd ad, MaxError error);
	void onAdClicked(MaxAd ad);
	void onAdLoadFailed(String adUnitId, MaxError error);
}
