package com.fentedex.foundation.advertising.provider;

import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;

/**
 * Describes an ad provider and the operations on its ads
 */
public interface AdProviderInfo {

    String getAdUnitId();

    /**
     * NullAdUnit returns null here, so callers must allow a missing configuration class.
     */
    Class<? extends AdUnitConfiguration> getMediatedAdType();

    void addListener(AdExpansionListener expansionListener);

    /**
     * Request an ad
     */
    void requestAd();

    /**
     * Display the ad on the screen
     */
    void showAd();

    /**
     * Hide the ad from the screen
     */
    void hideAd(boolean animate);

    void destroyAd();

    int getDisplayTimeSeconds();

    /**
     * NullAdUnit returns -1 here, so callers can see a negative value instead of elapsed time.
     */
    int getTimeSinceLastHeartbeatMilliseconds();

    void pause();

    void resume();

    boolean hasPendingRequest();

    boolean hasPendingAd();

    boolean showDuringStartup();

    String getSearchModifier();

    int getSoftTimeoutSeconds();

    String getSettingsName();

    float getShowRate();
}
