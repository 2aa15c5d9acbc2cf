/*
 * Provider wrapper that sends show and hide through the factory's shared presenter instead of to
 * the wrapped provider; other calls are forwarded as usual.
 */
package com.fentedex.foundation.advertising.provider;

class DisplayingAdUnit extends ForwardingAdUnit {
    final DisplayingAdUnitFactory displayingAdUnitFactory;
    /**
     * The provider handed to the presenter; the factory passes this same object as the forwarding
     * target.
     */
    final AdProvider innerAdUnit;

    public DisplayingAdUnit(DisplayingAdUnitFactory displayingAdUnitFactory, AdProvider adUnit, AdProvider innerAdUnit) {
        super(adUnit);
        this.displayingAdUnitFactory = displayingAdUnitFactory;
        this.innerAdUnit = innerAdUnit;
    }

    @Override
    public void hideAd(boolean animate) {
        displayingAdUnitFactory.adUnitDisplay.hide(innerAdUnit, animate);
    }

    @Override
    public void showAd() {
        displayingAdUnitFactory.adUnitDisplay.show(innerAdUnit);
    }
}
