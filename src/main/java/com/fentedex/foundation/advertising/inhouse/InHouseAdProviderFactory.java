/*
 * Builds in-house ad providers. It keeps the activity and settings loader given at construction
 * and passes both to InHouseAdUnit.create for each request.
 */
package com.fentedex.foundation.advertising.inhouse;

import android.app.Activity;

import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.advertising.provider.AdProvider;
import com.fentedex.foundation.advertising.provider.AdProviderFactory;
import com.fentedex.foundation.android.advertising.ValueLoader;

public class InHouseAdProviderFactory implements AdProviderFactory {
    private final Activity activity;
    private final ValueLoader adSettingsProvider;

    public InHouseAdProviderFactory(Activity activity, ValueLoader adSettingsProvider) {
        this.activity = activity;
        this.adSettingsProvider = adSettingsProvider;
    }

    /**
     * Each call delegates to InHouseAdUnit.create with the stored activity and loader, whatever
     * configuration is passed.
     */
    @Override
    public AdProvider create(AdUnitConfiguration format) {
        return InHouseAdUnit.create(activity, adSettingsProvider);
    }
}
