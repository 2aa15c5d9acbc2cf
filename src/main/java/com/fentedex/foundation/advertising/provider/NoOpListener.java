/*
 * Shared do-nothing listener that BaseInterstitialAdUnit puts in place of null, so its event
 * methods can call the listener without checks.
 */
package com.fentedex.foundation.advertising.provider;

class NoOpListener implements AdListener2 {
    private NoOpListener() {
    }

    public static final AdListener2 Instance = new NoOpListener();

    @Override
    public void onLoad() {
    }

    @Override
    public void onError(AdError2 error) {
    }

    @Override
    public void onDisplay() {
    }

    @Override
    public void onDismiss() {
    }
}
