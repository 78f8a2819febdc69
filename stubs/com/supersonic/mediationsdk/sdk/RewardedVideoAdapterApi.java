// Replacement of the mediation host's interface, written for this project.
package com.supersonic.mediationsdk.sdk;

import android.app.Activity;

public interface RewardedVideoAdapterApi {

	void setRewardedVideoListener(RewardedVideoManagerListener listener);
	void initRewardedVideo(Activity activity, String appKey, String userId);
	void showRewardedVideo();
	void showRewardedVideo(String placementName);
	boolean isRewardedVideoAvailable();
}
