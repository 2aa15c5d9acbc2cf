/*
 * On construction, installs an InterstitialEventForwarder pointing back at this object as the
 * wrapper's SDK listener.
 */
package com.fentedex.foundation.advertising.millennial;

import com.fentedex.foundation.advertising.provider.InterstitialAdListenerBase;

public class InterstitialListenerAdapter extends InterstitialAdListenerBase {
    public InterstitialListenerAdapter(InterstitialAdWrapper wrapper) {
        wrapper.setListener(new InterstitialEventForwarder(this));
    }
}
