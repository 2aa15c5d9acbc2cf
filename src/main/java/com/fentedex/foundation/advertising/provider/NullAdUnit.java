/*
 * Provider with no ad behind it. A request calls the inherited onReceivedAd at once, and every
 * other operation does nothing or returns an empty answer such as null, false or zero.
 */
package com.fentedex.foundation.advertising.provider;

import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.layout.View2;

/**
 * A null or empty AdUnit
 */
public class NullAdUnit extends ExpandableAdListenerBase implements AdProvider {
    @Override
    public void requestAd() {
        // Nothing is fetched, so the request completes during this call instead of later.
        onReceivedAd();
    }

    @Override
    public void abortAdRequest() {

    }

    @Override
    public void hideAd(boolean animate) {

    }

    @Override
    public void showAd() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public View2 getView() {
        // There is no view, so callers that attach it must handle null.
        return null;
    }

    @Override
    public boolean isVisible() {
        return false;
    }

    @Override
    public Class<? extends AdUnitConfiguration> getMediatedAdType() {
        // Null here means callers cannot tell a configuration type from this provider.
        return null;
    }

    @Override
    public int getDisplayTimeSeconds() {
        return 0;
    }

    @Override
    public int getTimeSinceLastHeartbeatMilliseconds() {
        // Returns -1 rather than 0, so it cannot be mistaken for a heartbeat that just happened.
        return -1;
    }

    @Override
    public boolean showDuringStartup() {
        return false;
    }

    @Override
    public String getSearchModifier() {
        return null;
    }

}
