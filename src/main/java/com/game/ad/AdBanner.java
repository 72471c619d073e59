/*
 * Creates one adaptive AdMob banner the first time it is loaded or shown, puts it in a
 * bottom-aligned vertical LinearLayout on the activity's frame layout, and after that only
 * switches its visibility. The listener passes load, click and failure events to the inherited
 * handlers. Paid events record the currency and revenue, then pass the value to AdSDK. hide does
 * nothing until load has created the view.
 */
package com.game.ad;

import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.game.heror_android.AppActivity;
import com.game.heror_android.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;

public class AdBanner extends AdBase{
	/**
	 * Stays null until the first load.
	 */
	AdView mAdView;
	/**
	 * Set before the view is built, so every later load call returns at once and never adds a
	 * second view or listener.
	 */
	boolean hasInited=false;
	
    private static final String TAG="===AdBanner: ";
    
	/**
	 * Turns the screen width from pixels into dp by dividing by density, then asks AdMob for an
	 * anchored adaptive size at that width; for example, 1080 px at density 2.75 gives 392.7,
	 * which truncates to 392 dp.
	 */
	private AdSize getAdSize() {
	    // Determine the screen width (less decorations) to use for the ad width.
	    Display display = appActivity.getWindowManager().getDefaultDisplay();
	    DisplayMetrics outMetrics = new DisplayMetrics();
	    display.getMetrics(outMetrics);

	    float density = outMetrics.density;

	    float adWidthPixels = outMetrics.widthPixels;

	    int adWidth = (int) (adWidthPixels / density);

	    // Get adaptive ad size and return for setting on the ad view.
	    return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(appActivity, adWidth);
	}
    
	private AdBanner(){
	}
	
	/**
	 * Only the activity is set here; the view itself is built lazily in load.
	 */
	public AdBanner(AppActivity a){
		adType=1;
		name="AdBanner";
		appActivity=a;
	}

	public void load() {
    	Log.d(TAG, "load: ");
		if(hasInited)return;
		hasInited=true;
        
        // Create the banner view and place it at the bottom of the screen.
        mAdView = new AdView(appActivity);
        AdSize adSize = getAdSize();
        mAdView.setAdSize(adSize);
        mAdView.setAdUnitId(appActivity.getString(R.string.admob_banner_id));
        // Keeps the same unit id as the identifier field inherited from the base class.
        identifier=appActivity.getString(R.string.admob_banner_id);
        mAdView.setBackgroundColor(Color.TRANSPARENT);
        LinearLayout layout = new LinearLayout(AppActivity.instance);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Gravity.BOTTOM pins the banner's row to the bottom of the full-screen layout.
        layout.setGravity(Gravity.BOTTOM);
        layout.addView( mAdView);
        AppActivity.instance.getFrameLayOut().addView(layout);
        
        mAdView.setAdListener(new AdListener(){
        	@Override
        	public void onAdLoaded() {
        		onLoadSuccess();
        		// onClose runs first only when the inherited startTime is above 1; onOpen follows
        		// on every successful load.
        		if(startTime>1)onClose();
        		onOpen();
        	}
        	
        	@Override
            public void onAdClicked() {
        		onClick();
            }

            @Override
            public void onAdImpression() {
            	
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
            	onLoadFailed(adError.getMessage());
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClosed() {
            }
        });
        mAdView.setOnPaidEventListener(new OnPaidEventListener() {
        	@Override
        	public void onPaidEvent(AdValue value) {
        		Log.d(TAG, "onPaidEvent: ");
        		currencyCode  = 	value.getCurrencyCode();
        		// Micros are millionths of the currency unit, so 1,500,000 becomes 1.5.
        		revenue =  value.getValueMicros()/1000000.0;
        		AdSDK.onAdRevenuePaid_Admob(value);
        	}
        });
        // Start loading the ad in the background.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
	}
	
	/**
	 * Reports ready whether or not an ad has loaded.
	 */
	public boolean isReady() {
		return true;
	}
	
	public void hide() {
    	// INVISIBLE hides the banner but keeps its space in the layout.
    	if(mAdView!=null)mAdView.setVisibility(View.INVISIBLE);
	}
	
	@Override
	public void show(int priority) {
		super.show(priority);
    	Log.d(TAG, "show: ");
		// After the first call, load returns at once, so later calls only show the banner again.
		load();
		// Safe to dereference here, because load above has created mAdView.
		mAdView.setVisibility(View.VISIBLE);
	}
	
}
