/*
 * Turns a MillennialBannerConfiguration into an AdProvider by passing its site id, ad unit id and
 * size to MillennialAdUnit.create, along with the context, scheduler and targeting data captured
 * at construction. A single factory holds no per-ad state and can serve any number of
 * configurations.
 */
package com.fentedex.foundation.advertising.millennial;

import android.app.Activity;
import android.content.Context;

import com.fentedex.foundation.advertising.configuration.MillennialBannerConfiguration;
import com.fentedex.foundation.advertising.configuration.StandardAdSize;
import com.fentedex.foundation.advertising.ActionScheduler;
import com.fentedex.foundation.advertising.provider.UserTargetingInformation;
import com.fentedex.foundation.advertising.provider.AdProvider;
import com.fentedex.foundation.advertising.provider.AdProviderFactory;
import com.fentedex.foundation.layout.Size;

public class InlineAdProviderFactory implements AdProviderFactory<MillennialBannerConfiguration> {
    private final Context context;
    private final ActionScheduler adExecutionContext;
    private final UserTargetingInformation userTargetingInformation;

    public InlineAdProviderFactory(Context context, ActionScheduler actionScheduler,
                                   UserTargetingInformation userTargetingInformation) {
        this.context = context;
        this.adExecutionContext = actionScheduler;
        this.userTargetingInformation = userTargetingInformation;
    }

    @Override
    public AdProvider create(MillennialBannerConfiguration config) {
        StandardAdSize adSize = config.getAdSize();
        // The stored Context is cast to Activity, so the factory must be constructed with an
        // Activity or create throws ClassCastException. The StandardAdSize is copied into a layout
        // Size: for example, a 320 by 50 size becomes new Size(320, 50).
        return MillennialAdUnit.create((Activity) context, adExecutionContext, config.getSiteId(), config.getAdUnitId(),
                new Size(adSize.getWidth(), adSize.getHeight()), userTargetingInformation);
    }
}
