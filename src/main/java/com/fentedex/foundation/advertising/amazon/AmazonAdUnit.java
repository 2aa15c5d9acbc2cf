/*
 * Adapts one Amazon banner view to the AbstractAdAdapter lifecycle. The factory builds a listener,
 * targeting options with no bid floor, and the view, then hands view and listener to the base
 * class. A request fits the view to its parent's measured size before loading. Search modifier and
 * teardown are delegated to the view.
 */
package com.fentedex.foundation.advertising.amazon;

import android.app.Activity;

import com.amazon.device.ads.legacy.AdSize;
import com.amazon.device.ads.legacy.AdTargetingOptions;
import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.advertising.configuration.AmazonBannerConfiguration;
import com.fentedex.foundation.advertising.provider.UserTargetingInformation;
import com.fentedex.foundation.android.advertising.adapter.AbstractAdAdapter;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;

public class AmazonAdUnit extends AbstractAdAdapter {
	private static final Logger log = LoggerFactory.getLogger("AmazonAdUnit");
	private final AmazonAdView amazonAdViewWrapper;

	/**
	 * Private so that instances come only from create, which wires the same listener into both the
	 * view and the base class.
	 */
	private AmazonAdUnit(AmazonAdView amazonAdViewWrapper, AmazonBannerListener listener) {
		super(amazonAdViewWrapper, listener, log);
		this.amazonAdViewWrapper = amazonAdViewWrapper;
	}

	public static AmazonAdUnit create(Activity activity, AdSize adSize, String identifier, UserTargetingInformation userTargetingInformation) {
		AmazonBannerListener adListener = new AmazonBannerListener();
		AdTargetingOptions adTargetingOptions = new AdTargetingOptions();
		// A floor of 0.0 is not above the 0.001 threshold in configureAdTargetingOptions, so no
		// floor price is set for these units.
		AmazonAdView.configureAdTargetingOptions(adTargetingOptions, identifier, 0.0, userTargetingInformation);
		// create runs the one-time SDK registration before building the view.
		AmazonAdView amazonAdViewWrapper = AmazonAdView.create(activity, adSize, adListener, adTargetingOptions);
		return new AmazonAdUnit(amazonAdViewWrapper, adListener);
	}

	@Override
	protected void internalRequestAd() {
		// Sizing happens before loading so the ad is shown at the fitted size; if the view has no
		// parent yet, its size is left unchanged.
		amazonAdViewWrapper.setAvailableSpaceAuto();
		amazonAdViewWrapper.loadAd();
	}

	@Override
	protected Class<? extends AdUnitConfiguration> getConfigurationClassType() {
		return AmazonBannerConfiguration.class;
	}

	@Override
	public String getSearchModifier() {
		return amazonAdViewWrapper.getSearchModifier();
	}

	@Override
	protected void destroyAdView() {
		// Only the view is destroyed here; the listener is not detached, unlike
		// AmazonBannerAdapter.destroy.
		this.amazonAdViewWrapper.destroy();
	}
}
