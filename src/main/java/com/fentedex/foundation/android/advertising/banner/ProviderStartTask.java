/*
 * Runnable that creates the interstitial ad manager from the owner's ad unit factory and purchase
 * listener without starting it. It then applies the retry delay, timeout and expiry given at
 * construction, all in seconds, and only then calls start.
 */
package com.fentedex.foundation.android.advertising.banner;

import com.fentedex.foundation.advertising.provider.InterstitialAdManager;

class ProviderStartTask implements Runnable{
    final InterstitialAdController owner;
    final int retryDelaySeconds;
    final int timeoutSeconds;
    final int expireSeconds;

    ProviderStartTask(InterstitialAdController owner, int retryDelaySeconds, int timeoutSeconds, int expireSeconds){
        this.owner = owner;
        this.retryDelaySeconds = retryDelaySeconds;
        this.timeoutSeconds = timeoutSeconds;
        this.expireSeconds = expireSeconds;
    }

    @Override
    public void run(){
        // initializeWithoutStart lets the three setters take effect before start is called.
        InterstitialAdManager m = InterstitialAdManager.initializeWithoutStart(owner.getAdUnitFactory(), owner.purchaseListener);
        m.setRetryDelaySeconds(retryDelaySeconds);
        m.setTimeoutSeconds(timeoutSeconds);
        m.setExpireSeconds(expireSeconds);
        m.start();
    }
}
