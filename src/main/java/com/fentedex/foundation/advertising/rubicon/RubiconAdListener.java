/*
 * Connects an ad view to the listener holder: the constructor registers this object as the view's
 * listener, and further listeners are combined through ExpandListenerAggregate.
 */
package com.fentedex.foundation.advertising.rubicon;

import com.fentedex.foundation.advertising.provider.AdExpansionListener;
import com.fentedex.foundation.advertising.provider.ExpandListenerAggregate;

public class RubiconAdListener extends RubiconAdListenerBase<AdExpansionListener>
{
    public RubiconAdListener(RubiconAdView rubiconAdView)
    {
        rubiconAdView.setViewListener(this);
    }

    @Override
    protected AdExpansionListener aggregateListeners(AdExpansionListener first, AdExpansionListener second)
    {
        return ExpandListenerAggregate.add(first, second);
    }
}
