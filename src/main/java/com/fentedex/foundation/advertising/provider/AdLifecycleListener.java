package com.fentedex.foundation.advertising.provider;

import com.fentedex.foundation.advertising.provider.internal.AdListener2;

/**
 * Ad lifecycle listener for the ad flows managed by the ad framework
 */
public interface AdLifecycleListener extends AdListener2 {

    /**
     * Framework-level events; NoOpAdEventListener ignores all three.
     */
    void onAdShown();

    void onAdDismissed();

    void onAdExpired();
}
