// Stand-in for the Chartboost ad SDK (6.3.0), written for this project: no network, no real ads.
package com.chartboost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.chartboost.sdk.Model.CBError;

import java.util.HashSet;

public class Chartboost {

	public enum CBMediation { CBMediationSupersonic }

	/** Switch for callers: when true, the network has no ad to give. */
	public static boolean noAdAvailable = false;

	public static String appId, appSignature, customId, mediationVersion, lifecycleState;
	public static CBMediation mediation;

	private static boolean sStarted;
	private static ChartboostDelegate sDelegate;
	private static final HashSet<String> sCachedLocations = new HashSet<String>();

	/**
	 * Ignores the activity, unlike the Chartboost SDK, which starts its session with it.
	 */
	public static void startWithAppId(Activity activity, String id, String signature) {
		appId = id;
		appSignature = signature;
		sStarted = true;
		sCachedLocations.clear();
	}

	public static void setMediation(CBMediation cbMediation, String version) {
		mediation = cbMediation;
		mediationVersion = version;
	}

	public static void setCustomId(String id) {
		customId = id;
	}

	public static void setDelegate(ChartboostDelegate delegate) {
		sDelegate = delegate;
	}

	public static void onCreate(Activity activity) { lifecycleState = "created"; }
	public static void onStart(Activity activity) { lifecycleState = "started"; }
	public static void onResume(Activity activity) { lifecycleState = "resumed"; }
	public static void onPause(Activity activity) { lifecycleState = "paused"; }
	public static void onStop(Activity activity) { lifecycleState = "stopped"; }

	public static void cacheRewardedVideo(final String location) {
		post(new Runnable() {
			@Override
			public void run() {
				if (!sStarted)
					sDelegate.didFailToLoadRewardedVideo(location, CBError.CBImpressionError.SESSION_NOT_STARTED);
				else if (noAdAvailable)
					sDelegate.didFailToLoadRewardedVideo(location, CBError.CBImpressionError.NO_AD_FOUND);
				else {
					sCachedLocations.add(location);
					sDelegate.didCacheRewardedVideo(location);
				}
			}
		});
	}

	public static boolean hasRewardedVideo(String location) {
		return sCachedLocations.contains(location);
	}

	public static void showRewardedVideo(final String location) {
		if (!sCachedLocations.remove(location))
			return;
		post(new Runnable() {
			@Override
			public void run() {
				if (!sDelegate.shouldDisplayRewardedVideo(location))
					return;
				// The callbacks fire back to back with no ad shown and a reward of 1, whereas the
				// Chartboost SDK fires them as the user watches and passes the reward configured
				// for the app.
				sDelegate.didDisplayRewardedVideo(location);
				sDelegate.didCompleteRewardedVideo(location, 1);
				sDelegate.didDismissRewardedVideo(location);
				sDelegate.didCloseRewardedVideo(location);
			}
		});
	}

	private static void post(Runnable runnable) {
		new Handler(Looper.getMainLooper()).post(runnable);
	}
}
