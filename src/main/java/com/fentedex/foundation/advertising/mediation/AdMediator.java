package com.fentedex.foundation.advertising.mediation;

import delegates.EventArgs;
import delegates.Event;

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
	public Event<EventArgs> getAdReady();
	public Event<AdProviderInfo> getAdDisplayed();
	
	void hideAds(boolean force);
	void destroyAds();

	/**
	 * While paused, no ads are requested or shown.
	 */
	void pauseAds();
	void resumeAds();

}
