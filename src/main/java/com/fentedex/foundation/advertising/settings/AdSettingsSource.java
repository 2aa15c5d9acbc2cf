/*
 * Interface for code that returns an ad mediator configuration for a size and banner type and can
 * refresh its settings.
 */
package com.fentedex.foundation.advertising.settings;

import com.fentedex.foundation.advertising.configuration.AdBannerType;
import com.fentedex.foundation.advertising.configuration.AdMediatorConfiguration;
import com.fentedex.foundation.layout.Size;

public interface AdSettingsSource {
    AdMediatorConfiguration getAdConfiguration(Size size, AdBannerType adBannerType);

    void updateSettings();
}
