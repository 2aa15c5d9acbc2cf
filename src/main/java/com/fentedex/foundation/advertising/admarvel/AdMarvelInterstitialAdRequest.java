/*
 * Wraps an AdMarvelAdView banner as an AdListener2: create builds the view, attaches an
 * AdMarvelAdViewHandler and applies the size, start asks for an ad, handleReceivedAd passes the
 * view itself to the waiting listener, and destroy cleans the view up.
 */
package com.fentedex.foundation.advertising.admarvel;

import android.app.Activity;

import com.fentedex.foundation.advertising.provider.AdExpansionListener;
import com.fentedex.foundation.advertising.provider.UserTargetingInformation;
import com.fentedex.foundation.android.advertising.adapter.AdHelper;
import com.fentedex.foundation.android.advertising.adcache.AdListener2;
import com.fentedex.foundation.android.advertising.adcache.BannerListener;
import com.fentedex.foundation.android.advertising.mediation.cache.AdRequestListener;
import com.fentedex.foundation.layout.Size;

/**
 * Adapts between the {@link AdMarvelAdView} and the {@link AdListener2} interface.  Handles creation, management, and destruction of the {@link AdMarvelAdView}.
 * 
 */
public class AdMarvelInterstitialAdRequest implements AdListener2 {
	/** Key under which the AdMarvel partner id is passed. */
	public static final String PARTNER_ID_KEY = "partner";

	/**
	 * The same view is requested, handed out on receipt and cleaned up, so one instance serves one
	 * ad lifetime.
	 */
	private final AdMarvelAdView adWrapper;
	private final AdMarvelAdViewHandler adListenerAdapter;

	public AdMarvelInterstitialAdRequest(AdMarvelAdView adWrapper, AdMarvelAdViewHandler adListenerAdapter) {
		this.adWrapper = adWrapper;
		this.adListenerAdapter = adListenerAdapter;
	}

	@Override
	public void destroy() {
		adWrapper.cleanup();
	}

	/**
	 * Casts the listener to BannerListener; any other AdRequestListener type throws
	 * ClassCastException.
	 */
	@Override
	public void handleReceivedAd(AdRequestListener listener) {
		((BannerListener) listener).onReceivedAd(adWrapper);
	}

	@Override
	public void start() {
		adWrapper.requestNewAd();
	}

	/**
	 * Takes the provider.internal AdListener2, not the adcache one this class implements, and
	 * casts it to AdExpansionListener, throwing ClassCastException for any other type.
	 */
	@Override
	public void addListener(com.fentedex.foundation.advertising.provider.internal.AdListener2 listener) {
		adListenerAdapter.addListener((AdExpansionListener) listener);
	}

	@Override
	public String getSearchModifier() {
		return adWrapper.getSearchModifier();
	}

	/** Creates a {@link AdMarvelAdView} wrapped in an {@link AdListener2}. */
	public static AdListener2 create(Activity activity, String partnerId, String adUnitId, Size size, UserTargetingInformation userTargetingInformation) {
		AdMarvelAdView adWrapper = AdMarvelAdView.create(activity, partnerId, adUnitId, userTargetingInformation);
		// The handler is built on the view here, so events the view raises after start reach it.
		AdMarvelAdViewHandler adListenerAdapter = new AdMarvelAdViewHandler(adWrapper);
		// Size is applied before the request object exists, so the view has its size before start
		// can be called.
		AdHelper.applySize(adWrapper, size);

		return new AdMarvelInterstitialAdRequest(adWrapper, adListenerAdapter);
	}
}
