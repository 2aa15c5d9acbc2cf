/*
 * Mediated ad provider that never has an ad: canDisplayAdNow always reports false, and pause and
 * resume do nothing.
 */
package com.fentedex.foundation.advertising.mediation;

import delegates.Action;

import com.fentedex.foundation.platform.PlatformSpecific;

public class DummyAdMediation implements MediatedAdProvider {
    @Override
    public boolean canDisplayAdNow(String placement) {
        return false;
    }

    @Override
    public void showAd(String placement, Action callback) {
        // Showing an ad throws only in debug builds; otherwise the call returns without invoking
        // the callback.
        if (PlatformSpecific.getInstance().isDebug())
            throw new UnsupportedOperationException("Cannot display ads (dummy implementation)");
        else
            return;
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }
}
