// Replacement of the mediation host's class, written for this project: a provider's settings and their validation.
package com.supersonic.mediationsdk.config;

import com.supersonic.mediationsdk.utils.ErrorBuilder;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * validate checks each mandatory key, giving a "missing" error when one is absent, then each
 * optional key that is present, then runs adapterPostValidation. Only the last error set is kept.
 * The max-video getters give Integer.MAX_VALUE when their key is absent.
 */
public abstract class AbstractAdapterConfig {

	public static final String MAX_VIDEOS_KEY = "maxVideosPerSession";
	public static final String MAX_VIDEOS_PER_ITERATION_KEY = "maxVideosPerIteration";

	protected JSONObject mJsonSettings = new JSONObject();

	/** The host hands over the provider's settings from its server response. */
	public void setProviderSettings(JSONObject settings) {
		mJsonSettings = settings;
	}

	public ConfigValidationResult validate() {
		ConfigValidationResult result = new ConfigValidationResult();
		for (String key : initializeMandatoryFields()) {
			if (mJsonSettings.has(key))
				validateMandatoryField(mJsonSettings, key, result);
			else
				result.setInvalid(ErrorBuilder.buildInvalidKeyValueError(key, getProviderName(), "missing"));
		}
		for (String key : initializeOptionalFields()) {
			if (mJsonSettings.has(key))
				validateOptionalField(mJsonSettings, key, result);
		}
		adapterPostValidation(mJsonSettings, result);
		return result;
	}

	protected void validateNonEmptyString(String key, String value, ConfigValidationResult result) {
		if (value == null || value.isEmpty())
			result.setInvalid(ErrorBuilder.buildInvalidKeyValueError(key, getProviderName(), "empty"));
	}

	protected void validateMaxVideos(int maxVideos, ConfigValidationResult result) {
		if (maxVideos <= 0)
			result.setInvalid(ErrorBuilder.buildInvalidKeyValueError(MAX_VIDEOS_KEY, getProviderName(), "not positive"));
	}

	/** No cap when the settings give none. */
	protected int getMaxVideosToPresent() {
		return mJsonSettings.optInt(MAX_VIDEOS_KEY, Integer.MAX_VALUE);
	}

	protected int getMaxVideosPerIterationToPresent() {
		return mJsonSettings.optInt(MAX_VIDEOS_PER_ITERATION_KEY, Integer.MAX_VALUE);
	}

	protected abstract String getProviderName();
	protected abstract ArrayList<String> initializeMandatoryFields();
	protected abstract ArrayList<String> initializeOptionalFields();
	protected abstract void validateMandatoryField(JSONObject configuration, String key, ConfigValidationResult validationResult);
	protected abstract void validateOptionalField(JSONObject configuration, String key, ConfigValidationResult validationResult);
	protected abstract void adapterPostValidation(JSONObject configuration, ConfigValidationResult validationResult);
}
