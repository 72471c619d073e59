package com.game.heror_android;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.game.ad.AdSDK;
import com.google.android.gms.ads.AdValue;

/**
 * The game's activity: it starts the ads, holds the banner and logs the revenue paid.
 */
public class AppActivity extends Activity {
	public static AppActivity instance;
	private FrameLayout frameLayout;

	private static final String TAG="===AppActivity: ";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance=this;
		frameLayout=new FrameLayout(this);
		setContentView(frameLayout);
		AdSDK.init(this);
	}

	public FrameLayout getFrameLayOut() {
		return frameLayout;
	}

	public void onAdRevenuePaid_Admob(AdValue value) {
		Log.d(TAG, "onAdRevenuePaid_Admob: "+value.getValueMicros()/1000000.0+" "+value.getCurrencyCode());
	}

	public void onAdRevenuePaid_Applovin(MaxAd ad) {
		// MAX reports revenue in US dollars.
		Log.d(TAG, "onAdRevenuePaid_Applovin: "+ad.getRevenue()+" USD "+ad.getNetworkName());
	}
}
