package com.fentedex.foundation.advertising.configuration;

/**
 * Size choices for a Facebook banner unit, turned into dp sizes by FacebookBannerConfig.
 */
public enum FacebookBannerSize {
    Banner320x50,
    BannerHeight50,
    BannerHeight90,
    BannerInterstitial
}
