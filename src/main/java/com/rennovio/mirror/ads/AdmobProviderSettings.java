/*
 * Default interstitial provider for the controller, and it is turned on only while the premium
 * helper is not available.
 */
package com.rennovio.mirror.ads;

import com.fentedex.foundation.android.advertising.banner.AdProviderBase;
import com.fentedex.foundation.billing.core.AdHelper;

final class AdmobProviderSettings extends AdProviderBase {

	final AdHelper premiumStatus;

	AdmobProviderSettings(AdHelper premiumStatus) {
		this.premiumStatus = premiumStatus;
	}

	@Override
	public boolean enabled() {
		// Inverts isAvailable, so the provider is disabled whenever premiumStatus reports true.
		return !premiumStatus.isAvailable();
	}

	@Override
	public String admobAdUnitId() {
		return "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";
	}

}
