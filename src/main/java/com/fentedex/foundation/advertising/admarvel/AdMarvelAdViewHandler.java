/*
 * Sends the view's events to this listener base through a BannerViewListenerForwarder wrapping the
 * handler.
 */
package com.fentedex.foundation.advertising.admarvel;

import com.fentedex.foundation.advertising.provider.ExpandableAdListenerBase;

public class AdMarvelAdViewHandler extends ExpandableAdListenerBase {
    public AdMarvelAdViewHandler(AdMarvelAdView adView) {
        adView.setListener(new BannerViewListenerForwarder(this));
    }
}
