/*
 * An ExpandableAdListenerBase whose two overrides only call the superclass, so it behaves like its
 * base.
 */
package com.fentedex.foundation.advertising.inhouse;

import com.fentedex.foundation.advertising.provider.ExpandableAdListenerBase;

public class InHouseAdListener extends ExpandableAdListenerBase {

    @Override
    public void onReceivedAd() {
        super.onReceivedAd();
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
    }
}
