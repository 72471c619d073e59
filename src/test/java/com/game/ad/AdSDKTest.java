/*
 * Drives the ad layer under Robolectric, advancing the main looper by hand with idle so posted
 * loads, shows and 5 s closes run at chosen times. Each test checks the lines logged under the tag
 * MyGame, one per call the game receives, plus some view and field state.
 */
package com.game.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.game.heror_android.AppActivity;
import com.game.heror_android.R;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/** The ad jobs as the game runs them: AdSDK's static calls, and what MyGame is told. */
@RunWith(RobolectricTestRunner.class)
public class AdSDKTest {
	private AppActivity activity;

	@Before
	public void launch() {
		// AdSDK keeps static state across tests. Clearing instance lets this launch's init build a
		// fresh one, and lastShowTime 0 puts the cooldown in the past.
		AdSDK.instance=null;
		AdSDK.lastShowTime=0;
		activity=Robolectric.buildActivity(AppActivity.class).setup().get();
		idle(0);
	}

	/**
	 * idleFor moves only the looper clock, not System.currentTimeMillis, so tests reach the
	 * cooldown by editing lastShowTime instead.
	 */
	private static void idle(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	/** The calls the game got, a line each. */
	private static String game() {
		StringBuilder lines=new StringBuilder();
		for(ShadowLog.LogItem item:ShadowLog.getLogsForTag("MyGame"))lines.append(item.msg).append('\n');
		return lines.toString();
	}

	/**
	 * revenue is the micros and the amount as AdBase.onClose prints them, for example 400, 0.0004.
	 */
	private String closed(int adType, String name, int id, int priority, String revenue) {
		return "adClosed("+adType+", "+name+", "+activity.getString(id)+", "+priority+", "+revenue+", USD)\n";
	}

	@Test
	public void launchStartsTheSdkOnceAndLoadsTheFullScreenAds() {
		AdSDK sdk=AdSDK.instance;
		AdSDK.init(activity);
		assertSame(sdk, AdSDK.instance);
		assertSame(activity, sdk.appActivity);
		// Four loads, each logged once with 0 failures and 1 success.
		assertTrue(game().matches("(logUseTimeOfLoad\\(\\d+, 0, 1\\)\n){4}"));
	}

	@Test
	public void bannerShowsAtTheBottomRefreshesHidesAndShowsAgain() {
		AdSDK.hideBanner();
		AdSDK.showBanner(1);
		// Sixty seconds reaches the banner's refresh, after which the game's last line is a banner
		// adClosed for 400 micros.
		idle(60);
		assertTrue(game().endsWith(closed(1, "AdBanner", R.string.admob_banner_id, 1, "400, 0.0004")));
		LinearLayout layout=(LinearLayout)activity.getFrameLayOut().getChildAt(0);
		assertEquals(Gravity.BOTTOM, layout.getGravity()&Gravity.VERTICAL_GRAVITY_MASK);
		View banner=layout.getChildAt(0);
		assertTrue(banner instanceof AdView);
		AdSDK.hideBanner();
		assertEquals(View.INVISIBLE, banner.getVisibility());
		AdSDK.showBanner(1);
		idle(0);
		assertEquals(View.VISIBLE, banner.getVisibility());
		// Showing again makes the same view visible rather than adding a second layout.
		assertEquals(1, activity.getFrameLayOut().getChildCount());
	}

	@Test
	public void appOpenShowsThenClosesAndReloadsASecondLater() {
		AdSDK.showBackground(2);
		idle(5);
		assertTrue(game().endsWith(closed(4, "AdmobOP", R.string.admob_op_E1, 2, "12000, 0.012")+"openAdClosed()\n"));
		// One more second gives a load line with 0 failures and 2 successes.
		idle(1);
		assertTrue(game().endsWith(", 0, 2)\n"));
	}

	@Test
	public void interstitialShowsThenClosesAndReloads() {
		AdSDK.showInterstitial(1);
		idle(5);
		assertTrue(game().matches("(?s).*\ninterstitialClosed\\(\\)\nlogUseTimeOfLoad\\(\\d+, 0, 2\\)\n"));
	}

	@Test
	public void rewardedClosesWithTheAmountEarned() {
		AdSDK.showRewarded(1);
		idle(5);
		assertTrue(game().contains(closed(3, "AdRewarded", R.string.max_rewarded_id, 1, "15000, 0.015")+"rewardedClosed(5)\n"));
	}

	@Test
	public void rewardedFallsBackToTheRewardedInterstitialWhileItIsNotReady() {
		AdSDK.showRewarded(1);
		// The first show uses up the MAX ad, which reloads only when it closes 5 s later, so the
		// second call falls to the rewarded interstitial and its reward of 10.
		idle(0);
		AdSDK.showRewarded(2);
		idle(5);
		assertTrue(game().contains(closed(5, "AdmobRewardedInterstitial", R.string.admob_rewarded_interstitial_id, 2, "12000, 0.012")+"rewardedClosed(10)\n"));
	}

	@Test
	public void revenueReachesTheActivity() {
		AdSDK.showBanner(1);
		AdSDK.showInterstitial(3);
		idle(0);
		// The banner's 400 micros are logged first, as 4.0E-4, then the interstitial's MAX
		// revenue.
		assertEquals("onAdRevenuePaid_Admob: 4.0E-4 USD", ShadowLog.getLogsForTag("===AppActivity: ").get(0).msg);
		assertEquals("onAdRevenuePaid_Applovin: 0.015 USD AppLovin", ShadowLog.getLogsForTag("===AppActivity: ").get(1).msg);
	}

	@Test
	public void fullScreenAdsWaitOutTheCooldownThatRewardedRestartsAndAShowingAd() {
		// Two seconds since the last show is inside the cooldown, so neither of the next two ads
		// appears.
		AdSDK.lastShowTime=System.currentTimeMillis()-2000;
		AdSDK.showInterstitial(1);
		AdSDK.showBackground(1);
		AdSDK.lastShowTime=0;
		AdSDK.showRewarded(1);
		// Refused right after the rewarded show.
		AdSDK.showInterstitial(1);
		idle(5);
		assertTrue(game().contains("rewardedClosed"));
		assertFalse(game().contains("interstitialClosed")||game().contains("openAdClosed"));
		// Shifting the last show 4 s back lets this interstitial through.
		AdSDK.lastShowTime-=4000;
		AdSDK.showInterstitial(1);
		idle(0);
		AdSDK.lastShowTime=0;
		// Still false with lastShowTime 0, because the interstitial is showing.
		assertFalse(AdSDK.isBackgroundReady());
		idle(5);
		assertTrue(game().contains("interstitialClosed"));
		assertTrue(AdSDK.isBackgroundReady());
	}

	@Test
	public void appOpenFallsBackOverItsIdsThenRetriesThemLater() {
		AdmobOP op=new AdmobOP(activity);
		// An invalid id is added, yet the load still ends ready on the E1 id.
		op.push_ad("not-an-ad-unit-id");
		op.load();
		idle(0);
		assertTrue(op.isReady());
		assertEquals(activity.getString(R.string.admob_op_E1), op.identifier);
		AdmobOP failing=new AdmobOP(activity);
		failing.adids.set(0, "not-an-ad-unit-id");
		failing.load();
		idle(0);
		assertFalse(failing.isReady());
		// One failure and not ready; idling 5 s then gives a second failure from the retry.
		assertEquals(1, failing.loadFailed);
		idle(5);
		assertEquals(2, failing.loadFailed);
	}
}
