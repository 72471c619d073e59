// Stand-in for the Google Mobile Ads SDK.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
	private String adUnitId;
	private AdListener adListener;
	private OnPaidEventListener paidListener;

	public AdView(Context context) { super(context); }
	public void setAdSize(AdSize size) {}
	public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }
	public void setAdListener(AdListener listener) { adListener = listener; }
	public void setOnPaidEventListener(OnPaidEventListener listener) { paidListener = listener; }

	/** Each load reports loaded and paid, then the banner refreshes: it loads again 60 s later. */
	public void loadAd(AdRequest request) {
		FullScreenAd.load(adUnitId, () -> {
			adListener.onAdLoaded();
			paidListener.onPaidEvent(new AdValue(400));
			FullScreenAd.post(() -> loadAd(request), 60000);
		}, adListener::onAdFailedToLoad);
	}
}
