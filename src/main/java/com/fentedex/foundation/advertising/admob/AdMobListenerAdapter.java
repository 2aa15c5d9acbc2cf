/*
 * Wires an AdMob view to this adapter: the constructor installs a listener on the view that
 * forwards the view's callbacks to the handlers inherited here.
 */
package com.fentedex.foundation.advertising.admob;

import com.google.android.gms.ads.AdView;
import com.fentedex.foundation.advertising.provider.ExpandableAdListenerBase;

public class AdMobListenerAdapter extends ExpandableAdListenerBase {
    public AdMobListenerAdapter(AdView view) {
        view.setAdListener(new AdMobAdListener2(this));
    }
}
