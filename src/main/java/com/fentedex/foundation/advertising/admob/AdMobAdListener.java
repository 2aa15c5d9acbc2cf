/*
 * Turns AdMob SDK callbacks for one interstitial into the AdMobInterstitialAd lifecycle: close
 * becomes onDismiss, a load failure becomes onError with the code mapped by getErrorFromCode, open
 * becomes onDisplay, and load becomes onLoad.
 */
package com.fentedex.foundation.advertising.admob;

import com.google.android.gms.ads.AdListener;
import com.fentedex.foundation.util.StringUtils;

class AdMobAdListener extends AdListener {
	final AdMobInterstitialAd adMobInterstitialAd;

	AdMobAdListener(AdMobInterstitialAd adMobInterstitialAd) {
		this.adMobInterstitialAd = adMobInterstitialAd;
	}

	@Override
	public void onAdClosed() {
		super.onAdClosed();
		adMobInterstitialAd.onDismiss();
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		super.onAdFailedToLoad(errorCode);
		adMobInterstitialAd.onError(AdMobInterstitialAd.getErrorFromCode(errorCode));
	}

	@Override
	public void onAdLeftApplication() {
		super.onAdLeftApplication();
	}

	@Override
	public void onAdOpened() {
		super.onAdOpened();
		adMobInterstitialAd.onDisplay();
	}

	@Override
	public void onAdLoaded() {
		super.onAdLoaded();
		String mediationAdapterClassName = adMobInterstitialAd.interstitialAd.getMediationAdapterClassName();
		// A null or empty adapter class name means AdMob filled the request itself, so the fixed
		// non-mediated label is used.
		boolean isMediatedAd = !StringUtils.isNullOrEmpty(mediationAdapterClassName);
		adMobInterstitialAd.loadedMediatedAdName = isMediatedAd ? adMobInterstitialAd.convertAdapterTypeToName(mediationAdapterClassName) : "AdMob non-mediated";
		AdMobInterstitialAd.log.debug("%s - loaded ad for %s (%08X)", adMobInterstitialAd.getName(), adMobInterstitialAd.getMediatedAdName(), hashCode());
		// The name is stored before onLoad runs, so anything reacting to the load already sees it
		// through getMediatedAdName.
		adMobInterstitialAd.onLoad();
	}
}
