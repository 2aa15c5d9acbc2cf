/*
 * Runs one AdMob interstitial under the BaseInterstitialAdUnit lifecycle. The constructor binds an
 * InterstitialAd to the ad unit id, creates the mediation helper that builds keyed requests, and
 * attaches AdMobAdListener, which calls back into onLoad, onError, onDisplay and onDismiss.
 * internalLoadAd loads with the helper's request and internalShowAd shows the ad. On each load the
 * listener fills loadedMediatedAdName, which is returned as the mediated name.
 */
package com.fentedex.foundation.advertising.admob;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.fentedex.foundation.advertising.ActionScheduler;
import com.fentedex.foundation.advertising.provider.AdError2;
import com.fentedex.foundation.advertising.provider.BaseInterstitialAdUnit;
import com.fentedex.foundation.advertising.provider.UserTargetingInformation;
import com.fentedex.foundation.android.advertising.headerbidding.InterstitialBidCoordinator;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;

public class AdMobInterstitialAd extends BaseInterstitialAdUnit {
	static final Logger log = LoggerFactory.getLogger("AdMobInterstitialAdUnit");

	private static final String AD_MOB_NAME = "AdMob";
	private static final String NOT_SET = "Not set";

	final InterstitialAd interstitialAd;
	private final String adUnitId;
	private final AbstractMediatedAdUnit admobMediationHelper;
	/**
	 * Stays "Not set" until the listener reports the first successful load.
	 */
	String loadedMediatedAdName = NOT_SET;
        String lastLoadedCustomMediatedAdName = NOT_SET;

	public AdMobInterstitialAd(Context context, ActionScheduler actionScheduler, InterstitialBidCoordinator bidCoordinator, String adUnitId, UserTargetingInformation userTargetingInformation) {
		super(log, actionScheduler);
		this.adUnitId = adUnitId;
		this.interstitialAd = new InterstitialAd(context);
		this.interstitialAd.setAdUnitId(adUnitId);
		admobMediationHelper = new AdMobMediationAdapter(this, userTargetingInformation, actionScheduler, bidCoordinator);
		interstitialAd.setAdListener(new AdMobAdListener(this));
	}

	@Override
	protected void internalLoadAd() {
		// Each load calls getAdRequest, which reuses the same cached request but starts a fresh
		// helper list.
		interstitialAd.loadAd(admobMediationHelper.getAdRequest());
	}

	@Override
	public boolean isAdLoaded() {
		return interstitialAd.isLoaded();
	}

	@Override
	protected void internalShowAd() {
		interstitialAd.show();
	}

	@Override
	public void destroyAd() {
	}

	@Override
	public void cancel() {

	}

	@Override
	public String getName() {
		return "AdMobInterstitial, " + adUnitId;
	}

	@Override
	public String getMediatedAdName() {
		return loadedMediatedAdName;
	}

    final String convertAdapterTypeToName(String adapterType) {
        // The base name is the full adapter class name unless lastLoadedCustomMediatedAdName has
        // been changed from "Not set".
        String baseName = NOT_SET.equals(lastLoadedCustomMediatedAdName) ? adapterType : lastLoadedCustomMediatedAdName;
        // Adapters in the com.google.ads.mediation package get their short class name instead; for
        // example "com.google.ads.mediation.sample.SampleAdapter" becomes "SampleAdapter native".
        if (adapterType.startsWith("com.google.ads.mediation.")) {
            String[] typeParts = adapterType.split("\\.");
            if (typeParts.length > 0) {
                baseName = typeParts[typeParts.length - 1] + " native";
            }
        }
        return baseName;
    }

	/**
	 * Maps the four known AdMob load-failure codes to AdError2; any other code becomes OTHER.
	 */
	static AdError2 getErrorFromCode(int errorCode) {
		AdError2 error;
		switch (errorCode) {
			case AdRequest.ERROR_CODE_NO_FILL:
				error = AdError2.NO_FILL;
				break;
			case AdRequest.ERROR_CODE_INTERNAL_ERROR:
				error = AdError2.INTERNAL_ERROR;
				break;
			case AdRequest.ERROR_CODE_INVALID_REQUEST:
				error = AdError2.INVALID_REQUEST;
				break;
			case AdRequest.ERROR_CODE_NETWORK_ERROR:
				error = AdError2.NETWORK_ERROR;
				break;
			default:
				error = AdError2.OTHER;
				break;
		}
		return error;
	}
}
