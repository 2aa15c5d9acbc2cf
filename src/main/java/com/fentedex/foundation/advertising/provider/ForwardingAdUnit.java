/*
 * Decorator base for ad providers: each method passes the call straight to the wrapped provider
 * and returns its result unchanged. Subclasses override only the calls they need to change, as
 * DisplayingAdUnit does for show and hide. Through getInnerAdUnit they can still reach the wrapped
 * object.
 */
package com.fentedex.foundation.advertising.provider;

import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.layout.View2;

/**
 * An AdProvider implementation that forwards all methods to an inner AdProvider
 *
 */
public class ForwardingAdUnit implements AdProvider {
    /**
     * Set once at construction and never checked, so a null here fails with a NullPointerException
     * on the first forwarded call.
     */
    private final AdProvider innerAdUnit;

    /**
     * Lets subclasses call the wrapped provider directly, bypassing their own overrides.
     */
    protected AdProvider getInnerAdUnit() {
        return innerAdUnit;
    }

    public ForwardingAdUnit(AdProvider innerAdUnit) {
        this.innerAdUnit = innerAdUnit;
    }

    @Override
    public void requestAd() {
        innerAdUnit.requestAd();
    }

    @Override
    public void abortAdRequest() {
        innerAdUnit.abortAdRequest();
    }

    /**
     * DisplayingAdUnit overrides this to route hiding through a presenter.
     */
    @Override
    public void hideAd(boolean animate) {
        innerAdUnit.hideAd(animate);
    }

    /**
     * DisplayingAdUnit overrides this to route showing through a presenter.
     */
    @Override
    public void showAd() {
        innerAdUnit.showAd();
    }

    @Override
    public void destroy() {
        innerAdUnit.destroy();
    }

    @Override
    public void pause() {
        innerAdUnit.pause();
    }

    @Override
    public void resume() {
        innerAdUnit.resume();
    }

    @Override
    public View2 getView() {
        return innerAdUnit.getView();
    }

    @Override
    public boolean isVisible() {
        return innerAdUnit.isVisible();
    }

    @Override
    public Class<? extends AdUnitConfiguration> getMediatedAdType() {
        return innerAdUnit.getMediatedAdType();
    }

    @Override
    public void addListener(AdExpansionListener expansionListener) {
        innerAdUnit.addListener(expansionListener);
    }

    /**
     * Forwarded like the rest, so a simulated failure reaches the innermost provider even through
     * several layers of wrappers.
     */
    @Override
    public void simulateAdFailure(String errorMessage) {
        innerAdUnit.simulateAdFailure(errorMessage);
    }

    @Override
    public int getDisplayTimeSeconds() {
        return innerAdUnit.getDisplayTimeSeconds();
    }

    /**
     * Returned as is, so a sentinel such as NullAdUnit's -1 passes through unchanged.
     */
    @Override
    public int getTimeSinceLastHeartbeatMilliseconds() {
        return innerAdUnit.getTimeSinceLastHeartbeatMilliseconds();
    }

    @Override
    public boolean showDuringStartup() {
        return innerAdUnit.showDuringStartup();
    }

    @Override
    public String getSearchModifier() {
        return innerAdUnit.getSearchModifier();
    }

}
