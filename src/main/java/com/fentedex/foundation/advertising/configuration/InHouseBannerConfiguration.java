/*
 * Configures an in-house banner that needs only a size and uses the shared Default options unless
 * others are passed in. The superclass gets the placeholder unit id "(empty)".
 * reconfigureWithShowRate keeps the size and replaces only the options.
 */
package com.fentedex.foundation.advertising.configuration;

import com.fentedex.foundation.layout.Size;

@BannerNetwork (name="InHouseBanner", requiredDisplayTime=15)
public class InHouseBannerConfiguration extends AdUnitConfiguration {
    // Shared by every instance built through the one-argument constructor.
    public static final AdConfigOptions Default = new AdConfigOptions("InHouse");
    private Size adSize;

    public InHouseBannerConfiguration(Size adSize) {
        this(adSize, Default);
    }

    public InHouseBannerConfiguration(Size adSize, AdConfigOptions adConfigOptions) {
        super("(empty)", adConfigOptions);
        this.adSize = adSize;
    }

    @Override
    public AdUnitConfiguration reconfigureWithShowRate(float showRate, int maxCycles) {
        return new InHouseBannerConfiguration(adSize, reconfigureWithOptions(showRate, maxCycles));
    }

    @Override
    public String getId() {
        return "InHouse";
    }

    @Override
    public Size getActualAdSize() {
        return adSize;
    }
}
