// Replacement of the mediation host's class, written for this project.
package com.supersonic.mediationsdk.config;

import com.supersonic.mediationsdk.logger.SupersonicError;

public class ConfigValidationResult {

	private SupersonicError mSupersonicError;

	public boolean isValid() {
		return mSupersonicError == null;
	}

	public void setInvalid(SupersonicError error) {
		mSupersonicError = error;
	}

	public SupersonicError getSupersonicError() {
		return mSupersonicError;
	}
}
