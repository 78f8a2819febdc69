/*
 * Checks the Chartboost adapter against the stub SDK under Robolectric. Each test gets a fresh
 * activity, an adapter holding one placement, and a recording listener. Settings go in through
 * init, which also idles the main looper so the stub's posted cache result arrives. Each test then
 * compares the listener's ordered event strings or the values the stub stored in its static
 * fields.
 */
package com.supersonic.adapters.chartboost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.chartboost.sdk.Chartboost;
import com.supersonic.mediationsdk.model.Placement;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ChartboostAdapterTest {

	private final Placement placement = new Placement("Level1", "coins", 5);
	private Activity activity;
	private ChartboostAdapter adapter;
	private RecordingListener listener;

	@Before
	public void setUp() {
		// Both fields are static and outlive a test, so clearing them keeps one test's settings
		// and no-ad switch from reaching the next test.
		ChartboostConfig.mInstance = null;
		Chartboost.noAdAvailable = false;
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		adapter = ChartboostAdapter.getInstance("Chartboost", "url");
		adapter.mPlacementHolder.addRewardedVideoPlacement(placement);
		listener = new RecordingListener();
		adapter.setRewardedVideoListener(listener);
	}

	/**
	 * Takes Object so the cases below can put a number where a string belongs, or text where a
	 * number belongs.
	 */
	private void init(Object appId, Object appSignature, Object maxVideos) throws Exception {
		ChartboostConfig.getConfigObj().setProviderSettings(new JSONObject()
				.put("appID", appId).put("appSignature", appSignature).put("maxVideosPerSession", maxVideos));
		adapter.initRewardedVideo(activity, "app-key", "user-7");
		idle();
	}

	private void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void show() {
		adapter.showRewardedVideo(placement.getPlacementName());
		idle();
	}

	@Test
	public void initWithValidSettingsStartsChartboostAndCachesAVideo() throws Exception {
		init("app-1", "sig-1", 3);

		assertEquals(Arrays.asList("init success", "availability true"), listener.events);
		assertEquals("app-1", Chartboost.appId);
		assertEquals("sig-1", Chartboost.appSignature);
		assertEquals("user-7", Chartboost.customId);
		assertEquals(Chartboost.CBMediation.CBMediationSupersonic, Chartboost.mediation);
		assertEquals(adapter.getVersion(), Chartboost.mediationVersion);
		assertTrue(adapter.isRewardedVideoAvailable());
	}

	@Test
	public void initWithInvalidSettingsFailsNamingTheKey() throws Exception {
		// Each row holds appID, appSignature and maxVideosPerSession, then the key the failure
		// message must name: an empty signature, a numeric appID and a non-numeric cap.
		Object[][] cases = { { "app-1", "", 3, "appSignature" }, { 42, "sig-1", 3, "appID" },
				{ "app-1", "sig-1", "many", "maxVideosPerSession" } };
		for (Object[] c : cases) {
			listener.events.clear();
			init(c[0], c[1], c[2]);
			assertEquals(1, listener.events.size());
			assertTrue(listener.events.get(0), listener.events.get(0).startsWith("init fail")
					&& listener.events.get(0).contains((String) c[3]));
		}
	}

	@Test
	public void showRewardsThePlacementAndRecaches() throws Exception {
		init("app-1", "sig-1", 3);
		listener.events.clear();
		show();

		// The stub drops its cached video once shown, so availability false comes before closed,
		// and the availability true after closed expects the adapter to cache again.
		assertEquals(Arrays.asList("opened", "rewarded: " + placement, "availability false", "closed", "availability true"),
				listener.events);
		assertSame(placement, listener.rewardedPlacements.get(0));
		assertTrue(adapter.isRewardedVideoAvailable());
	}

	@Test
	public void sessionCapMakesTheAdapterUnavailable() throws Exception {
		init("app-1", "sig-1", 2);
		show();
		listener.events.clear();
		show();

		// With a cap of 2, the first show uses 1 and the second reaches 2, so availability false
		// comes before opened and nothing brings it back after closed.
		assertEquals(Arrays.asList("availability false", "opened", "rewarded: " + placement, "closed"), listener.events);
		assertFalse(adapter.isRewardedVideoAvailable());
	}

	@Test
	public void failedLoadLeavesNothingAvailableAndCancelsTheInitTimer() throws Exception {
		Chartboost.noAdAvailable = true;
		init("app-1", "sig-1", 3);
		// Unlike idle, this also runs delayed tasks, so a timer still pending from
		// AbstractAdapter.startTimer would fire and add availability false.
		shadowOf(Looper.getMainLooper()).runToEndOfTasks();

		assertEquals(Arrays.asList("init success"), listener.events);
		assertFalse(adapter.isRewardedVideoAvailable());
	}

	@Test
	public void showWithNothingCachedCallsNothing() throws Exception {
		Chartboost.noAdAvailable = true;
		init("app-1", "sig-1", 3);
		listener.events.clear();
		show();

		assertTrue(listener.events.isEmpty());
	}

	@Test
	public void pauseAndResumeReachChartboostLifecycle() {
		// The adapter's pause must reach Chartboost.onStop, which the stub records as stopped, not
		// onPause.
		adapter.onPause(activity);
		assertEquals("stopped", Chartboost.lifecycleState);
		adapter.onResume(activity);
		assertEquals("resumed", Chartboost.lifecycleState);
	}

	@Test
	public void initLogMasksTheSignature() throws Exception {
		init("app-1", "secret-sig", 3);

		for (ShadowLog.LogItem item : ShadowLog.getLogs())
			assertFalse(item.msg, item.msg.contains("secret-sig"));
		// AbstractAdapter.log logs under the tag's name, which is why the logs can be filtered by
		// ADAPTER_API, and the first such entry must show the signature as ***.
		assertTrue(ShadowLog.getLogsForTag("ADAPTER_API").get(0).msg.contains("appID:app-1 , signature:***"));
	}
}
