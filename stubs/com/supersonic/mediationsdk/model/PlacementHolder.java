// Replacement of the mediation host's class, written for this project: the session's placements by name.
package com.supersonic.mediationsdk.model;

import java.util.HashMap;

public class PlacementHolder {

	private final HashMap<String, Placement> mRewardedVideoPlacements = new HashMap<String, Placement>();

	public void addRewardedVideoPlacement(Placement placement) {
		mRewardedVideoPlacements.put(placement.getPlacementName(), placement);
	}

	public Placement getRewardedVideoPlacement(String placementName) {
		return mRewardedVideoPlacements.get(placementName);
	}
}
