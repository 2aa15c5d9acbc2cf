/*
 * Shows an Amazon DTB bid as an HTML banner. handleReceivedAd builds a MoPub HtmlBannerWebView and
 * routes its events through a BannerEventForwarder. It loads a small page that calls
 * amzn.dtb.loadAd with a slot taken from the tag and with the bid's id and host, then hands the
 * view to the BannerListener. Separately, start and addListener share one flag and one aggregated
 * listener, and synchronizeListener fires onReceivedAd only when both are in place.
 */
package com.fentedex.foundation.advertising.admob.adapter.amazon.dtb;

import android.app.Activity;

import com.amazon.device.ads.DTBAdResponse;
import com.mopub.mobileads.HtmlBannerWebView;
import com.mopub.network.Networking;
import com.fentedex.foundation.advertising.provider.AdExpansionListener;
import com.fentedex.foundation.advertising.provider.ExpandListenerAggregate;
import com.fentedex.foundation.android.advertising.adcache.AdListener2;
import com.fentedex.foundation.android.advertising.adcache.BannerListener;
import com.fentedex.foundation.android.advertising.adapter.AdHelper;

/**
 * Banner ad that renders an Amazon DTB bid in a MoPub HTML banner web view
 *
 */
public class AmazonBannerAd implements AdListener2 {

	private final DTBAdResponse dtbAdResponse;
	private final Activity activity;
	private final String tag;
	/**
	 * Set by start; with adUnitListener it gates the onReceivedAd callback in synchronizeListener.
	 */
	private boolean started;
	private AdExpansionListener adUnitListener;

	private HtmlBannerWebView bannerWebView;

	public AmazonBannerAd(Activity activity, DTBAdResponse dtbAdResponse, String tag) {
		this.activity = activity;
		this.dtbAdResponse = dtbAdResponse;
		this.tag = tag;
	}

	@Override
	public void destroy() {
		// bannerWebView is only created in handleReceivedAd, so destroy must run after it or this
		// dereferences null.
		bannerWebView.destroy();
	}

	@Override
	public void handleReceivedAd(com.fentedex.foundation.android.advertising.mediation.cache.AdRequestListener adRequestListener) {
		// The request listener must be a BannerListener; any other type throws ClassCastException
		// here.
		BannerListener bannerListener = (BannerListener) adRequestListener;
		bannerWebView = new HtmlBannerWebView(activity, null);
		BannerEventForwarder forwarder = new BannerEventForwarder(this, bannerListener);
		bannerWebView.init(forwarder, false, "", "", "");
		// The tag must contain a colon. split(":")[1] takes the piece after the first colon, up to
		// any next colon, so "x:y" yields "y", and a tag without a colon throws
		// ArrayIndexOutOfBoundsException.
		String html = "<div>\n" +
				"    <div id=\"__dtbAd__\" style=\"width:100%; height:auto; overflow:hidden;\">\n" +
				"        <!--Placeholder for the Ad -->  \n" +
				"    </div>\n" +
				"\n" +
				"    <script type=\"text/javascript\" src=\"mraid.js\"></script>\n" +
				"    <script type=\"text/javascript\" src=\"https://c.amazon-adsystem.com/dtb-m.js\"></script>\n" +
				"    <script type=\"text/javascript\">\n" +
				"      amzn.dtb.loadAd(\"" + tag.split(":")[1] + "\", \"" + dtbAdResponse.getBidId() + "\", \"" + dtbAdResponse.getHost() + "\");\n" +
				"    </script>\n" +
				"</div>";
		bannerWebView.loadDataWithBaseURL(Networking.getBaseUrlScheme() + "://ads.mopub.com/", html, "text/html", "utf-8", null);

		// The view goes to the listener right after loading begins, not when the page finishes.
		bannerListener.onReceivedAd(bannerWebView);

	}

	@Override
	public void start() {
		started = true;
		synchronizeListener();
	}

	@Override
	public void addListener(com.fentedex.foundation.advertising.provider.internal.AdListener2 adUnitListener) {
		this.adUnitListener = ExpandListenerAggregate.add(this.adUnitListener, (AdExpansionListener) adUnitListener);
		synchronizeListener();
	}

	@Override
	public String getSearchModifier() {
		return AdHelper.EMPTY;
	}

	private void synchronizeListener() {
		// Both conditions are checked on every call, so after start each addListener call fires
		// onReceivedAd again on the current aggregate.
		if (started && adUnitListener != null) {
			adUnitListener.onReceivedAd();
		}
	}

}
