// Stand-in for the Chartboost ad SDK's errors, written for this project.
package com.chartboost.sdk.Model;

public class CBError {

	/**
	 * The Chartboost SDK defines many more impression errors than these two.
	 */
	public enum CBImpressionError { SESSION_NOT_STARTED, NO_AD_FOUND }
}
