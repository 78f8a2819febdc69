/*
 * Holds the Chartboost provider settings as one shared object whose app ID and signature are read
 * from and written into the inherited mJsonSettings JSON. The adapter reaches it through
 * getConfigObj. The inherited validation flow calls the hooks here to list the required and
 * optional keys and to check each value, marking the shared ConfigValidationResult invalid on a
 * bad one.
 */
package com.supersonic.adapters.chartboost;

import com.supersonic.mediationsdk.config.AbstractAdapterConfig;
import com.supersonic.mediationsdk.config.ConfigValidationResult;
import com.supersonic.mediationsdk.utils.ErrorBuilder;
import com.supersonic.mediationsdk.utils.SupersonicUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ChartboostConfig extends AbstractAdapterConfig {

	//config keys
	public final static String APP_ID = "appID";
	public final static String APP_SIGNATURE = "appSignature";

	//config values
	public final static String PROVIDER_NAME = "Chartboost";

	//instance managment
	public static ChartboostConfig mInstance = null;

	private final String TAG = ChartboostConfig.class.getName();
	private ChartboostConfig() {
	}

	/**
	 * Synchronized so that concurrent first calls create a single instance; every later call
	 * returns that same object.
	 */
	public synchronized static ChartboostConfig getConfigObj() {

		if (mInstance == null)
			mInstance = new ChartboostConfig();

		return mInstance;
	}

	public String getAppId() {
		return SupersonicUtils.get(mJsonSettings, APP_ID);
	}

	public String getAppSignature() {
		return SupersonicUtils.get(mJsonSettings, APP_SIGNATURE);
	}

	/**
	 * These package-private wrappers expose the inherited video caps to the adapter in this
	 * package.
	 */
	int getMaxVideos(){
		return getMaxVideosToPresent();
	}

	int getMaxVideosPerIteration(){
		return getMaxVideosPerIterationToPresent();
	}

	public void setAppId(String appId) {
		SupersonicUtils.put(mJsonSettings, APP_ID, appId);
	}

	public void setAppSignature(String appSignature) {
		SupersonicUtils.put(mJsonSettings, APP_SIGNATURE, appSignature);
	}

	@Override
	protected String getProviderName() {
		return PROVIDER_NAME;
	}

	@Override
	protected ArrayList<String> initializeMandatoryFields() {

		ArrayList<String> mandatoryKeys = new ArrayList<String>();
		mandatoryKeys.add(APP_ID);
		mandatoryKeys.add(APP_SIGNATURE);

		return mandatoryKeys;
	}

	@Override
	protected ArrayList<String> initializeOptionalFields() {

		ArrayList<String> optionalKeys = new ArrayList<String>();
		optionalKeys.add("maxVideosPerSession");
		optionalKeys.add("maxVideosPerIteration");

		return optionalKeys;
	}

	@Override
	protected void validateOptionalField(JSONObject configuration, String key,
			ConfigValidationResult validationResult) {

		try {
			// Only maxVideosPerSession gets a value check here; a maxVideosPerIteration key leaves
			// validationResult untouched in this method.
			if ("maxVideosPerSession".equals(key)) {
				// getInt takes a number or a numeric string, so "3" yields 3, while "three" throws
				// JSONException and the key is marked invalid.
				int maxVideosToPresent = configuration.getInt(key);

				validateMaxVideos(maxVideosToPresent, validationResult);
			}
		}
        catch (JSONException e) {
            e.printStackTrace();
            validationResult.setInvalid(ErrorBuilder.buildInvalidKeyValueError(key, getProviderName(), null));
        }
        catch (Throwable e) {
            validationResult.setInvalid(ErrorBuilder.buildInvalidKeyValueError(key, getProviderName(), null));
        }
	}

	@Override
	protected void validateMandatoryField(JSONObject configuration, String key,
			ConfigValidationResult validationResult) {

		try {

			// The cast needs a JSON string: an appID given as the number 12345 throws
			// ClassCastException, which the Throwable branch turns into an invalid-key error, and
			// a missing key throws JSONException with the same result.
			String value = (String) configuration.get(key);

			if (APP_ID.equals(key)) {
				validateAppId(value, validationResult);
			} else if (APP_SIGNATURE.equals(key)) {
				validateAppSignature(value, validationResult);
			}
		} catch (JSONException e) {
            validationResult.setInvalid(ErrorBuilder.buildInvalidKeyValueError(key, getProviderName(), null));
            e.printStackTrace();

		}
        catch (Throwable e) {
            validationResult.setInvalid(ErrorBuilder.buildInvalidKeyValueError(key, getProviderName(), null));
        }
	}

	@Override
	protected void adapterPostValidation(JSONObject adapterConfiguration,
			ConfigValidationResult validationResult) {
	}

	/**
	 * Each helper passes its key name and value to the inherited validateNonEmptyString along with
	 * validationResult.
	 */
	private void validateAppSignature(String signature, ConfigValidationResult validationResult) {
		validateNonEmptyString(APP_SIGNATURE, signature, validationResult);
	}

	private void validateAppId(String appId, ConfigValidationResult validationResult) {
		validateNonEmptyString(APP_ID, appId, validationResult);
	}
}
