package com.fentedex.foundation.android.advertising.banner;

import com.fentedex.foundation.advertising.configuration.AdConfiguration;
import com.fentedex.foundation.android.advertising.banner.AdConfigurationProvider;
import com.fentedex.foundation.advertising.configuration.AdMobAdUnitConfiguration;
import com.fentedex.foundation.advertising.configuration.AdSpaceType;
import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.advertising.configuration.AdUnitSettings;
import com.fentedex.foundation.advertising.configuration.AmazonAdUnitConfiguration;
import com.fentedex.foundation.advertising.configuration.FacebookAdHeight;
import com.fentedex.foundation.advertising.configuration.FacebookAdUnitConfiguration;
import com.fentedex.foundation.advertising.configuration.InHouseAdUnitConfiguration;
import com.fentedex.foundation.advertising.configuration.MillennialAdSize;
import com.fentedex.foundation.advertising.configuration.MillennialAdUnitConfiguration;
import com.fentedex.foundation.advertising.configuration.MoPubAdSize;
import com.fentedex.foundation.advertising.configuration.MoPubAdUnitConfiguration;
import com.fentedex.foundation.android.advertising.support.AdViewHelper;
import com.fentedex.foundation.layout.Size;

import java.util.LinkedList;
import java.util.List;

/**
 * Builds the ordered list of ad unit configurations for one ad space; subclasses only supply
 * registerProviders.
 */
public abstract class BaseAdConfigurationProvider implements AdConfigurationProvider {
    private final AdSettings settings;

    public BaseAdConfigurationProvider(AdSettings settings) {
        this.settings = settings;
    }

    @Override
    public AdConfiguration getAdConfiguration(Size availableSpace, AdSpaceType adSpaceType) {
        // Entries keep the order of the checks below, so moving a block changes where its unit
        // sits in the configuration.
        List<AdUnitConfiguration> list = new LinkedList<>();
        Size adSpace = AdViewHelper.getAdSpace(availableSpace, adSpaceType);
        // Gates the 320x50 MoPub premium, MoPub standard, Millennial and Facebook units in
        // non-leaderboard spaces; leaderboard units ignore it.
        boolean goodFit = AdUnitConfiguration.isGoodFit(AdUnitConfiguration.ADSIZE_320x50, adSpace);
        new AdUnitSettings(null, 1.0F, 5);
        // Shared by the Millennial and Facebook units, which all get a rate of 0.0F.
        AdUnitSettings zeroRateSettings = new AdUnitSettings(null, 0.0F, 5);
        // The in-house unit is added only for BANNER spaces and is always 320x50, whether or not
        // that size fits.
        if (settings.inHouseAdsEnabled() && adSpaceType == AdSpaceType.BANNER) {
            list.add(new InHouseAdUnitConfiguration(AdUnitConfiguration.ADSIZE_320x50));
        }
        // LEADERBOARD uses the leaderboard unit id; every other space type falls back to the
        // banner id.
        if (settings.supportsAdmobMediation()) {
            String s = adSpaceType == AdSpaceType.LEADERBOARD ? settings.getAdMobMediatedLeaderboardAdUnitId()
                    : settings.getAdMobMediatedBannerAdUnitId();
            list.add(new AdMobAdUnitConfiguration(s, AdMobAdUnitConfiguration.createSmartSize(adSpace),
                    new AdUnitSettings("AdMobWaterfall", 1.0F, 30)));
        }
        if (settings.supportsMopubMediation()) {
            // The MoPub waterfall only shows when AdMob mediation is not available
            float f = settings.supportsAdmobMediation() ? 0.0F : 1.0F;
            String s = adSpaceType == AdSpaceType.LEADERBOARD ? settings.getMoPubMediated728x90UnitId()
                    : settings.getMoPubMediated320x50UnitId();
            // Unlike the premium and standard blocks, this size is chosen without checking
            // goodFit.
            MoPubAdSize moPubSize = adSpaceType == AdSpaceType.LEADERBOARD
                    ? MoPubAdSize.Banner728x90 : MoPubAdSize.Banner320x50;
            list.add(new MoPubAdUnitConfiguration(s, moPubSize, new AdUnitSettings("MoPubWaterfall", f, 30)));
        }
        if (settings.supportsMoPubPremiumAds()) {
            // A leaderboard space always gets the 728x90 unit; any other space gets the 320x50
            // unit only when it fits, otherwise none.
            if (adSpaceType == AdSpaceType.LEADERBOARD) {
                list.add(new MoPubAdUnitConfiguration(settings.getMoPubPremium728x90UnitId(), MoPubAdSize.Banner728x90,
                        new AdUnitSettings("MoPubPremium", 1.0F, 5)));
            } else if (goodFit) {
                list.add(new MoPubAdUnitConfiguration(settings.getMoPubPremium320x50UnitId(), MoPubAdSize.Banner320x50,
                        new AdUnitSettings("MoPubPremium", 1.0F, 5)));
            }
        }
        if (settings.supportsAmazonAds()) {
            // Sized from the space alone, with no space-type or fit check.
            list.add(new AmazonAdUnitConfiguration(settings.getAmazonAdUnitId(), AmazonAdUnitConfiguration.bestSizeFor(adSpace)));
        }
        if (settings.supportsMopubStandardAds()) {
            if (adSpaceType == AdSpaceType.LEADERBOARD) {
                list.add(new MoPubAdUnitConfiguration(settings.getMoPub728x90UnitId(), MoPubAdSize.Banner728x90,
                        new AdUnitSettings("MoPubStandard", 1.0F, 5)));
            } else if (goodFit) {
                list.add(new MoPubAdUnitConfiguration(settings.getMoPub320x50UnitId(), MoPubAdSize.Banner320x50,
                        new AdUnitSettings("MoPubStandard", 1.0F, 5)));
            }
        }
        if (settings.supportsMillennialAds()) {
            if (adSpaceType == AdSpaceType.LEADERBOARD) {
                list.add(new MillennialAdUnitConfiguration(settings.getMillennialSiteId(), settings.getMillennialPlacementId(),
                        MillennialAdSize.SIZE_728x90, zeroRateSettings));
            } else if (goodFit) {
                list.add(new MillennialAdUnitConfiguration(settings.getMillennialSiteId(), settings.getMillennialPlacementId(),
                        MillennialAdSize.SIZE_320x50, zeroRateSettings));
            }
        }
        if (settings.supportsFacebookAds()) {
            if (adSpaceType == AdSpaceType.LEADERBOARD) {
                list.add(new FacebookAdUnitConfiguration(settings.getFacebookAdUnitId(), FacebookAdHeight.BannerHeight90, zeroRateSettings));
            } else if (goodFit) {
                list.add(new FacebookAdUnitConfiguration(settings.getFacebookAdUnitId(), FacebookAdHeight.BannerHeight50, zeroRateSettings));
            }
        }
        // Added last, with a smart size derived from the same ad space.
        if (settings.supportsAdmobAds()) {
            list.add(new AdMobAdUnitConfiguration(settings.getAdMobFillAdUnitId(), AdMobAdUnitConfiguration.createSmartSize(adSpace),
                    new AdUnitSettings("AdMobFill", 1.0F, 5)));
        }
        // With every provider disabled this wraps an empty list.
        return new AdConfiguration(list);
    }

    @Override
    public abstract void registerProviders();
}
