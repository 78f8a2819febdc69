// Replacement of the mediation host's interface, written for this project: the host implements it.
package com.supersonic.mediationsdk.sdk;

import com.supersonic.mediationsdk.AbstractAdapter;
import com.supersonic.mediationsdk.logger.SupersonicError;
import com.supersonic.mediationsdk.model.Placement;

public interface RewardedVideoManagerListener {

	void onRewardedVideoInitSuccess(AbstractAdapter adapter);
	void onRewardedVideoInitFail(SupersonicError error, AbstractAdapter adapter);
	void onVideoAvailabilityChanged(boolean available, AbstractAdapter adapter);
	void onRewardedVideoAdOpened(AbstractAdapter adapter);
	void onRewardedVideoAdClosed(AbstractAdapter adapter);
	void onRewardedVideoAdRewarded(Placement placement, AbstractAdapter adapter);
}
