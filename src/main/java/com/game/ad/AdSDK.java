/*
 * Keeps one static AdSDK instance that owns each ad wrapper, sets up AdMob's request configuration
 * and the AppLovin MAX SDK, and gates showing through a shared cooldown. init must run before any
 * other static method, since they all dereference instance. The show methods check readiness,
 * stamp lastShowTime, then post the real show to the UI thread. The native methods bind to the
 * library loaded when the class initializes. The revenue hooks forward to the activity.
 */
package com.game.ad;

import android.os.Handler;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.game.heror_android.AppActivity;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class AdSDK {
	private AdBase banner;
	private AdBase interstitial;
	private AdBase interstitial2;
	private AdBase admobOP;
	private AdBase rewarded;
	private AdBase admobRewardedInterstitial;
	/**
	 * Static and shared by background, interstitial and rewarded shows, so any one of them
	 * restarts the cooldown for the others.
	 */
	static long lastShowTime=0;
	public AppActivity appActivity;
	public static AdSDK instance=null;
	/**
	 * Cooldown in seconds, multiplied by 1000 in each check.
	 */
	int adCd=3;
	
	private static final String TAG="===AdSDK: ";
	private Handler handler=new Handler();

	AdSDK(){
	}

	/**
	 * The cast and the dereference require init to have run.
	 */
	public static void hideBanner() {
		((AdBanner)instance.banner).hide();
	}
	public static void init(AppActivity appActivity) {
		// Repeat calls return early, so the SDK and wrappers are set up once.
		if(instance!=null)return;
		instance=new AdSDK();
		instance.appActivity=appActivity;
		List<String> testDeviceIds = Arrays.asList("");
		RequestConfiguration configuration = new RequestConfiguration.Builder()
				.setTestDeviceIds(testDeviceIds)
				.build();
		MobileAds.setRequestConfiguration(configuration);

		AppLovinSdk.getInstance(appActivity).setMediationProvider( "max" );
		// The callback dereferences wrappers that are assigned below, so it relies on them being
		// set before it fires; the banner is not loaded here and loads on its first show.
		AppLovinSdk.initializeSdk(appActivity, new  AppLovinSdk.SdkInitializationListener() {
			@Override
			public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
			{
				instance.interstitial.load();
				instance.admobOP.load();
				instance.rewarded.load();
				instance.admobRewardedInterstitial.load();
			}
		} );
		instance.banner=new AdBanner(appActivity);
		instance.interstitial=new AdInterstitial(appActivity);
		instance.admobOP=new AdmobOP(appActivity);
		instance.rewarded=new AdRewarded(appActivity);
		instance.admobRewardedInterstitial=new AdmobRewardedInterstitial(appActivity);
		
	}
	public static void showBanner(final int priority) {
		instance.appActivity.runOnUiThread(new Runnable() {
			public void run() {
				instance.banner.show(priority);
			}
		});
	}
	/**
	 * Returns false while any of three ads is showing or within the cooldown; with adCd 3, the
	 * interval must exceed 3000 ms, so exactly 3000 still fails.
	 */
	public static synchronized boolean isBackgroundReady() {
		
		if(instance.interstitial.isShowing || instance.admobOP.isShowing || instance.rewarded.isShowing)return false;
		
		long time=Calendar.getInstance().getTimeInMillis();
		long interval = (time-lastShowTime);
		if(interval<=instance.adCd*1000)return false;
		
		// Only the app-open wrapper is checked, and it is the only one that can be chosen below.
		return    instance.admobOP.isReady() ;
		}
	
	public static void showBackground( final int priority) {
    	Log.d(TAG, "showBackground: ");
		if(!isBackgroundReady())return ;
		AdBase target=null;
		if(instance.admobOP.isReady())target=	instance.admobOP;
		
		if(target!=null) {
			// Stamped on the calling thread before the show is posted, so a second call right
			// after is refused even before the first show runs.
			lastShowTime = Calendar.getInstance().getTimeInMillis();
			final AdBase finalTarget = target;
			instance.appActivity.runOnUiThread(new Runnable() {
				public void run() {
					finalTarget.show(priority);
				}
			});
		}	
	}
	
	public static synchronized boolean isInterstitialReady() {
		long time=Calendar.getInstance().getTimeInMillis();
		long interval = (time-lastShowTime);
		if(interval<=instance.adCd*1000)return false;
		
		
		// A rewarded ad that is already showing does not block an interstitial here.
		if(instance.interstitial.isShowing || instance.admobOP.isShowing)return false;
		
		return instance.interstitial.isReady();
	}
	public static synchronized boolean isRewardedReady() {	
		// Either rewarded source is enough.
		return  instance.rewarded.isReady() || instance.admobRewardedInterstitial.isReady();
					}
	
	private void realShowBackground(int priority) {
    	Log.d(TAG, "realShowBackground: ");
		
	}
	
	public static void showInterstitial( final int priority) {
		long time=Calendar.getInstance().getTimeInMillis();
		long interval = (time-lastShowTime);
		if(interval<=instance.adCd*1000)return;
		
		if(!isInterstitialReady() )return ;
		AdBase target=null;
		if(instance.interstitial.isReady())target=	instance.interstitial;
		
		if(target!=null) {
			lastShowTime = Calendar.getInstance().getTimeInMillis();
			final AdBase finalTarget = target;
			instance.appActivity.runOnUiThread(new Runnable() {
				public void run() {
					finalTarget.show(priority);
				}
			});
		}	
	}
	
	public static void showRewarded(final int priority) {
		if(!isRewardedReady() )return;
		// The cooldown is not checked for rewarded ads, but the time is still stamped, which
		// delays interstitial and background shows.
		lastShowTime=Calendar.getInstance().getTimeInMillis();
		instance.appActivity.runOnUiThread(new Runnable() {
			public void run() {
				AdBase target=null;
			// Prefers the rewarded wrapper. Readiness is checked again on the UI thread, so if
			// neither is ready by then nothing shows, even though lastShowTime was already
			// updated.
			if(instance.rewarded.isReady())target=	instance.rewarded;
			else if(instance.admobRewardedInterstitial.isReady())target=instance.admobRewardedInterstitial;
				if(target!=null)target.show(priority);
			}
		});
	}
	
	/**
	 * Implemented in the native library loaded below; only their signatures are declared here.
	 */
	public static native void adClosed(int adType,   String  name, String  identifier, int  priority, int revenueMicros,double revenue,String currencyCode);
	public static native void logUseTimeOfLoad(int time, int loadFailed, int loadSuccess);
	public static native void rewardedClosed(int reward);
	public static native void interstitialClosed();
	public static native void openAdClosed();
		
	static {
		// Runs when the class is first initialized; if the library cannot be found, an
		// UnsatisfiedLinkError is thrown at that point.
		System.loadLibrary("MyGame");
	}
	/**
	 * Needs init to have set instance.
	 */
	public static void onAdRevenuePaid_Admob(AdValue value) {
		instance.appActivity.onAdRevenuePaid_Admob(value);
	}
	public static void onAdRevenuePaid_Applovin(MaxAd ad) {
		instance.appActivity.onAdRevenuePaid_Applovin(ad);
	}
	
}
