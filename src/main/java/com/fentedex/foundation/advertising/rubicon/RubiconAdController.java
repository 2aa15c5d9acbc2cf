/*
 * Adapts a RubiconInterstitialAd to the cache's InterstitialAd interface. The static create builds
 * the ad wrapper from an RFMAdRequest and wraps it in a listener adapter. The controller then
 * forwards destroy, show, listener registration and the search modifier to those two objects.
 * start loads the ad; for a pre-cached ad it also schedules a received-ad signal on the UI thread
 * and drops the stored rubicon bid info.
 */
package com.fentedex.foundation.advertising.rubicon;

import android.content.Context;

import com.syrodex.sdk.RFMAdRequest;
import com.fentedex.foundation.advertising.ActionScheduler;
import com.fentedex.foundation.advertising.provider.AdLifecycleListener;
import com.fentedex.foundation.android.advertising.mediation.cache.AdRequestListener;
import com.fentedex.foundation.android.advertising.adcache.InterstitialAd;
import com.fentedex.foundation.android.advertising.adcache.InterstitialListener;
import com.fentedex.foundation.android.advertising.headerbidding.InterstitialBidCoordinator;

public class RubiconAdController implements InterstitialAd {
	private final ActionScheduler adExecutionContext;
	private final InterstitialBidCoordinator bidCoordinator;
	/**
	 * True when the request is the current fastlane request rather than a fresh one, as chosen in
	 * RubiconMopubInterstitialAdapter.
	 */
	private final boolean preCached;
	final RubiconInterstitialAd adWrapper;
	private final RubiconInterstitialListenerAdapter adListenerAdapter;
	
	public RubiconAdController(ActionScheduler adExecutionContext, InterstitialBidCoordinator bidCoordinator, RubiconInterstitialAd adWrapper, RubiconInterstitialListenerAdapter adListenerAdapter, boolean preCached) {
		this.adWrapper = adWrapper;
		this.adListenerAdapter = adListenerAdapter;
		this.adExecutionContext = adExecutionContext;
		this.bidCoordinator = bidCoordinator;
		this.preCached = preCached;
	}

	@Override
	public void destroy() {
		this.adWrapper.destroy();
	}

	/**
	 * The listener must be an InterstitialListener; any other type throws ClassCastException.
	 */
	@Override
	public void handleReceivedAd(AdRequestListener interstitialListener) {
		((InterstitialListener) interstitialListener).onReceivedAd();		
	}

	@Override
	public void handleShowAd() {
		this.adWrapper.show();
	}

	@Override
	public void start() {
		this.adWrapper.load();
		
		// For a pre-cached ad, received is signalled through the scheduler after load is called,
		// and the rubicon entry is removed from the bid coordinator.
		if(this.preCached) {
			this.adExecutionContext.scheduleOnUiThread(new SignalAdReceivedAction(this));
			
			this.bidCoordinator.removeBidInfo("rubicon");
		}
	}

	/**
	 * The listener must be an AdLifecycleListener, or the cast throws.
	 */
	@Override
	public void addListener(com.fentedex.foundation.advertising.provider.internal.AdListener2 listener) {
		this.adListenerAdapter.addListener((AdLifecycleListener) listener);		
	}

	@Override
	public String getSearchModifier() {
		return this.adWrapper.getSearchModifier();
	}
	
	public static InterstitialAd create(Context context, ActionScheduler adExecutionContext, InterstitialBidCoordinator bidCoordinator, RFMAdRequest adRequest, boolean preCached) {
		RubiconInterstitialAd adWrapper = RubiconInterstitialAd.create(context, adRequest);
		RubiconInterstitialListenerAdapter adListenerAdapter = new RubiconInterstitialListenerAdapter(adWrapper);
		return new RubiconAdController(adExecutionContext, bidCoordinator, adWrapper, adListenerAdapter, preCached);
	}

}
