package com.game.heror_android;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.game.ad.AdSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/** Starts the game and shows each ad once, with the log on stdout. */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
	private static void pass(int seconds) throws InterruptedException {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
		// The cooldown between full-screen ads runs on the real clock.
		Thread.sleep(seconds*1000);
	}

	@Test
	public void play() throws InterruptedException {
		ShadowLog.stream=System.out;
		Robolectric.buildActivity(AppActivity.class).setup();
		pass(0);
		AdSDK.showBanner(1);
		pass(1);
		AdSDK.showInterstitial(1);
		pass(6);
		AdSDK.showRewarded(1);
		pass(6);
		AdSDK.showBackground(1);
		pass(6);
		AdSDK.hideBanner();
	}
}
