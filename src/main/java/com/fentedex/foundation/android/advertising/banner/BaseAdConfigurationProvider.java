/*
 * Builds the ordered list of banner ad unit configurations for one ad space, based on which
 * networks the AdUnitConfig enables and whether the space is a leaderboard. Each enabled network
 * appends its entry in the fixed order of the checks below, and the list is wrapped in an
 * AdMediatorConfiguration. Subclasses supply only registerProviders.
 */
package com.fentedex.foundation.android.advertising.banner;

import com.fentedex.foundation.advertising.configuration.AdMediatorConfiguration;
import com.fentedex.foundation.advertising.configuration.ConfigurationProvider;
import com.fentedex.foundation.advertising.configuration.AdMobBannerConfiguration;
import com.fentedex.foundation.advertising.configuration.AdBannerType;
import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.advertising.configuration.AdConfigOptions;
import com.fentedex.foundation.advertising.configuration.AmazonBannerConfiguration;
import com.fentedex.foundation.advertising.configuration.FacebookBannerSize;
import com.fentedex.foundation.advertising.configuration.FacebookBannerConfig;
import com.fentedex.foundation.advertising.configuration.InHouseBannerConfiguration;
import com.fentedex.foundation.advertising.configuration.StandardAdSize;
import com.fentedex.foundation.advertising.configuration.MillennialBannerConfiguration;
import com.fentedex.foundation.advertising.configuration.AdBannerSize;
import com.fentedex.foundation.advertising.configuration.MoPubBannerConfiguration;
import com.fentedex.foundation.android.advertising.adapter.AdHelper;
import com.fentedex.foundation.layout.Size;

import java.util.LinkedList;
import java.util.List;

public abstract class BaseAdConfigurationProvider implements ConfigurationProvider {
    private final AdUnitConfig settings;

    public BaseAdConfigurationProvider(AdUnitConfig settings) {
        this.settings = settings;
    }

    /**
     * For LEADERBOARD spaces the 728x90 unit ids and sizes are used; every other space type falls
     * back to the 320x50 ids.
     */
    @Override
    public AdMediatorConfiguration getAdConfiguration(Size availableSpace, AdBannerType adSpaceType) {
        List<AdUnitConfiguration> list = new LinkedList<>();
        // The available space is reshaped for the ad space type by AdHelper.withHeight, and that
        // result drives both the fit test and the smart and Amazon sizes.
        Size adSpace = AdHelper.withHeight(availableSpace, adSpaceType);
        // goodFit gates only the fixed 320x50 entries for non-leaderboard spaces. For example, a
        // BANNER space where goodFit is false skips MoPub premium, MoPub standard, Millennial and
        // Facebook, but still gets the in-house, AdMob and Amazon entries, whose sizes come from
        // adSpace or are not checked.
        boolean goodFit = AdUnitConfiguration.isGoodFit(AdUnitConfiguration.ADSIZE_320x50, adSpace);
        new AdConfigOptions(null, 1.0F, 5);
        // Shared by the Millennial and Facebook entries: the second argument is 0.0F, the same
        // value the MoPub waterfall gets when AdMob mediation is also supported.
        AdConfigOptions zeroRateSettings = new AdConfigOptions(null, 0.0F, 5);
        // The in-house banner needs both the setting and the BANNER type; it is placed first and
        // is not gated by goodFit.
        if (settings.inHouseAdsEnabled() && adSpaceType == AdBannerType.BANNER) {
            list.add(new InHouseBannerConfiguration(AdUnitConfiguration.ADSIZE_320x50));
        }
        if (settings.supportsAdmobMediation()) {
            String s = adSpaceType == AdBannerType.LEADERBOARD ? settings.getAdMobMediatedLeaderboardAdUnitId()
                    : settings.getAdMobMediatedBannerAdUnitId();
            // The AdMob waterfall uses a smart size derived from adSpace rather than a fixed
            // banner size, and allows 30 as its last option, where the fixed-network entries use
            // 5.
            list.add(new AdMobBannerConfiguration(s, AdMobBannerConfiguration.createSmartSize(adSpace),
                    new AdConfigOptions("AdMobWaterfall", 1.0F, 30)));
        }
        if (settings.supportsMopubMediation()) {
            // The MoPub waterfall only shows when AdMob mediation is not available
            float f = settings.supportsAdmobMediation() ? 0.0F : 1.0F;
            String s = adSpaceType == AdBannerType.LEADERBOARD ? settings.getMoPubMediated728x90UnitId()
                    : settings.getMoPubMediated320x50UnitId();
            AdBannerSize moPubSize = adSpaceType == AdBannerType.LEADERBOARD
                    ? AdBannerSize.Banner728x90 : AdBannerSize.Banner320x50;
            list.add(new MoPubBannerConfiguration(s, moPubSize, new AdConfigOptions("MoPubWaterfall", f, 30)));
        }
        if (settings.supportsMoPubPremiumAds()) {
            if (adSpaceType == AdBannerType.LEADERBOARD) {
                list.add(new MoPubBannerConfiguration(settings.getMoPubPremium728x90UnitId(), AdBannerSize.Banner728x90,
                        new AdConfigOptions("MoPubPremium", 1.0F, 5)));
            } else if (goodFit) {
                list.add(new MoPubBannerConfiguration(settings.getMoPubPremium320x50UnitId(), AdBannerSize.Banner320x50,
                        new AdConfigOptions("MoPubPremium", 1.0F, 5)));
            }
        }
        if (settings.supportsAmazonAds()) {
            // Amazon gets a single ad unit id for both space types; its size is chosen from
            // adSpace by bestSizeFor, with no goodFit check.
            list.add(new AmazonBannerConfiguration(settings.getAmazonAdUnitId(), AmazonBannerConfiguration.bestSizeFor(adSpace)));
        }
        if (settings.supportsMopubStandardAds()) {
            if (adSpaceType == AdBannerType.LEADERBOARD) {
                list.add(new MoPubBannerConfiguration(settings.getMoPub728x90UnitId(), AdBannerSize.Banner728x90,
                        new AdConfigOptions("MoPubStandard", 1.0F, 5)));
            } else if (goodFit) {
                list.add(new MoPubBannerConfiguration(settings.getMoPub320x50UnitId(), AdBannerSize.Banner320x50,
                        new AdConfigOptions("MoPubStandard", 1.0F, 5)));
            }
        }
        if (settings.supportsMillennialAds()) {
            if (adSpaceType == AdBannerType.LEADERBOARD) {
                list.add(new MillennialBannerConfiguration(settings.getMillennialSiteId(), settings.getMillennialPlacementId(),
                        StandardAdSize.SIZE_728x90, zeroRateSettings));
            } else if (goodFit) {
                list.add(new MillennialBannerConfiguration(settings.getMillennialSiteId(), settings.getMillennialPlacementId(),
                        StandardAdSize.SIZE_320x50, zeroRateSettings));
            }
        }
        if (settings.supportsFacebookAds()) {
            if (adSpaceType == AdBannerType.LEADERBOARD) {
                list.add(new FacebookBannerConfig(settings.getFacebookAdUnitId(), FacebookBannerSize.BannerHeight90, zeroRateSettings));
            } else if (goodFit) {
                list.add(new FacebookBannerConfig(settings.getFacebookAdUnitId(), FacebookBannerSize.BannerHeight50, zeroRateSettings));
            }
        }
        if (settings.supportsAdmobAds()) {
            // The AdMob fill entry is appended last, after every other network the settings
            // enable.
            list.add(new AdMobBannerConfiguration(settings.getAdMobFillAdUnitId(), AdMobBannerConfiguration.createSmartSize(adSpace),
                    new AdConfigOptions("AdMobFill", 1.0F, 5)));
        }
        return new AdMediatorConfiguration(list);
    }

    @Override
    public abstract void registerProviders();
}
