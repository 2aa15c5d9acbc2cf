/*
 * Connects a MillennialAdWrapper to the AbstractAdAdapter lifecycle. create builds the wrapper,
 * attaches a new InlineListenerAdapter to it, and hands both to the base class. After that, the
 * base class's request and destroy hooks land on the wrapper's getAd and destroy. The search
 * modifier comes from the wrapper, and the configuration type is MillennialBannerConfiguration.
 */
package com.fentedex.foundation.advertising.millennial;

import android.app.Activity;

import com.fentedex.foundation.advertising.ActionScheduler;
import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.advertising.configuration.MillennialBannerConfiguration;
import com.fentedex.foundation.advertising.provider.UserTargetingInformation;
import com.fentedex.foundation.android.advertising.adapter.AbstractAdAdapter;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;
import com.fentedex.foundation.layout.Size;

public class MillennialAdUnit extends AbstractAdAdapter
{
    private static final Logger log = LoggerFactory.getLogger("MillennialAdUnit");

    /**
     * The same object given to the base class, kept here with its concrete type so the overrides
     * can call wrapper methods.
     */
    private final MillennialAdWrapper millennialAdWrapper;

    protected MillennialAdUnit(MillennialAdWrapper ad, InlineListenerAdapter inlineListener)
    {
        super(ad, inlineListener, log);
        this.millennialAdWrapper = ad;
    }

    @Override
    protected void destroyAdView()
    {
        millennialAdWrapper.destroy();
    }

    @Override
    protected void internalRequestAd()
    {
        millennialAdWrapper.getAd();
    }

    public static MillennialAdUnit create(Activity activity, ActionScheduler adExecutionContext, String siteId, String placementId, Size size, UserTargetingInformation targetingInfo)
    {
        MillennialAdWrapper ad = MillennialAdWrapper.create(activity, adExecutionContext, siteId, placementId, size, targetingInfo);
        InlineListenerAdapter listener = new InlineListenerAdapter();
        // The wrapper's setListener override wraps this adapter in a UiThreadInlineListener, so
        // the adapter's callbacks arrive through the scheduler passed as adExecutionContext.
        ad.setListener(listener);

        return new MillennialAdUnit(ad, listener);
    }

    @Override
    protected Class<? extends AdUnitConfiguration> getConfigurationClassType()
    {
        return MillennialBannerConfiguration.class;
    }

    @Override
    public String getSearchModifier()
    {
        return millennialAdWrapper.getSearchModifier();
    }
}
