/*
 * Implements AdExpansionListener with empty expand and collapse callbacks, building on
 * EmptyAdListener.
 */
package com.fentedex.foundation.advertising.provider;

import com.fentedex.foundation.advertising.provider.internal.EmptyAdListener;

/**
 * No-op expand listener
 */
public class DefaultExpandListener extends EmptyAdListener implements AdExpansionListener
{
    @Override
    public void onAdExpanded()
    {

    }

    @Override
    public void onAdCollapsed()
    {

    }
}
