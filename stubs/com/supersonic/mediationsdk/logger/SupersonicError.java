// Replacement of the mediation host's class, written for this project.
package com.supersonic.mediationsdk.logger;

public class SupersonicError {

	private final String mErrorMessage;

	public SupersonicError(String errorMessage) {
		mErrorMessage = errorMessage;
	}

	public String getErrorMessage() {
		return mErrorMessage;
	}
}
