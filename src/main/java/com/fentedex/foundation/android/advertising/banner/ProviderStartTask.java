package com.fentedex.foundation.android.advertising.banner;

import com.fentedex.foundation.advertising.provider.InterstitialAdManager;

class ProviderStartTask implements Runnable{
    final AdProviderOwner owner;
    final int retryDelaySeconds;
    final int timeoutSeconds;
    final int expireSeconds;

    ProviderStartTask(AdProviderOwner owner, int retryDelaySeconds, int timeoutSeconds, int expireSeconds){
        this.owner = owner;
        this.retryDelaySeconds = retryDelaySeconds;
        this.timeoutSeconds = timeoutSeconds;
        this.expireSeconds = expireSeconds;
    }

    @Override
    public void run(){
        InterstitialAdManager m = InterstitialAdManager.initializeWithoutStart(owner.getActivity(), owner.context);
        m.setRetryDelaySeconds(retryDelaySeconds);
        m.setTimeoutSeconds(timeoutSeconds);
        m.setExpireSeconds(expireSeconds);
        m.start();
    }
}
