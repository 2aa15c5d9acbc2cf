/*
 * Declares what an ad provider offers: its view and mediated configuration type, lifecycle calls,
 * ad requests and their abort, showing and hiding, display and heartbeat timings, a simulated
 * failure and expansion listeners.
 */
package com.fentedex.foundation.advertising.provider;

import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.layout.View2;

public interface AdProvider {
	View2 getView();

	Class<? extends AdUnitConfiguration> getMediatedAdType();

	boolean showDuringStartup();

	void pause();

	void resume();

	void destroy();

	void simulateAdFailure(String errorMessage);

	int getDisplayTimeSeconds();

	int getTimeSinceLastHeartbeatMilliseconds();

	void requestAd();

	void abortAdRequest();

	void hideAd(boolean hide);

	void showAd();

	boolean isVisible();

	String getSearchModifier();

	void addListener(AdExpansionListener adListener);
}
