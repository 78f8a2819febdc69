// Replacement of the mediation host's class, written for this project.
package com.supersonic.mediationsdk.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class SupersonicUtils {

	public static String get(JSONObject json, String key) {
		return json.optString(key, null);
	}

	public static void put(JSONObject json, String key, String value) {
		try {
			json.put(key, value);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
