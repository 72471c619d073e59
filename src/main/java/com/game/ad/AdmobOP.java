/*
 * Loads and shows an AdMob app-open ad, trying a list of ad unit IDs from the last entry back to
 * the first. load starts a pass through startLoad, fetchAd steps currentIndex down on each
 * failure, and a successful load caches the ad on the static instance. show goes through AdBase
 * and then presents the cached ad; after it is dismissed or fails to show, the reference is
 * cleared and a new pass starts one second later. When every ID in a pass has failed, the pass
 * restarts after five seconds.
 */
package com.game.ad;

import android.os.Handler;
import android.util.Log;

import com.game.heror_android.AppActivity;
import com.game.heror_android.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.ArrayList;

public class AdmobOP extends AdBase{
	private AppOpenAd appOpenAd=null;
	/**
	 * Set by each constructor call; the load callback and isAdAvailable go through it, so they
	 * follow the most recently built object.
	 */
	private static AdmobOP instance;
	private AppOpenAd.AppOpenAdLoadCallback loadCallback;


	public AdmobOP(AppActivity a){
		adType=4;
		instance=this;
		appActivity=a;
		name="AdmobOP";
		initAllAds();
	}

	private AdRequest getAdRequest() {
		return new AdRequest.Builder().build();
	}
	
    public void fetchAd() {
        // Have unused ad, no need to fetch another.
        if (isAdAvailable()) {
            return;
        }

        loadCallback =
            new AppOpenAd.AppOpenAdLoadCallback() {
          /**
           * Called when an app open ad has loaded.
           *
           * @param ad the loaded app open ad.
           */
              @Override
              public void onAdLoaded(AppOpenAd ad) {
            	  instance.appOpenAd=ad;
                  onLoadSuccess();
              }

              /**
               * Called when an app open ad has failed to load.
               *
               * @param loadAdError the error.
               */
              @Override
              public void onAdFailedToLoad(LoadAdError loadAdError) {
                  // Handle the error.
            	  Log.d(TAG, "onAdFailedToLoad: "+loadAdError.toString());
                  // Moves to the next lower ID; with the single ID that initAllAds adds, index 0
                  // drops to -1 and the five-second retry is scheduled.
                  --currentIndex;
                  if(currentIndex<0){
                	  startLoadWithDelay(5.0f);
                	  onLoadFailed("admob background failed");
                  }else{
                	  fetchAd();
                  }
              }
            };
        AdRequest request = getAdRequest();
        // identifier tracks the unit ID of the current attempt.
        identifier=adids.get(currentIndex);
        AppOpenAd.load(
            appActivity, adids.get(currentIndex), request,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    void initAllAds() {
		String ad=appActivity.getString(R.string.admob_op_E1);
		push_ad(ad);
	}

	public boolean isAdAvailable() {
		return instance.appOpenAd != null;
	}
	public boolean isCd() {
        long now = System.currentTimeMillis();
        // Compares the seconds since endTime with interstitialCd; 20 s after endTime gives true,
        // 31 s gives false.
        if ((now - endTime) * 1.0f / 1000.0f <= interstitialCd) {
            return true;
        } else {
        	return false;
        }
    }

	@Override
	public boolean isReady() {
		return isAdAvailable();
	}

	@Override
	public void load() {
    	// With no IDs, startLoad would set currentIndex to -1 and fetchAd would then index outside
    	// the list.
    	if(adids.size()<=0)return;
		startLoad();
	}

	void push_ad(String s) {adids.add(s);}
	

	ArrayList<String>adids=new ArrayList<String>();

	int currentIndex=0;
	int totalNum=0;

	void startLoad() {
		Log.d(TAG, "startLoad()");
        totalNum = adids.size();
        // Each pass starts from the last ID pushed.
        currentIndex = totalNum - 1;
		fetchAd();
	}
	@Override
	public void show(int priority) {
    	Log.d(TAG, "show: ");
		super.show(priority);
		showAdIfAvailable();
	}
	
    public void showAdIfAvailable() {
        if (!isShowing&&isAdAvailable()) {
            Log.d(TAG, "Will show ad.");
              FullScreenContentCallback fullScreenContentCallback =
              new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                	onClose();
                    // The native side is told only after onClose has run.
                    AdSDK.openAdClosed();
                  // Set the ad reference to null so you don't show the ad a second time.
                  appOpenAd = null;
                  // Clearing the reference first matters: fetchAd returns early while an ad is
                  // cached, so the delayed reload would otherwise do nothing.
                  startLoadWithDelay(1.0f);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                  // A failed show also drops the ad so the reload one second later can fetch a new
                  // one.
                  appOpenAd = null;
                  startLoadWithDelay(1.0f);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                	onOpen();
                }
              };
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            
        	appOpenAd.setOnPaidEventListener(new OnPaidEventListener() {
            	@Override
            	public void onPaidEvent(AdValue value) {
            		Log.d(TAG, "onPaidEvent: ");
            		currencyCode  = 	value.getCurrencyCode();
            		revenue =  value.getValueMicros()/1000000.0;
            		AdSDK.onAdRevenuePaid_Admob(value);
            	}
            });
        	
            appOpenAd.show(appActivity);
        } else {
              Log.d(TAG, "Can not show ad.");
        }
      }
    
    
	
	void startLoadWithDelay(final float time) {
		AdSDK.instance.appActivity.runOnUiThread(new Runnable() {
			public void run() {
				// The Handler is created inside the UI-thread runnable so it binds to the main
				// looper; a delay of 1.0f becomes 1000 ms.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						startLoad();
					}
				}, (long) (time * 1000));
			}
		});
	}

	private static final String TAG = "===AdmobOP";
	/**
	 * Cooldown in seconds, read only by isCd.
	 */
	float interstitialCd=30.0f;
}
