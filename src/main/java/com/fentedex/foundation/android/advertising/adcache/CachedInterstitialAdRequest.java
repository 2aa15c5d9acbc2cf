/*
 * Cached interstitial request that can be shown once it is loaded and tracks whether it has been
 * shown. An InterstitialListenerAdapter registered at construction routes the provider's shown,
 * dismissed and failure events here. Each event is checked against completion and the shown flag
 * before it is reported as a status and passed to the listener.
 */
package com.fentedex.foundation.android.advertising.adcache;

import android.app.Activity;

import com.fentedex.foundation.advertising.mediation.AdStatus;
import com.fentedex.foundation.android.advertising.mediation.cache.BaseCachedAdRequest;
import com.fentedex.foundation.util.logging.LoggerFactory;
import com.fentedex.foundation.util.logging.Logger;

public class CachedInterstitialAdRequest extends BaseCachedAdRequest implements Showable {

	private static final Logger logger = LoggerFactory.getLogger("CachedInterstitialAdRequest");
	/**
	 * Set only in notifyAdShown, after the listener is told; nothing in this class clears it.
	 */
	private boolean shown;
	
	public CachedInterstitialAdRequest(Activity activity, String requestLabel, String requestKey, InterstitialAd request) {
		super(logger, activity, requestLabel, requestKey, request);
		request.addListener(new InterstitialListenerAdapter(this));
	}
	
	@Override
	public void fail(String message) {
		// A failure after a completed ad was shown reports the failed status and calls
		// notifyFailure, instead of taking the base class fail path.
		if (isCompleted() && shown) {
			reportStatus(AdStatus.failed(message));
			notifyFailure();
		}
		else {
			super.fail(message);
		}
	}
	
	final void notifyAdShown() {
		if (!isCompleted()) {
			logger.error("Received onAdShown for '"+getRequestLabel()+"' but the request has not completed.");
		}
		else if (shown) {
			logger.debug("Ignoring onAdShown for '"+getRequestLabel()+"' because it is already shown.");
		}
		else {
			// Without a listener, neither the status nor the shown flag changes, so a later
			// onAdShown can still go through.
			if (hasListener()) {
				reportStatus(AdStatus.showing());
				((InterstitialListener)getListener()).onAdShown();
				shown = true;
			}
			else {
				logger.warn("Unexpected handleAdShown message with no listener attached.");
			}
		}
	}
	
	final void notifyAdDismissed() {
		// A dismissal is only passed on after a shown event, so a dismiss that arrives first is
		// logged and ignored.
		if (!shown) {
			logger.debug("Ignoring onAdDismissed for '"+getRequestLabel()+"' because it is not shown.");
		}
		else {
			if (hasListener()) {
				reportStatus(AdStatus.dismissing());
				((InterstitialListener)getListener()).onAdDismissed();
			}
			else {
				logger.warn("Unexpected handleAdDismissed message with no listener attached.");
			}
		}
	}
	
	@Override
	public void show() {
		// Only a completed request is shown. If showing throws, the listener still receives
		// onAdShown (unless the ad was already shown) and then onAdDismissed.
		if (isCompleted()) {
			try {
				((InterstitialAd)getRequest()).handleShowAd();
			}
			catch (Exception e) {
				logger.error("Failed to display interstitial.", e);
				if (hasListener()) {
					if (!shown) {
						((InterstitialListener)getListener()).onAdShown();
					}
					
					((InterstitialListener)getListener()).onAdDismissed();
				}
			}
		}
		else {
			logger.warn("Received call to 'show' for interstitial ad that has not completed request.");
		}
	}
}
