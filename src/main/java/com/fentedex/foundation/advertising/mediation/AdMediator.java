package com.fentedex.foundation.advertising.mediation;

import notification.AdReadyNotification;
import notification.Notifier;

import com.fentedex.foundation.advertising.provider.AdProviderInfo;

public interface AdMediator {

	/**
	 * Registers an ad unit
	 */
	void add(AdProviderInfo mediatedProvider);

	/**
	 * Fetch ads according to schedule and mediation rules
	 */
	void prepareNextAd();
	
	/**
	 * Shows an ad that has already been loaded.
	 */
	void showPreparedAd();

	// Notifiers
	public Notifier<AdReadyNotification> getAdReady();
	public Notifier<AdProviderInfo> getAdDisplayed();
	
	void hideAds(boolean force);
	void destroyAds();

	/**
	 * While paused, no ads are requested or shown.
	 */
	void pauseAds();
	void resumeAds();

}
