// Replacement of the mediation host's class, written for this project.
package com.supersonic.mediationsdk.utils;

import com.supersonic.mediationsdk.logger.SupersonicError;

public class ErrorBuilder {

	public static SupersonicError buildInvalidKeyValueError(String key, String provider, String extra) {
		return new SupersonicError(provider + " - invalid value for key " + key + (extra == null ? "" : ": " + extra));
	}
}
