/*
 * Final AdEventListener whose display, dismiss and error callbacks all do nothing.
 */
package com.fentedex.foundation.advertising.provider;

/**
 * No-op listener
 */
final class NoOpInterstitialAdShowListener implements AdEventListener {
	@Override
	public void onDisplay(AdInfo info) {
	}
	@Override
	public void onDismiss(AdInfo info) {
	}
	@Override
	public void onError(String message, AdInfo info) {
	}
	
}
