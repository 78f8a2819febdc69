package com.supersonic.adapters.chartboost;

import android.app.Activity;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;
import com.supersonic.mediationsdk.AbstractAdapter;
import com.supersonic.mediationsdk.config.ConfigValidationResult;
import com.supersonic.mediationsdk.events.EventsHelper;
import com.supersonic.mediationsdk.logger.SupersonicLogger.SupersonicTag;
import com.supersonic.mediationsdk.model.Placement;
import com.supersonic.mediationsdk.model.RewardedVideoHelper;
import com.supersonic.mediationsdk.sdk.RewardedVideoAdapterApi;
import com.supersonic.mediationsdk.sdk.RewardedVideoManagerListener;

/**
 * Singleton adapter that drives Chartboost rewarded video for the mediation layer. Only the
 * "Default" location is ever cached, checked or shown, whatever placement the caller names.
 */
class ChartboostAdapter extends AbstractAdapter implements RewardedVideoAdapterApi{

	//ADAPTER PARAMS
	private final String VERSION = "1.0.8";
	private final String CORE_SDK_VERSION = "6.3.0";
	/**
	 * One shared instance for the process. Callbacks and listener state all live on it.
	 */
	private static ChartboostAdapter mInstance = null;
	private SSChartboostDelegate mCBdelegate;
	private RewardedVideoManagerListener mRewardedVideoManager;
	private RewardedVideoHelper mRewardedVideoHelper;

	/**
	 * The listener is told only when the helper reports that availability changed. Any exception
	 * from the helper or the listener is swallowed here, including a listener that was never set.
	 */
	private void updateAvailability(boolean availability){
		try {
			boolean shouldUpdate = mRewardedVideoHelper.setVideoAvailability(availability);
			if (shouldUpdate)
				mRewardedVideoManager.onVideoAvailabilityChanged(mRewardedVideoHelper.isVideoAvailable(),ChartboostAdapter.this);
		}
		catch (Exception e){}
	}

	private ChartboostAdapter(String providerName, String providerUrl) {
		super(providerName, providerUrl);

		//init the Rewarded Video Helper for counting videos and global cap
		mRewardedVideoHelper = new RewardedVideoHelper();
	}

	/**
	 * Only the first call's provider name and URL are used. Later arguments are ignored once the
	 * instance exists.
	 */
	public static ChartboostAdapter getInstance(String providerName, String providerUrl){
		if (mInstance == null){
			mInstance = new ChartboostAdapter(providerName,providerUrl);
		}
		return mInstance;
	}

	@Override
    public int getMaxVideosPerIteration() {
        return ChartboostConfig.getConfigObj().getMaxVideosPerIteration();
    }
	@Override
	public String getVersion() {
		return VERSION;
	}

	@Override
	public String getCoreSDKVersion() {
		return CORE_SDK_VERSION;
	}

	@Override
	public void release(Activity appcontext) {

	}

	//ADAPTER LIFE TIME HOOKS
	@Override
	public void onResume(Activity appcontext) {
		// Start comes before resume, mirroring onPause below, which pauses before stopping.
		Chartboost.onStart(appcontext);
		Chartboost.onResume(appcontext);

		log(SupersonicTag.ADAPTER_API,getProviderName()+":onResume()", 1);
	}
	@Override
	public void onPause(Activity appcontext) {
		Chartboost.onPause(appcontext);
		Chartboost.onStop(appcontext);

		log(SupersonicTag.ADAPTER_API,getProviderName()+":onPause()", 1);
	}

	@Override
	public void setAge(int age) {

	}

	@Override
	public void setGender(String gender) {

	}



	@Override
	public void setRewardedVideoListener(RewardedVideoManagerListener listener) {
		mRewardedVideoManager = listener;
	}

	@Override
	public void initRewardedVideo(final Activity activity, String appKey, final String userId) {

		EventsHelper.getInstance().notifyInitRewardedVideoEvent(getProviderName());

		//set mRewardedVideoHelper defaults
		mRewardedVideoHelper.reset();
		// The cap is reset on every init, so the shown-video count starts over.
		mRewardedVideoHelper.setMaxVideo(ChartboostConfig.getConfigObj().getMaxVideos());

		//create Callback Listener for Chartboost SDK to activate the callbacks
		mCBdelegate = new SSChartboostDelegate();

		//validate settings
		ConfigValidationResult validationResult = validateConfigBeforeInitAndCallInitFailForInvalid(ChartboostConfig.getConfigObj(), mRewardedVideoManager);

		// When validation fails nothing more happens here: no timer, no SDK start, no success
		// callback.
		if (validationResult.isValid()) {
			// The timer is cancelled by either the cache-success or load-failure callback. It only
			// runs out if neither arrives.
			startTimer(mRewardedVideoManager);
			//init Chartboost SDK with the correct credentials
			final String appSignature = ChartboostConfig.getConfigObj().getAppSignature();
			final String appId = ChartboostConfig.getConfigObj().getAppId();
            // The signature is masked so the credential never reaches the log.
            log(SupersonicTag.ADAPTER_API,getProviderName()+":init(appID:" + appId + " , signature:***)", 1);
            // Chartboost calls run on the UI thread. Init success is reported once caching is
            // requested, not when a video has actually cached.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                        //call the Chartboost SDK with the correct functions
                        Chartboost.startWithAppId(activity, appId, appSignature);
                        //IMPORTANT mandatory with Supersonic as Mediation partner
                        Chartboost.setMediation(Chartboost.CBMediation.CBMediationSupersonic, VERSION);

                        //set the user id as the Chartboost custom id
                        Chartboost.setCustomId(userId);

                        // Set the delegate
                        Chartboost.setDelegate(mCBdelegate);

                        //start the Chartboost activity lifecycle
                        Chartboost.onCreate(activity);
                        Chartboost.onStart(activity);
                        Chartboost.onResume(activity);

                		//IMPORTANT we only cache the rewarded location!
                		Chartboost.cacheRewardedVideo("Default");

                        if (mRewardedVideoManager != null)
                    	     mRewardedVideoManager.onRewardedVideoInitSuccess(ChartboostAdapter.this);
                }
            });
		}
	}

	@Override
	public void showRewardedVideo() {
		//Supersonic uses placements thus we do not call the function from the base class
	}

	@Override
	public void showRewardedVideo(String placementName) {

		EventsHelper.getInstance().notifyShowRewardedVideoEvent(getProviderName(), placementName);

		// Shows only when a video is already cached. Otherwise it only logs, and the listener gets
		// no callback.
		if (Chartboost.hasRewardedVideo("Default")) {

			//call Chartboost to show a rewarded video from the default location
			Chartboost.showRewardedVideo("Default");

			//save the current placement
			mRewardedVideoHelper.setPlacementName(placementName);

			//increase the current video number that we watched
			boolean shouldNotify = mRewardedVideoHelper.increaseCurrentVideo();
			// The helper counts shown videos against the configured maximum. Reaching the cap can
			// flip availability without any Chartboost event.
			if (shouldNotify && mRewardedVideoManager != null){
				//notify about the availability change
				mRewardedVideoManager.onVideoAvailabilityChanged(mRewardedVideoHelper.isVideoAvailable(), ChartboostAdapter.this);
			}

			log(SupersonicTag.ADAPTER_API,getProviderName()+":showRewardedVideo(placement:" + placementName + ")", 1);
		}
		else {
			log(SupersonicTag.ADAPTER_API,getProviderName()+":showRewardedVideo(placement:" + placementName + ") : failed", 0);
		}
	}

	/**
	 * Querying also feeds the current Chartboost state into the helper, but does not notify the
	 * listener of a change.
	 */
	@Override
	public boolean isRewardedVideoAvailable() {
		//call Chartboost SDK to check for this location if it will load a rewarded video
		boolean chartboostStatus = Chartboost.hasRewardedVideo("Default");
		//activate the helper to check the cap and availability
		mRewardedVideoHelper.setVideoAvailability(chartboostStatus);
		//get the availability based on the helper
		boolean availability = mRewardedVideoHelper.isVideoAvailable();

		//log the availability
		log(SupersonicTag.ADAPTER_API,getProviderName()+":isRewardedVideoAvailable(): " + availability, 1);
		return availability;
	}

	/************************** Listeners interfaces managed by the adapter **************************/

	private class SSChartboostDelegate extends ChartboostDelegate{

		/**
		 * Always lets Chartboost present the rewarded video once a show is requested.
		 */
		@Override
		public boolean shouldDisplayRewardedVideo(String location) {
			return true;
		}

		@Override
		public void willDisplayVideo(String location) {
		}

		@Override
		public void didDisplayRewardedVideo(String location) {
			//called right after the actual video is presented to the user
			if (mRewardedVideoManager != null)
				mRewardedVideoManager.onRewardedVideoAdOpened(ChartboostAdapter.this);
		}

		@Override
		public void didCacheRewardedVideo(String location) {

			cancelTimer();
			// if no error backend is refreshed and rewarded videos are available to show
			updateAvailability(true);

		}

		@Override
		public void didFailToLoadRewardedVideo(String location,
				 CBError.CBImpressionError error) {
			cancelTimer();

			//call Chartboost to find out if there are video available
			if (!Chartboost.hasRewardedVideo("Default"))
				updateAvailability(false);
            else {			// backend is refreshed and rewarded videos are available to show
				updateAvailability(true);
            }
		}

		@Override
		public void didDismissRewardedVideo(String location) {
		}

		@Override
		public void didCloseRewardedVideo(String location) {

			//called right after the video is dismissed after being presented
			//consider as holistic notification that end of the impression

			//load the next video in the cache before notifying the close
			Chartboost.cacheRewardedVideo("Default");

			//notify with callbacks of the end of the rewarded video
			if (mRewardedVideoManager != null) {
				//notify that we closed the rewarded view
				mRewardedVideoManager.onRewardedVideoAdClosed(ChartboostAdapter.this);

				updateAvailability(Chartboost.hasRewardedVideo("Default"));
			}
		}

		@Override
		public void didClickRewardedVideo(String location) {
			//clicks are not reported to the mediation
		}

		@Override
		public void didCompleteRewardedVideo(String location, int reward) {
			//notify with callbacks of the end of the rewarded video
			if (mRewardedVideoManager != null) {

				//get the placement saved when the video was shown
				Placement placement = mPlacementHolder.getRewardedVideoPlacement(mRewardedVideoHelper.getPlacementName());

				//update that the user earned the current placement
				mRewardedVideoManager.onRewardedVideoAdRewarded(placement, ChartboostAdapter.this);

				updateAvailability(Chartboost.hasRewardedVideo("Default"));
			}
		}
	}

}
