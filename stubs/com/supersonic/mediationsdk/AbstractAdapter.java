// Replacement of the mediation host's class, written for this project: the base that the host drives.
package com.supersonic.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.supersonic.mediationsdk.config.AbstractAdapterConfig;
import com.supersonic.mediationsdk.config.ConfigValidationResult;
import com.supersonic.mediationsdk.logger.SupersonicLogger.SupersonicTag;
import com.supersonic.mediationsdk.model.PlacementHolder;
import com.supersonic.mediationsdk.sdk.RewardedVideoManagerListener;

/**
 * Keeps the provider name and a main-looper timer that reports the adapter unavailable after 60
 * seconds unless cancelTimer runs first. startTimer cancels any pending timer before posting. The
 * config check calls onRewardedVideoInitFail when validation fails.
 */
public abstract class AbstractAdapter {

	private static final long INIT_TIMEOUT_MS = 60000;

	private final String mProviderName;
	private Handler mTimerHandler;

	/** Filled by the host with the placements of the current session. */
	public final PlacementHolder mPlacementHolder = new PlacementHolder();

	public AbstractAdapter(String providerName, String providerUrl) {
		mProviderName = providerName;
	}

	public String getProviderName() {
		return mProviderName;
	}

	public abstract String getVersion();
	public abstract String getCoreSDKVersion();
	public abstract void release(Activity activity);
	public abstract void onResume(Activity activity);
	public abstract void onPause(Activity activity);
	public abstract void setAge(int age);
	public abstract void setGender(String gender);
	public abstract int getMaxVideosPerIteration();

	protected void log(SupersonicTag tag, String message, int logLevel) {
		Log.i(tag.name(), message);
	}

	/** Unless cancelled in time, reports the adapter as not available. */
	protected void startTimer(final RewardedVideoManagerListener listener) {
		cancelTimer();
		mTimerHandler = new Handler(Looper.getMainLooper());
		mTimerHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (listener != null)
					listener.onVideoAvailabilityChanged(false, AbstractAdapter.this);
			}
		}, INIT_TIMEOUT_MS);
	}

	protected void cancelTimer() {
		if (mTimerHandler != null)
			mTimerHandler.removeCallbacksAndMessages(null);
	}

	protected ConfigValidationResult validateConfigBeforeInitAndCallInitFailForInvalid(AbstractAdapterConfig config, RewardedVideoManagerListener listener) {
		ConfigValidationResult result = config.validate();
		if (!result.isValid() && listener != null)
			listener.onRewardedVideoInitFail(result.getSupersonicError(), this);
		return result;
	}
}
