/*
 * Interstitial request whose show does nothing, shared through INSTANCE; other behavior comes from
 * AbstractAdRequest.
 */
package com.fentedex.foundation.android.advertising.adcache;

import com.fentedex.foundation.android.advertising.mediation.cache.AbstractAdRequest;

public class NoOpInterstitialAd extends AbstractAdRequest implements InterstitialAd {

	public static final NoOpInterstitialAd INSTANCE = new NoOpInterstitialAd();
	
	@Override
	public void handleShowAd() {
		
	}

}
