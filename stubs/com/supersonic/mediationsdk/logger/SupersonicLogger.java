// Replacement of the mediation host's class, written for this project.
package com.supersonic.mediationsdk.logger;

public class SupersonicLogger {

	public enum SupersonicTag { ADAPTER_API }
}
