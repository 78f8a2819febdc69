// Replacement of the mediation host's class, written for this project: logs the adapters' events.
package com.supersonic.mediationsdk.events;

import android.util.Log;

public class EventsHelper {

	private static final EventsHelper sInstance = new EventsHelper();

	public static EventsHelper getInstance() {
		return sInstance;
	}

	public void notifyInitRewardedVideoEvent(String provider) {
		Log.i("EventsHelper", "init rewarded video: " + provider);
	}

	public void notifyShowRewardedVideoEvent(String provider, String placementName) {
		Log.i("EventsHelper", "show rewarded video: " + provider + ", placement " + placementName);
	}
}
