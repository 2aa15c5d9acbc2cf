/*
 * Contract for recording the ad lifecycle: requests, loads, failures, displays, expansions,
 * mediated-provider status changes, soft timeouts, missed cycles, internal errors, and the start
 * and end of initialization. It also includes a pause hook.
 */
package com.fentedex.foundation.advertising.mediation;

import com.fentedex.foundation.advertising.provider.AdProviderInfo;

public interface AdEventLogger {
	void logAdRequested(AdProviderInfo adProviderInfo);
	void logAdLoaded(AdProviderInfo adProviderInfo, String formattedMessage);
	void logAdFailed(AdProviderInfo adProviderInfo, String status);
	void logAdDisplayed(AdProviderInfo adProviderInfo);
	void logAdExpanded(AdProviderInfo adProviderInfo);
	void logUpdateMediatedProviderStatus(String adShowing, String binding, AdStatus status);
	void logInternalError(String message, Throwable t);
	void logStartInitializeAds(); 
	void logEndInitializeAds();
	
	void logAdSoftTimeout(AdProviderInfo adProviderInfo);
	void logAdMissedCycle();
	void pause();
	
}
