/*
 * Adapts a RubiconAdView banner to the cache's AdListener2 interface, in the same way as the
 * interstitial controller. create builds the view wrapper and listener adapter from an
 * RFMAdRequest, registers the view with AdMediatorRegistry together with the request's width and
 * height, and returns the controller. start loads the banner. For a pre-cached ad it also
 * schedules an AdReceivedAction on the UI thread and removes the rubicon bid info. A received ad
 * is handed to a BannerListener along with the wrapper's view.
 */
package com.fentedex.foundation.advertising.rubicon;

import android.content.Context;

import com.syrodex.sdk.RFMAdRequest;
import com.fentedex.foundation.advertising.ActionScheduler;
import com.fentedex.foundation.advertising.provider.AdExpansionListener;
import com.fentedex.foundation.android.advertising.mediation.cache.AdRequestListener;
import com.fentedex.foundation.android.advertising.adcache.AdListener2;
import com.fentedex.foundation.android.advertising.adcache.BannerListener;
import com.fentedex.foundation.android.advertising.headerbidding.AdMediatorRegistry;
import com.fentedex.foundation.android.advertising.headerbidding.BannerBidCoordinator;
import com.fentedex.foundation.layout.Size;

public class RubiconBannerAdController implements AdListener2 {
	/**
	 * Server extras key that holds the account id used to build a fresh request.
	 */
	public static final String ACCOUNT_ID_KEY = "account_id";
	/**
	 * Ad response id that marks a request as the cached fastlane one.
	 */
	public static final String FASTLANE_ID = "fastlane";
	
	
	private final ActionScheduler adExecutionContext;
	private final BannerBidCoordinator bidCoordinator;
	private final boolean preCached;
	final RubiconAdView adWrapper;
	private final RubiconAdListener adListenerAdapter;
	
	public RubiconBannerAdController(ActionScheduler adExecutionContext, BannerBidCoordinator bidCoordinator, RubiconAdView adWrapper, RubiconAdListener adListenerAdapter, boolean preCached) {
		this.adWrapper = adWrapper;
		this.adListenerAdapter = adListenerAdapter;
		this.adExecutionContext = adExecutionContext;
		this.bidCoordinator = bidCoordinator;
		this.preCached = preCached;
	}

	@Override
	public void destroy() {
		this.adWrapper.destroyView();
	}

	/**
	 * The listener must be a BannerListener; the cast throws otherwise.
	 */
	@Override
	public void handleReceivedAd(AdRequestListener bannerListener) {
		((BannerListener) bannerListener).onReceivedAd(this.adWrapper.getView());		
	}

	@Override
	public void start() {
		this.adWrapper.load();
		
		// Same pre-cached path as the interstitial controller: received is signalled through the
		// scheduler and the rubicon bid info is dropped.
		if(this.preCached) {
			this.adExecutionContext.scheduleOnUiThread(new AdReceivedAction(this));
			
			this.bidCoordinator.removeBidInfo("rubicon");
		}
	}

	@Override
	public void addListener(com.fentedex.foundation.advertising.provider.internal.AdListener2 listener) {
		this.adListenerAdapter.addListener((AdExpansionListener) listener);		
	}

	@Override
	public String getSearchModifier() {
		return this.adWrapper.getSearchModifier();
	}
	
	public static AdListener2 create(Context context, ActionScheduler adExecutionContext, BannerBidCoordinator bidCoordinator, RFMAdRequest adRequest, boolean preCached) {
		RubiconAdView adWrapper = RubiconAdView.create(context, adRequest);
		RubiconAdListener adListenerAdapter = new RubiconAdListener(adWrapper);
		// The size comes from the request, so the registry entry for the view matches the
		// requested width and height.
		final Size size = new Size(adRequest.getRFMAdWidth(), adRequest.getRFMAdHeight());
		AdMediatorRegistry.putViewListener(adWrapper.getView(), size);
		return new RubiconBannerAdController(adExecutionContext, bidCoordinator, adWrapper, adListenerAdapter, preCached);
	}
	
	
}
