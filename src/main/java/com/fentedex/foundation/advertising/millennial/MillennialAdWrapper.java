/*
 * Adds sizing, targeting and request logic to the inline ad view. At construction it pushes
 * location and gender targeting into the SDK, maps the given Size to an SDK ad size kept in
 * reusable request metadata, and sizes the view. getAd then either reports a failed load when
 * MillennialRegistrar disallows ads, or sets the site ID and sends the request. Targeting and site
 * ID live in SDK-wide state shared by every instance.
 */
package com.fentedex.foundation.advertising.millennial;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;

import com.millennialmedia.InlineAd;
import com.fentedex.foundation.advertising.ActionScheduler;
import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.advertising.provider.UserTargetingInformation;
import com.fentedex.foundation.android.advertising.adapter.AdHelper;
import com.fentedex.foundation.layout.Size;

/**
 * Inline ad view that maps a {@link Size} to a Millennial ad size and requests ads for a site ID.
 */
@SuppressLint("ViewConstructor")
public class MillennialAdWrapper extends InlineAdView
{
    /**
     * Package-visible so that UiThreadInlineListener can post callbacks through it.
     */
    final ActionScheduler adExecutionContext;
    private final InlineAd.InlineAdMetadata inlineAdMetadata;
    /**
     * Written into the SDK's app info on each getAd call, not at construction.
     */
    private final String siteId;

    public static final String PROVIDER_NAME = "MillennialLocationTest";

    //---------------------------------------------------------------------------------------------
    // Factory
    //---------------------------------------------------------------------------------------------
    protected MillennialAdWrapper(Context context, ActionScheduler adExecutionContext, String siteId, String placementId, Size size, UserTargetingInformation targetingInfo)
    {
        this(context, adExecutionContext, siteId, placementId, size, targetingInfo, PROVIDER_NAME);
    }

    protected MillennialAdWrapper(Context context, ActionScheduler adExecutionContext, String siteId, String placementId, Size size, UserTargetingInformation targetingInfo, String providerName)
    {
        super(context, placementId);

        this.adExecutionContext = adExecutionContext;
        this.siteId = siteId;

        // Runs after super has initialized the SDK. The setters used here take effect only once
        // the SDK reports itself initialized; otherwise they just log a warning.
        configureUserTargetingInformation(targetingInfo, providerName);

        // The size defaults to BANNER. For example, 728x90 becomes LEADERBOARD, 468x60 or 600x90
        // become FULL_BANNER, and 320x50 matches neither branch and stays BANNER.
        InlineAd.AdSize adSize = InlineAd.AdSize.BANNER;
        if (size.isSameSize(AdUnitConfiguration.ADSIZE_728x90))
        {
            adSize = InlineAd.AdSize.LEADERBOARD;
        }
        else if (size.isSameSize(AdUnitConfiguration.ADSIZE_468x60) || size.isSameSize(AdUnitConfiguration.ADSIZE_600x90))
        {
            adSize = InlineAd.AdSize.FULL_BANNER;
        }

        inlineAdMetadata = new InlineAd.InlineAdMetadata().setAdSize(adSize);

        AdHelper.applySize(this, size);
    }

    //---------------------------------------------------------------------------------------------
    // Implementation
    //---------------------------------------------------------------------------------------------

    public static void configureUserTargetingInformation(UserTargetingInformation targetingInfo, String providerName)
    {
        MillennialSdkHelper.setLocationEnabled(targetingInfo.allowLocationForProvider(providerName));
        MillennialSdkHelper.setGender(targetingInfo.getGender());
    }

    public static MillennialAdWrapper create(Context context, ActionScheduler adExecutionContext, String siteId, String placementId, Size size, UserTargetingInformation targetingInfo)
    {
        ensureInitialized();

        return new MillennialAdWrapper(context, adExecutionContext, siteId, placementId, size, targetingInfo);
    }

    /**
     * Wraps the listener so that its callbacks run on the UI thread.
     * @param listener
     */
    @Override
    public void setListener(final InlineAd.InlineListener listener)
    {
        // The base class stores this wrapper, so failAdLoad also reaches the caller's listener
        // through the scheduler.
        super.setListener(new UiThreadInlineListener(this, listener));
    }

    public void getAd()
    {
        if (!MillennialRegistrar.canDisplayAds())
        {
            // Mimic the overall behavior of Millennial in a failed ad load.
            failAdLoad();
        }
        else
        {
            // Set right before each request because the app info is global. With several wrappers,
            // the site ID from the latest getAd call is the one in effect.
            MillennialSdkHelper.setSiteId(siteId);

            request(inlineAdMetadata);

            setBackgroundColor(Color.TRANSPARENT);
        }
    }

    public void destroy()
    {
        // We don't have anything to do here
    }


    //---------------------------------------------------------------------------------------------
    // Bean Properties
    //---------------------------------------------------------------------------------------------

    public String getSearchModifier()
    {
        return getEffectiveSearchModifier();
    }

    public static String getEffectiveSearchModifier()
    {
        // Reads the SDK-wide location flag and gender, so every wrapper returns the same modifier.
        return AdHelper.describeTargeting(MillennialSdkHelper.isLocationEnabled(), MillennialSdkHelper.isGenderSet());
    }

    //---------------------------------------------------------------------------------------------
    // Configuration
    //---------------------------------------------------------------------------------------------

    protected static void ensureInitialized()
    {
        if (!initialized)
        {
            initialized = true;
        }
    }

    private static boolean initialized;
}
