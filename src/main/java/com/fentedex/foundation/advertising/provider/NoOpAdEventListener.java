/*
 * Lifecycle listener that ignores shown, dismissed and expired events and inherits its remaining
 * callbacks from EmptyAdListener.
 */
package com.fentedex.foundation.advertising.provider;

import com.fentedex.foundation.advertising.provider.internal.EmptyAdListener;

public class NoOpAdEventListener extends EmptyAdListener implements AdLifecycleListener {
    @Override
    public void onAdShown() {

    }

    @Override
    public void onAdDismissed() {

    }

    @Override
    public void onAdExpired() {

    }
}
