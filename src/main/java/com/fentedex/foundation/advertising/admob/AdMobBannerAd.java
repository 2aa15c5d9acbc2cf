/*
 * Presents one AdMob banner view as an AdListener2, so the caching layer can start it, destroy it
 * and receive it. create is the only way to build one. It makes the AdMobAdWrapper, registers the
 * wrapper's view in AdMediatorRegistry with the desired size, and puts an AdMobListenerAdapter
 * over that same view. start triggers the load, and handleReceivedAd later passes the view to the
 * waiting listener.
 */
package com.fentedex.foundation.advertising.admob;

import android.content.Context;

import com.fentedex.foundation.advertising.provider.AdExpansionListener;
import com.fentedex.foundation.advertising.provider.UserTargetingInformation;
import com.fentedex.foundation.android.advertising.headerbidding.AdMediatorRegistry;
import com.fentedex.foundation.android.advertising.adcache.AdListener2;
import com.fentedex.foundation.android.advertising.adcache.BannerListener;
import com.fentedex.foundation.layout.Size;

public class AdMobBannerAd implements AdListener2 {
	private final AdMobAdWrapper adWrapper;
	private final AdMobListenerAdapter adListenerAdapter;

	public static AdListener2 create(Context context, String adUnitId, Size desiredSize, UserTargetingInformation userTargetingInformation) {
		AdMobAdWrapper adWrapper = new AdMobAdWrapper(context, adUnitId, desiredSize, userTargetingInformation);
		AdMediatorRegistry.putViewListener(adWrapper.getView(), desiredSize);
		AdMobListenerAdapter adListenerAdapter = new AdMobListenerAdapter(adWrapper.getView());
		return new AdMobBannerAd(adWrapper, adListenerAdapter);
	}

	private AdMobBannerAd(AdMobAdWrapper adWrapper, AdMobListenerAdapter adListenerAdapter) {
		this.adWrapper = adWrapper;
		this.adListenerAdapter = adListenerAdapter;
	}

	@Override
	public String getSearchModifier() {
		return adWrapper.getSearchModifier();
	}

	@Override
	public void start() {
		adWrapper.loadAd();
	}

	@Override
	public void destroy() {
		adWrapper.destroy();
	}

	@Override
	public void addListener(com.fentedex.foundation.advertising.provider.internal.AdListener2 adListener) {
		// The cast requires the listener to also be an AdExpansionListener; any other listener
		// fails here with ClassCastException.
		adListenerAdapter.addListener((AdExpansionListener) adListener);
	}

	/**
	 * The request listener must be a BannerListener; it receives the wrapper's view rather than
	 * this object.
	 */
	@Override
	public void handleReceivedAd(com.fentedex.foundation.android.advertising.mediation.cache.AdRequestListener listener) {
		((BannerListener) listener).onReceivedAd(adWrapper.getView());
	}
}
