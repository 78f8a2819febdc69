/*
 * Turns the host-side callbacks into short strings so a test can compare the whole sequence they
 * arrive in with one assertEquals. The error message is kept in the string, so tests can look for
 * the offending key in it. The adapter argument is never used. Rewards also keep the Placement
 * object itself for identity checks.
 */
package com.supersonic.adapters.chartboost;

import com.supersonic.mediationsdk.AbstractAdapter;
import com.supersonic.mediationsdk.logger.SupersonicError;
import com.supersonic.mediationsdk.model.Placement;
import com.supersonic.mediationsdk.sdk.RewardedVideoManagerListener;

import java.util.ArrayList;
import java.util.List;

/** The host's side of the callbacks: prints each one and keeps it in order. */
class RecordingListener implements RewardedVideoManagerListener {

	final List<String> events = new ArrayList<String>();
	final List<Placement> rewardedPlacements = new ArrayList<Placement>();

	private void record(String event) {
		System.out.println(event);
		events.add(event);
	}

	public void onRewardedVideoInitSuccess(AbstractAdapter adapter) { record("init success"); }
	public void onRewardedVideoInitFail(SupersonicError error, AbstractAdapter adapter) { record("init fail: " + error.getErrorMessage()); }
	public void onVideoAvailabilityChanged(boolean available, AbstractAdapter adapter) { record("availability " + available); }
	public void onRewardedVideoAdOpened(AbstractAdapter adapter) { record("opened"); }
	public void onRewardedVideoAdClosed(AbstractAdapter adapter) { record("closed"); }
	public void onRewardedVideoAdRewarded(Placement placement, AbstractAdapter adapter) {
		rewardedPlacements.add(placement);
		// Uses Placement.toString, so the test placement gives "rewarded: Level1 (5 coins)".
		record("rewarded: " + placement);
	}
}
