/*
 * Interstitial ad request that can be told to display itself.
 */
package com.fentedex.foundation.android.advertising.adcache;

import com.fentedex.foundation.android.advertising.mediation.cache.AdRequest2;

public interface InterstitialAd extends AdRequest2 {
	void handleShowAd();
}
