/*
 * Supplies the ad unit ID strings that the banner configuration reads, with one getter for each
 * network and size. Some IDs come from private constants and the four MoPub IDs are returned as
 * literals. Every value is a fixed string, so changing an ID means editing this class. The
 * in-house ads switch comes from BaseAdConfig.
 */
package com.rennovio.mirror.ads;

public class AdUnitIdConfig extends BaseAdConfig {

	/**
	 * The Amazon and Facebook constants hold the same text but are separate fields, so editing one
	 * does not change the other.
	 */
	private static final String AMAZON_AD_UNIT_ID = "YOUR_PLACEMENT_ID";

	private static final String FACEBOOK_AD_UNIT_ID = "YOUR_PLACEMENT_ID";

    // AdMob Mediated Ad Unit IDs --------------------------

    // Banner
    private static final String ADMOB_MEDIATED_BANNER_AD_UNIT_ID = "YOUR_ADMOB_BANNER_AD_UNIT_ID";

    // Leaderboard
    private static final String ADMOB_MEDIATED_LEADERBOARD_AD_UNIT_ID = "YOUR_ADMOB_LEADERBOARD_AD_UNIT_ID";

    /**
     * Returned by getAdMobFillAdUnitId and kept separate from the banner and leaderboard IDs.
     */
    private static final String ADMOB_FILL_AD_UNIT_ID = "YOUR_ADMOB_FILL_AD_UNIT_ID";

    @Override
    public String getAmazonAdUnitId() {
        return AMAZON_AD_UNIT_ID;
    }

    @Override
    public String getAdMobMediatedBannerAdUnitId() {
        return ADMOB_MEDIATED_BANNER_AD_UNIT_ID;
    }

    @Override
    public String getAdMobMediatedLeaderboardAdUnitId() {
        return ADMOB_MEDIATED_LEADERBOARD_AD_UNIT_ID;
    }

    @Override
    public String getAdMobFillAdUnitId() {
        return ADMOB_FILL_AD_UNIT_ID;
    }

    @Override
    public String getFacebookAdUnitId() {
        return FACEBOOK_AD_UNIT_ID;
    }

    // Mopub

    @Override
    public String getMoPubPremium320x50UnitId() {
        // Each MoPub getter returns its literal directly rather than through a constant, so these
        // four values are edited in place.
        return "YOUR_MOPUB_PREMIUM_320X50_AD_UNIT_ID";
    }

    @Override
    public String getMoPubPremium728x90UnitId() {
        return "YOUR_MOPUB_PREMIUM_728X90_AD_UNIT_ID";
    }

    @Override
    public String getMoPub320x50UnitId() {
        return "YOUR_MOPUB_320X50_AD_UNIT_ID";
    }

    @Override
    public String getMoPub728x90UnitId() {
        return "YOUR_MOPUB_728X90_AD_UNIT_ID";
    }

}
