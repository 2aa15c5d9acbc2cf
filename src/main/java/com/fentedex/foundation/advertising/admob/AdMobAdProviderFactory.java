/*
 * Turns AdMob banner configurations into ad providers. The context, scheduler, bid coordinator and
 * targeting information are fixed at construction and passed unchanged to every AdMobAdUnit.create
 * call, together with the configuration's ad unit id. The configured banner size is used twice: it
 * is mapped to an AdMob AdSize constant, and its width and height are copied into a Size.
 */
package com.fentedex.foundation.advertising.admob;

import android.content.Context;

import com.google.android.gms.ads.AdSize;
import com.fentedex.foundation.advertising.configuration.BannerAdSize;
import com.fentedex.foundation.advertising.configuration.AdMobBannerConfiguration;
import com.fentedex.foundation.advertising.ActionScheduler;
import com.fentedex.foundation.advertising.provider.UserTargetingInformation;
import com.fentedex.foundation.advertising.provider.AdProvider;
import com.fentedex.foundation.advertising.provider.AdProviderFactory;
import com.fentedex.foundation.android.advertising.headerbidding.BannerBidCoordinator;
import com.fentedex.foundation.layout.Size;

public class AdMobAdProviderFactory implements AdProviderFactory<AdMobBannerConfiguration> {
    private final Context context;
    private final UserTargetingInformation userTargetingInformation;
    private final ActionScheduler adExecutionContext;
    private final BannerBidCoordinator bidCoordinator;

    public AdMobAdProviderFactory(Context context, ActionScheduler adExecutionContext, BannerBidCoordinator bidCoordinator, UserTargetingInformation userTargetingInformation) {
        this.context = context;
        this.userTargetingInformation = userTargetingInformation;
        this.adExecutionContext = adExecutionContext;
        this.bidCoordinator = bidCoordinator;
    }

    @Override
    public AdProvider create(AdMobBannerConfiguration adUnitConfiguration) {
        // The mapping runs first, so an unsupported size throws before any Size or ad unit is
        // built.
        AdSize adSize = getAdMobAdSizeFor(adUnitConfiguration.getAdSize());
        Size sizeInPixels = new Size(adUnitConfiguration.getAdSize().getWidth(), adUnitConfiguration.getAdSize().getHeight());

        return AdMobAdUnit.create(context, adExecutionContext, bidCoordinator, adUnitConfiguration.getAdUnitId(), adSize, sizeInPixels, userTargetingInformation);
    }

    /**
     * The three fixed sizes are compared by identity and checked before isSmart(). For example,
     * BannerAd468x60 gives AdSize.FULL_BANNER even if it also reports smart. Any other size must
     * report isSmart() to get SMART_BANNER, or UnsupportedOperationException is thrown. A null
     * size passes the three checks and then fails with NullPointerException on isSmart().
     */
    private static AdSize getAdMobAdSizeFor(BannerAdSize bannerAdSize) {
        AdSize adSize;

        if (bannerAdSize == BannerAdSize.BannerAd320x50) {
            adSize = AdSize.BANNER;
        } else if (bannerAdSize == BannerAdSize.BannerAd468x60) {
            adSize = AdSize.FULL_BANNER;
        } else if (bannerAdSize == BannerAdSize.BannerAd728x90) {
            adSize = AdSize.LEADERBOARD;
        } else if (bannerAdSize.isSmart()) {
            adSize = AdSize.SMART_BANNER;
        } else {
            throw new UnsupportedOperationException();
        }

        return adSize;
    }
}
