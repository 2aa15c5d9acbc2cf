/*
 * Config callback that passes each successfully loaded remote config source to the controller's
 * onConfigLoaded.
 */
package com.fentedex.foundation.android.advertising.banner;

import com.fentedex.foundation.android.h.ConfigCallback;
import com.fentedex.foundation.android.h.RemoteConfigSource;

class ProviderSuccessListener extends ConfigCallback{
    final InterstitialAdController provider;

    ProviderSuccessListener(InterstitialAdController provider){
        this.provider = provider;
    }

    @Override
    public boolean wantUpdates(){
        return true;
    }

    @Override
    public void onLoadSuccessful(RemoteConfigSource config){
        this.provider.onConfigLoaded(config);
    }
}
