/*
 * Translates Amazon banner SDK callbacks into ExpandableAdListenerBase events. Loads and failures
 * forward directly, with failures formatted as "<code> - <message>". An expansion counts as both a
 * click and an expansion. Collapse and dismiss are ignored.
 */
package com.fentedex.foundation.advertising.amazon;

import com.amazon.device.ads.legacy.Ad;
import com.amazon.device.ads.legacy.AdError;
import com.amazon.device.ads.legacy.AdListener;
import com.amazon.device.ads.legacy.AdProperties;
import com.fentedex.foundation.advertising.provider.ExpandableAdListenerBase;

public class AmazonBannerListener extends ExpandableAdListenerBase implements AdListener {

	@Override
	public void onAdLoaded(Ad ad, AdProperties adProperties) {
		onReceivedAd();
	}

	@Override
	public void onAdFailedToLoad(Ad ad, AdError adError) {
		onAdFailure(AmazonAdView.formatFailureMessage(adError));
	}

	@Override
	public void onAdExpanded(Ad ad) {
		// Reported as a click before the expansion, so listeners see both events in that order.
		onAdClicked();
		onAdExpanded();
	}

	@Override
	public void onAdCollapsed(Ad ad) {

	}

	@Override
	public void onAdDismissed(Ad ad) {

	}
}
