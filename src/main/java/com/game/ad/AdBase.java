package com.game.ad;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.game.heror_android.AppActivity;

/**
 * Base of every ad: the state AdSDK reads, and the reports to the game when an ad opens, closes
 * or loads.
 */
public abstract class AdBase {
	int adType;
	String name;
	// The ad unit id the ad was last requested with.
	String identifier;
	AppActivity appActivity;
	boolean isShowing=false;
	long startTime=0;
	long endTime=0;
	// MAX pays in US dollars; AdMob ads set their own currency.
	String currencyCode="USD";
	double revenue=0;
	int priority=0;
	int loadSuccess=0;
	int loadFailed=0;
	long createTime=System.currentTimeMillis();

	private static final String TAG="===AdBase: ";

	public abstract void load();

	public abstract boolean isReady();

	// Keeps the priority for the close report; isShowing is set only when the ad opens.
	public void show(int priority) {
		this.priority=priority;
	}

	public void onOpen() {
		Log.d(TAG, name+" onOpen");
		isShowing=true;
		startTime=System.currentTimeMillis();
	}

	public void onClose() {
		Log.d(TAG, name+" onClose");
		isShowing=false;
		endTime=System.currentTimeMillis();
		AdSDK.adClosed(adType, name, identifier, priority, (int)Math.round(revenue*1000000), revenue, currencyCode);
	}

	public void onLoadSuccess() {
		loadSuccess++;
		Log.d(TAG, name+" onLoadSuccess: "+identifier);
		AdSDK.logUseTimeOfLoad((int)((System.currentTimeMillis()-createTime)/1000), loadFailed, loadSuccess);
	}

	public void onLoadFailed(String error) {
		loadFailed++;
		Log.d(TAG, name+" onLoadFailed: "+error);
	}

	public void onClick() {
		Log.d(TAG, name+" onClick");
	}

	// Tries a failed load again 5 s later.
	void loadLater() {
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				load();
			}
		}, 5000);
	}
}
