/*
 * Receives Millennial InlineAd callbacks and converts the ones it handles into the generic events
 * of ExpandableAdListenerBase: success, failure, click, expand and collapse. The resize, resized
 * and left-application callbacks are accepted and produce nothing.
 */
package com.fentedex.foundation.advertising.millennial;

import com.millennialmedia.InlineAd;
import com.fentedex.foundation.advertising.provider.ExpandableAdListenerBase;

public class InlineListenerAdapter extends ExpandableAdListenerBase implements InlineAd.InlineListener {
    public InlineListenerAdapter() {


    }

    @Override
    public void onRequestSucceeded(InlineAd ad) {
        onReceivedAd();
    }

    @Override
    public void onRequestFailed(InlineAd ad, InlineAd.InlineErrorStatus errorStatus) {
        // The failure reason passed on is the error status's toString text.
        onAdFailure(errorStatus.toString());
    }

    @Override
    public void onClicked(InlineAd ad) {
        onAdClicked();
    }

    @Override
    public void onResize(InlineAd ad, int width, int height) {

    }

    @Override
    public void onResized(InlineAd ad, int width, int height, boolean toOriginalSize) {

    }

    @Override
    public void onExpanded(InlineAd ad) {
        onAdExpanded();
    }

    @Override
    public void onCollapsed(InlineAd ad) {
        onAdCollapsed();
    }

    @Override
    public void onAdLeftApplication(InlineAd ad) {

    }
}
