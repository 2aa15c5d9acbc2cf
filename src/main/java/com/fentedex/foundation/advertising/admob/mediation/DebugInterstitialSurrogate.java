/*
 * Wraps an AdMobInterstitialAdapter and forwards each interstitial call to it, but replaces the
 * label and server parameter from mediation with the ones fixed at construction. Construction also
 * sets the target's thisInstanceIsTheSurrogate flag.
 */
package com.fentedex.foundation.advertising.admob.mediation;

import android.app.Activity;

import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventInterstitial;
import com.google.ads.mediation.customevent.CustomEventInterstitialListener;

/**
 * Forwards interstitial requests to another adapter, substituting its own label and server parameter.
 * <br/>
 */
public class DebugInterstitialSurrogate implements CustomEventInterstitial {
	private final CustomEventInterstitial target;
	private final String label;
	private final String serverParameter;

	public DebugInterstitialSurrogate(AdMobInterstitialAdapter target, String label, String serverParameter) {
		this.target = target;
		this.label = label;
		this.serverParameter = serverParameter;
		
		// The flag is set here, so the target is marked before any request can reach it.
		target.thisInstanceIsTheSurrogate = true;
	}
	@Override
	public void requestInterstitialAd(CustomEventInterstitialListener listener, Activity activity,
			String ignoredLabel, String ignoredServerParameter, MediationAdRequest mediationAdRequest,
									  Object customEventExtra) {
		// The incoming label and server parameter are dropped for the stored ones, while the
		// listener, activity, request and extra pass through unchanged.
		target.requestInterstitialAd(listener, activity, label, serverParameter, mediationAdRequest, customEventExtra);
	}

	@Override
	public void showInterstitial() {
		target.showInterstitial();
	}

	@Override
	public void destroy() {
		target.destroy();
	}
}
