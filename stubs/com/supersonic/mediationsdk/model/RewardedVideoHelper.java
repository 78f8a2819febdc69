// Replacement of the mediation host's class, written for this project: availability against the session cap.
package com.supersonic.mediationsdk.model;

public class RewardedVideoHelper {

	private boolean mSdkAvailability;
	private int mCurrentVideo;
	private int mMaxVideo;
	private String mPlacementName;

	public RewardedVideoHelper() {
		reset();
	}

	public void reset() {
		mSdkAvailability = false;
		mCurrentVideo = 0;
		mMaxVideo = Integer.MAX_VALUE;
		mPlacementName = null;
	}

	public void setMaxVideo(int maxVideo) {
		mMaxVideo = maxVideo;
	}

	/** Returns true only when this call changed isVideoAvailable(). */
	public boolean setVideoAvailability(boolean sdkAvailability) {
		boolean before = isVideoAvailable();
		mSdkAvailability = sdkAvailability;
		return before != isVideoAvailable();
	}

	/** Counts one shown video; returns true only when this call changed isVideoAvailable(). */
	public boolean increaseCurrentVideo() {
		boolean before = isVideoAvailable();
		mCurrentVideo++;
		return before != isVideoAvailable();
	}

	public boolean isVideoAvailable() {
		return mSdkAvailability && mCurrentVideo < mMaxVideo;
	}

	public void setPlacementName(String placementName) {
		mPlacementName = placementName;
	}

	public String getPlacementName() {
		return mPlacementName;
	}
}
