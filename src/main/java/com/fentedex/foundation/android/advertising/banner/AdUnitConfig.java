/*
 * Every id getter returns null and inHouseAdsEnabled returns false, so a subclass turns a network
 * on by overriding the getters it needs. Each supports method derives availability from one or two
 * of those getters being non-null.
 */
package com.fentedex.foundation.android.advertising.banner;

/**
 * A configuration object that stores the ad unit ids.
 */
public abstract class AdUnitConfig {
    public String getAmazonAdUnitId() {
        return null;
    }
    public boolean supportsAmazonAds(){
        return getAmazonAdUnitId() != null;
    }

    public String getAdMobMediatedBannerAdUnitId() {
        return null;
    }
    public String getAdMobMediatedLeaderboardAdUnitId() {
        return null;
    }
    /**
     * Only the banner id is checked, so mediation counts as supported even when the leaderboard id
     * stays null.
     */
    public boolean supportsAdmobMediation() {
        return getAdMobMediatedBannerAdUnitId() != null;
    }

    public String getAdMobFillAdUnitId() {
        return null;
    }
    public boolean supportsAdmobAds() {
        return getAdMobFillAdUnitId() != null;
    }

    public String getMillennialSiteId(){
        return null;
    }
    public String getMillennialPlacementId(){
        return null;
    }
    public boolean supportsMillennialAds(){
        // Millennial needs both a site id and a placement id; a site id alone gives false.
        return getMillennialSiteId() != null && getMillennialPlacementId() != null;
    }

    public String getFacebookAdUnitId(){
        return null;
    }
    public boolean supportsFacebookAds(){
        return getFacebookAdUnitId() != null;
    }

    public String getMoPubMediated320x50UnitId(){ return null; }
    public String getMoPubMediated728x90UnitId(){ return null; }
    /**
     * Only the 320x50 id decides support; the 728x90 id is not checked. The standard and premium
     * checks below follow the same rule.
     */
    public boolean supportsMopubMediation(){ return getMoPubMediated320x50UnitId() != null; }

    public String getMoPub320x50UnitId(){ return null; }
    public String getMoPub728x90UnitId(){ return null; }
    public boolean supportsMopubStandardAds(){ return getMoPub320x50UnitId() != null; }
    public String getMoPubPremium320x50UnitId(){ return null; }
    public String getMoPubPremium728x90UnitId(){ return null; }
    public boolean supportsMoPubPremiumAds(){ return getMoPubPremium320x50UnitId() != null; }

    public String getRubiconAccountId(){ return null; }
    public String getRubicon320x50UnitId(){ return null; }
    public String getRubicon728x90UnitId(){ return null; }
    /**
     * Rubicon support depends on the account id alone, not on either unit id.
     */
    public boolean supportsRubiconAds(){ return getRubiconAccountId() != null; }

    /**
     * No supports method accompanies this getter.
     */
    public String getMobileCoreAdUnitId() { return null; }

    public boolean inHouseAdsEnabled() { return false; }
}
