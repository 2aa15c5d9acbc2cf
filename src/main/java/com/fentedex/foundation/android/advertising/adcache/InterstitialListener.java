/*
 * Callbacks for an interstitial's listener: load, then shown and dismissed around display.
 */
package com.fentedex.foundation.android.advertising.adcache;

import com.fentedex.foundation.android.advertising.mediation.cache.AdRequestListener;

public interface InterstitialListener extends AdRequestListener {
	void onReceivedAd();
	void onAdShown();
	void onAdDismissed();
}
