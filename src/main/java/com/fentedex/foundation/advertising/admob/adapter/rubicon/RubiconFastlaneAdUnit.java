/*
 * Presents a Rubicon FastLane prefetch as an ad adapter unit. The create factory builds an empty
 * placeholder View, a loader bound to the activity and request, and a banner listener adapter
 * wired to the scheduler and bid coordinator. The base adapter receives the view and the listener.
 * Ad requests, teardown and the search modifier are then delegated to the loader, and
 * RubiconFastlaneConfiguration is reported as the configuration type.
 */
package com.fentedex.foundation.advertising.admob.adapter.rubicon;

import android.app.Activity;
import android.view.View;

import com.syrodex.sdk.RFMAdRequest;
import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.advertising.configuration.RubiconFastlaneConfiguration;
import com.fentedex.foundation.advertising.ActionScheduler;
import com.fentedex.foundation.android.advertising.headerbidding.BannerBidCoordinator;
import com.fentedex.foundation.android.advertising.adapter.AbstractAdAdapter;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;

/**
 * Ad unit that loads Rubicon FastLane ads through a placeholder view.
 * <br/>
 */
public class RubiconFastlaneAdUnit extends AbstractAdAdapter {
    private final RubiconFastLaneLoader2 adLoaderWrapper;
	private final BannerAdListenerAdapter listener;
	
	private static final Logger log = LoggerFactory.getLogger("RubiconFastlaneAdUnit");
	
	/**
	 * Private so that instances come only from create, which builds the matching view, loader and
	 * listener together.
	 */
	private RubiconFastlaneAdUnit(View view, RubiconFastLaneLoader2 adLoaderWrapper, BannerAdListenerAdapter listener) {
		super(view, listener, log);
		this.adLoaderWrapper = adLoaderWrapper;
		this.listener = listener;
	}
	
	public static RubiconFastlaneAdUnit create(Activity activity, ActionScheduler executionContext, BannerBidCoordinator bidCoordinator, RFMAdRequest rfmAdRequest) {
		// This empty View serves only as the view handed to the base adapter.
		View container = new View(activity);

		RubiconFastLaneLoader2 wrapper = new RubiconFastLaneLoader2(
                activity,
                rfmAdRequest
        );

		BannerAdListenerAdapter listener = new BannerAdListenerAdapter(executionContext, bidCoordinator, rfmAdRequest, 0.0);
		
		return new RubiconFastlaneAdUnit(container, wrapper, listener);
	}

    @Override
    protected void internalRequestAd() {
        // Passes the same listener the base adapter was built with, so the prefetch reports to the
        // listener the base adapter holds.
        adLoaderWrapper.loadAd(listener);
    }

    @Override
    protected Class<? extends AdUnitConfiguration> getConfigurationClassType() {
        return RubiconFastlaneConfiguration.class;
    }

    @Override
    protected void destroyAdView() {
        adLoaderWrapper.destroy();
    }

    @Override
    public String getSearchModifier() {
        return adLoaderWrapper.getSearchModifier();
    }
}
