/*
 * Turns an Amazon DTB banner bid into a MoPub banner request when the bid coordinator activates
 * it. It keeps the listener that received the bid and the bid's size; activate maps that size to
 * one of two MoPub banner sizes and builds the request from the listener's coordinator, targeting
 * and request factory.
 */
package com.fentedex.foundation.advertising.admob.adapter.amazon.dtb;

import android.app.Activity;

import com.amazon.device.ads.DTBAdSize;
import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.advertising.mopub.MoPubBannerAdAdapter;
import com.fentedex.foundation.android.advertising.adcache.AdListener2;
import com.fentedex.foundation.android.advertising.headerbidding.AdRequestFactory;
import com.fentedex.foundation.layout.Size;

class DtbActivationListener implements AdRequestFactory
{

	final AmazonDtbBannerListener listener;
	final DTBAdSize dtbAdSize;

	DtbActivationListener( AmazonDtbBannerListener l, DTBAdSize dtbAdSize ) {
		this.listener = l;
		this.dtbAdSize = dtbAdSize;
	}

	// AdRequestFactory
	@Override
	public AdListener2 activate(Activity activity, String mopubAdUnitId) {
		// Only the bid height decides: a height equal to ADSIZE_728x90's picks that size, and
		// every other height, a 50-high bid included, falls back to ADSIZE_320x50; width is never
		// read.
		Size s = (dtbAdSize.getHeight() == AdUnitConfiguration.ADSIZE_728x90.height) ? AdUnitConfiguration.ADSIZE_728x90 : AdUnitConfiguration.ADSIZE_320x50;

		AmazonDtbBannerListener.log.debug("Create mopub ad request with a bid: ad unit %s", listener.bidCoordinator.getActiveAdUnit() );

		// The ad unit is the coordinator's active unit at activation time, the same value logged
		// above.
		return MoPubBannerAdAdapter.create(activity, listener.bidCoordinator, listener.bidCoordinator.getActiveAdUnit(), listener.userTargetingInformation, s, listener.mediatedAdHelperFactory );
	}
}
