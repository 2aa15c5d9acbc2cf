/*
 * Turns AdMarvel banner view callbacks into calls on one AdMarvelAdViewHandler, mapping expand and
 * close to expanded and collapsed.
 */
package com.fentedex.foundation.advertising.admarvel;

import com.admarvel.android.ads.AdMarvelUtils;
import com.admarvel.android.ads.AdMarvelView;

/** Forwards AdMarvel banner view events to an {@link AdMarvelAdViewHandler}. */
class BannerViewListenerForwarder implements AdMarvelView.AdMarvelViewListener {
	final AdMarvelAdViewHandler handler;

	BannerViewListenerForwarder(AdMarvelAdViewHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onReceiveAd(AdMarvelView adView) {
		handler.onReceivedAd();
	}

	@Override
	public void onFailedToReceiveAd(AdMarvelView adView, int errorCode, AdMarvelUtils.ErrorReason errorReason) {
		// The failure message comes from errorReason through AdMarvelAdView.formatFailureMessage.
		handler.onAdFailure(AdMarvelAdView.formatFailureMessage(errorReason));
	}

	@Override
	public void onClickAd(AdMarvelView adView, String adNetwork) {
		handler.onAdClicked();
	}

	/** Not used. */
	@Override
	public void onRequestAd(AdMarvelView adView) {}

	/**
	 * Expand maps to onAdExpanded and close to onAdCollapsed, so the handler sees a paired open
	 * and close.
	 */
	@Override
	public void onExpand(AdMarvelView adView) {
		handler.onAdExpanded();
	}

	@Override
	public void onClose(AdMarvelView adView) {
		handler.onAdCollapsed();
	}
}
