/*
 * Configuration for a Facebook ads banner unit, pairing a unit id and options with a required
 * FacebookBannerSize. That enum decides both the readable id and the dp size from getActualAdSize,
 * and reconfiguring returns a new instance rather than changing this one.
 */
package com.fentedex.foundation.advertising.configuration;

import com.fentedex.foundation.layout.Size;

@BannerNetwork(name = "FacebookBanner")
public class FacebookBannerConfig extends AdUnitConfiguration {
    private final FacebookBannerSize adSize;

    public FacebookBannerConfig(String unitId, FacebookBannerSize adSize) {
        this(unitId, adSize, AdConfigOptions.Default);
    }

    public FacebookBannerConfig(String unitId, FacebookBannerSize adSize, AdConfigOptions options) {
        super(unitId, options);

        // The size must not be null, since the comparisons in getId and the enum switch in
        // getAdSizeInDp rely on it. A switch on a null enum would throw NullPointerException.
        if (adSize == null) {
            throw new UnsupportedOperationException("Cannot have null ad size");
        }

        this.adSize = adSize;
    }

    @Override
    public AdUnitConfiguration reconfigureWithShowRate(float showRate, int softTimeoutSeconds) {
        // Keeps the unit id and size, and takes its options from the inherited
        // reconfigureWithOptions applied to the new show rate and timeout.
        return new FacebookBannerConfig(getAdUnitId(), adSize, reconfigureWithOptions(showRate, softTimeoutSeconds));
    }

    @Override
    public String getId() {
        return adSize == FacebookBannerSize.Banner320x50? "Facebook ad 320x50" :
               adSize == FacebookBannerSize.BannerHeight50? "Facebook ad Height 50" :
               adSize == FacebookBannerSize.BannerHeight90? "Facebook ad Height 90" :
               adSize == FacebookBannerSize.BannerInterstitial? "Facebook ad Interstitial" : "Facebook Unknown";
    }

    @Override
    public Size getActualAdSize() {
        return getAdSizeInDp();
    }

    private Size getAdSizeInDp() {
        Size dpSize;

        // BannerHeight50 shares the 320x50 size with Banner320x50, and BannerHeight90 maps to
        // 600x90. The interstitial has no banner size, so it gives null.
        switch (adSize) {
            case Banner320x50:
                dpSize = AdUnitConfiguration.ADSIZE_320x50;
                break;
            case BannerHeight50:
                dpSize = AdUnitConfiguration.ADSIZE_320x50;
                break;
            case BannerHeight90:
                dpSize = AdUnitConfiguration.ADSIZE_600x90;
                break;
            case BannerInterstitial:
            default:
                dpSize = null;
                break;
        }
        return dpSize;
    }

    public FacebookBannerSize getAdSize() {
        return adSize;
    }

    public static FacebookBannerSize selectBestSize(Size actualSize) {
        // Only the height counts: 728x90 gives BannerHeight90, while 320x89 gives BannerHeight50.
        return (actualSize.height >= 90)? FacebookBannerSize.BannerHeight90 : FacebookBannerSize.BannerHeight50;
    }
}
