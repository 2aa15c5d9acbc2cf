/*
 * Adapts an Amazon DTB banner bid request to the AdListener2 lifecycle. create builds an
 * AmazonDtbAdLoader for the size and slot plus an AmazonDtbBannerListener holding the bid
 * coordinator, targeting and request factory, then pairs them in one adapter. start hands that
 * listener to the loader, so the bid outcome lands in the listener rather than here. Listeners
 * registered through addListener are kept by that same listener object.
 */
package com.fentedex.foundation.advertising.admob.adapter.amazon.dtb;

import android.content.Context;

import com.fentedex.foundation.advertising.provider.AdExpansionListener;
import com.fentedex.foundation.advertising.provider.UserTargetingInformation;
import com.fentedex.foundation.android.advertising.adcache.AdListener2;
import com.fentedex.foundation.android.advertising.adcache.BannerListener;
import com.fentedex.foundation.android.advertising.headerbidding.BannerBidCoordinator;
import com.fentedex.foundation.android.advertising.mediation.RequestFactory;
import com.fentedex.foundation.layout.Size;

public class AmazonBannerAdapter implements AdListener2
{

	private final AmazonDtbAdLoader adLoaderWrapper;
	private final AmazonDtbBannerListener adListenerAdapter;

	public static final String APP_ID_KEY= "app";
	public static final String SLOT_UUID_KEY= "slot";

	public AmazonBannerAdapter(AmazonDtbAdLoader adLoaderWrapper, AmazonDtbBannerListener adListenerAdapter) {
		this.adLoaderWrapper = adLoaderWrapper;
		this.adListenerAdapter = adListenerAdapter;
	}


	@Override
	public void start() {
		// The load runs asynchronously; its result reaches adListenerAdapter through the DTB
		// callback, not this method.
		adLoaderWrapper.loadAd(adListenerAdapter);
	}

	@Override
	public void destroy() {

	}

	@Override
	public void addListener(com.fentedex.foundation.advertising.provider.internal.AdListener2 listener) {
		// The cast requires every listener passed in to also implement AdExpansionListener; any
		// other AdListener2 throws ClassCastException here.
		adListenerAdapter.addListener((AdExpansionListener) listener);
	}

	@Override
	public void handleReceivedAd(com.fentedex.foundation.android.advertising.mediation.cache.AdRequestListener adListener) {

	}

	@Override
	public String getSearchModifier() {
		return adLoaderWrapper.getSearchModifier();
	}

	public static AdListener2 create ( Context context, BannerBidCoordinator bidCoordinator,
			Size size, String appIdKey, String slotUuid, UserTargetingInformation userTargeting,
			RequestFactory mediatedAdHelperFactory, double adAgeRefreshTimingThreshold ) {

		// Only the loader receives the Context; the coordinator, targeting, request factory and
		// refresh threshold go to the listener, whose fields DtbActivationListener later reads
		// when it builds the MoPub request.
		AmazonDtbAdLoader amazonDtbAdLoader = new AmazonDtbAdLoader(context, size, appIdKey, slotUuid );
		AmazonDtbBannerListener adListenerAdapter = new AmazonDtbBannerListener(bidCoordinator, userTargeting, mediatedAdHelperFactory, adAgeRefreshTimingThreshold );
		return new AmazonBannerAdapter( amazonDtbAdLoader, adListenerAdapter );
	}
}
