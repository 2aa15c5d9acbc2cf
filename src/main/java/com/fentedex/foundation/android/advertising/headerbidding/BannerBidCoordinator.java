/*
 * Banner form of BidCoordinator. It returns the real request once bidding for an option is
 * complete, or a CacheableBannerRequest that builds it later. It wraps delegates in
 * BannerTimedRequest and supplies one shared TagListenerCollection as the default request.
 * Listeners are merged with ExpandListenerAggregate, and the default timeout is 20000. AdListener2
 * here is the adcache type; the provider.internal type is written out in full.
 */
package com.fentedex.foundation.android.advertising.headerbidding;

import com.fentedex.foundation.advertising.ActionScheduler;
import com.fentedex.foundation.advertising.provider.AdExpansionListener;
import com.fentedex.foundation.advertising.provider.ExpandListenerAggregate;
import com.fentedex.foundation.android.advertising.adcache.AdListener2;
import com.fentedex.foundation.android.advertising.adcache.NoOpBannerAd;
import com.fentedex.foundation.android.advertising.adcache.ProviderFactory;
import com.fentedex.foundation.android.advertising.mediation.cache.AdRequest2;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;
import com.fentedex.foundation.layout.Size;

import java.util.Collection;

public class BannerBidCoordinator extends BidCoordinator {

	private static final Logger LOG = LoggerFactory.getLogger("BannerBidCoordinator");
	/**
	 * Static, so all BannerBidCoordinator instances share one default request. Its owner is the
	 * coordinator that first called getSharedRequest.
	 */
	private static NoOpBannerAd sharedRequest;

	public BannerBidCoordinator(ActionScheduler config) {
		super(LOG, config);
	}

	/**
	 * Creates the actual ad request if bidding for the option is complete, otherwise a
	 * cacheable request that creates it later.
	 *
	 * @param option
	 * Bidding option
	 * @param providerFactory
	 * Creates the actual ad request
	 *
	 * @return Actual or cacheable request. Either way, it is startable.
	 */
	public AdListener2 createAdRequest(String option, ProviderFactory providerFactory) {
		AdListener2 request;
		// If bidding is complete for the option, the factory output is returned directly.
		// Otherwise the wrapper waits and polls in its own start.
		if (isWaitComplete(option)) {
			LOG.log("Create ad request (wait complete for option %s)", option);
			// The factory result is cast to adcache AdListener2; any other type throws
			// ClassCastException.
			request = (AdListener2) providerFactory.create();
		} else {
			LOG.log("Create ad request cacheable (wait option %s)", option);
			request = new CacheableBannerRequest(this, option, providerFactory);
		}
		return request;
	}

	protected AdListener2 getSharedRequest() {
		// Created lazily on first use and never reset afterwards.
		if (sharedRequest == null) {
			sharedRequest = new TagListenerCollection(this);
		}
		return sharedRequest;
	}

	/**
	 * This override and the others here that only call super leave the base behaviour unchanged.
	 */
	@Override
	public void registerBidInfo(String option, int timeout, int maxAge, CachedContent callbackAd, AdRequestFactory adProvider, double expectedPrice) {
		super.registerBidInfo(option, timeout, maxAge, callbackAd, adProvider, expectedPrice);
	}

	@Override
	public Collection<CachedContent> getBidsForSize(Size adSize) {
		return super.getBidsForSize(adSize);
	}

	/**
	 * Banner overload. The AdRequest2 overload below casts its delegate and lands here.
	 */
	public AdListener2 getOrCreateBidRequest(String option, Size size, AdListener2 handleAdReceived, boolean nativeClick, double defaultPrice) {
		// The base result is cast to AdListener2, so it must be a banner request.
		return (AdListener2) super.getOrCreateBidRequest(option, size, handleAdReceived, nativeClick, defaultPrice);
	}

	@Override
	protected int getDefaultTimeout() {
		return 20000;
	}

	protected AdExpansionListener combineListeners(AdExpansionListener listener1, AdExpansionListener listener2) {
		return ExpandListenerAggregate.add(listener1, listener2);
	}

	/**
	 * Wraps the delegate so that the base class's timing logic works with a banner-typed request.
	 */
	protected AbstractBidRequest createTimedRequest(String option, AdListener2 delegate, int timeoutMillis) {
		return new BannerTimedRequest(this, option, delegate, timeoutMillis);
	}

	@Override
	protected AbstractBidRequest createBidRequest(String option, AdRequest2 delegate, int timeoutMillis) {
		// The delegate must be an AdListener2. Any other AdRequest2 throws ClassCastException.
		return this.createTimedRequest(option, (AdListener2) delegate, timeoutMillis);
	}

	@Override
	public void removeBidInfo(String tag) {
		super.removeBidInfo(tag);
	}

	@Override
	protected AdRequest2 createDefaultRequest() {
		// Used when no bid applies. Starting it fails its listeners with "HBT: No tags available".
		return this.getSharedRequest();
	}

	@Override
	public void addPendingTag(String option) {
		super.addPendingTag(option);
	}

	@Override
	public String getActiveAdUnit() {
		return super.getActiveAdUnit();
	}

	@Override
	public void activateAdUnit(String activeAdUnit) {
		super.activateAdUnit(activeAdUnit);
	}

	@Override
	protected com.fentedex.foundation.advertising.provider.internal.AdListener2 mergeListeners(com.fentedex.foundation.advertising.provider.internal.AdListener2 listener1, com.fentedex.foundation.advertising.provider.internal.AdListener2 listener2) {
		// Both listeners are cast to AdExpansionListener; a null passes the cast, but any other
		// listener type throws ClassCastException.
		return this.combineListeners((AdExpansionListener)listener1, (AdExpansionListener) listener2);
	}

	@Override
	public AdRequest2 getOrCreateBidRequest(String option, Size size, AdRequest2 delegate, boolean nativeClick, double defaultPrice) {
		// Casting to AdListener2 routes the call to the banner overload above.
		return this.getOrCreateBidRequest(option, size, (AdListener2)delegate, nativeClick, defaultPrice);
	}

	@Override
	public CachedAdEntry findBidInfo(String tag) {
		return super.findBidInfo(tag);
	}
	
}
