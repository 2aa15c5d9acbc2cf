/*
 * When an ad loads, makes the host screen's header invisible while keeping its layout space; does
 * nothing if the layout has no header.
 */
package com.rennovio.mirror;

import android.view.View;

class HeaderHidingAdListener implements com.rennovio.mirror.ads.AdLoadedListener {

    final BaseAdActivity host;

    HeaderHidingAdListener(BaseAdActivity host) {
        this.host = host;
    }

    @Override
    public void onAdLoaded() {
        View header = host.findViewById(R.id.header);
        if (null != header) {
            header.setVisibility(View.INVISIBLE);
        }
    }
}
