/*
 * Runs the adapter once from start to finish under Robolectric, and the listener prints every
 * callback. The settings go into the config, and then init and two shows run on the placement
 * added here. The main looper is idled after each call because the stub SDK posts its results
 * there, so skipping the idle would leave those results undelivered.
 */
package com.supersonic.adapters.chartboost;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.supersonic.mediationsdk.model.Placement;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The host's part: hands the settings and a placement to the adapter, then inits it and shows twice. */
@RunWith(RobolectricTestRunner.class)
public class ChartboostAdapterExample {

	@Test
	public void run() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ChartboostConfig.getConfigObj().setProviderSettings(new JSONObject()
				.put("appID", "example-app").put("appSignature", "example-signature").put("maxVideosPerSession", 2));
		ChartboostAdapter adapter = ChartboostAdapter.getInstance("Chartboost", "chartboost-url");
		adapter.mPlacementHolder.addRewardedVideoPlacement(new Placement("DefaultRewardedVideo", "coins", 10));
		adapter.setRewardedVideoListener(new RecordingListener());

		adapter.initRewardedVideo(activity, "app-key", "user-1");
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("isRewardedVideoAvailable: " + adapter.isRewardedVideoAvailable());
		// The settings cap the session at 2, so the second show uses the last allowed video and no
		// availability true is printed after it.
		for (int i = 0; i < 2; i++) {
			adapter.showRewardedVideo("DefaultRewardedVideo");
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
