// Stand-in for the MoPub SDK's HtmlBannerWebView (the SDK needs its ad servers): only the members this project calls.
package com.mopub.mobileads;

import android.content.Context;
import android.util.Log;
import android.webkit.WebView;

/**
 * A WebView for HTML banners. loadDataWithBaseURL and destroy are the WebView's own; the
 * listener given to init is not called by this stand-in (it runs no creative).
 */
public class HtmlBannerWebView extends WebView {

    /**
     * @param adReport report about the ad; the project passes null, and this stand-in ignores it.
     */
    public HtmlBannerWebView(Context context, Object adReport) {
        super(context);
    }

    public void init(CustomEventBanner.CustomEventBannerListener customEventBannerListener,
                     boolean isScrollable,
                     String redirectUrl,
                     String clickthroughUrl,
                     String dspCreativeId) {
        setVerticalScrollBarEnabled(isScrollable);
        setHorizontalScrollBarEnabled(isScrollable);
        Log.d(MoPubView.TAG, "HtmlBannerWebView init redirect=" + redirectUrl + " clickthrough=" + clickthroughUrl
                + " creative=" + dspCreativeId);
    }
}
