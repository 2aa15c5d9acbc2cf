package com.fentedex.foundation.advertising.admarvel;

import com.fentedex.foundation.advertising.provider.InterstitialAdListenerBase;

/**
 * Forwards interstitial events. Wires an {@link AdMarvelInterstitialAdWrapper} into an {@link InterstitialAdListenerBase}.
 * 
 */
public class InterstitialAdListenerAdapter extends InterstitialAdListenerBase {
	/**
	 * Adapts the provided {@link AdMarvelInterstitialAdWrapper} to this {@link InterstitialAdListenerAdapter} by setting a listener
	 * on it that forwards its events here.
	 */
	public InterstitialAdListenerAdapter(AdMarvelInterstitialAdWrapper wrapper) {
		// Registration happens during construction, so the wrapper can deliver events here as soon
		// as this line runs.
		wrapper.setListener(new AdMarvelListenerAdapter(this));
	}
}
