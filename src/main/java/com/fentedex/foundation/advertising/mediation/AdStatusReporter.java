/*
 * Receives readable progress of ad mediation: the ad now showing, the search, provider messages
 * and failures, and the sequencer name. AdDiagnosticsView shows these as text rows.
 */
package com.fentedex.foundation.advertising.mediation;

public interface AdStatusReporter {
	void setCurrentlyDisplayingAd(String settingsName, String adProviderName);
	void setAdProviderStatus(String providerSettingsName, String adProviderName, String status);
	/**
	 * Takes the provider name before the settings name, unlike setAdProviderStatus.
	 */
	void setAdProviderFailedStatus(String adProviderName, String providerSettingsName);
	void beginPreparingAd();
	void setAdSearchStatus(String adProviderName, String providerSettingsName);
	void setAdSequencerStatus(String sequencerName);
}
