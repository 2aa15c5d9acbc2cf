/*
 * Extends MoPubView so that header-bidding results and user-targeting keywords are attached before
 * each ad request. The constructor turns off autorefresh, sets the ad unit, builds the keyword
 * string once and sets a location if one is available. It then registers a BannerListenerForwarder
 * as the only listener MoPub knows about. Callers' listeners are kept in a field instead. Each
 * loadAd call re-applies the keywords and lets matching bids configure the view. It also replaces
 * the internal listener with one that knows this load's bids before asking MoPub to load. The
 * current content view is tracked and cleared on every load and on destroy.
 */
package com.fentedex.foundation.advertising.mopub;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.view.View;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;
import com.fentedex.foundation.advertising.provider.Gender;
import com.fentedex.foundation.advertising.provider.UserTargetingInformation;
import com.fentedex.foundation.android.advertising.adapter.AdHelper;
import com.fentedex.foundation.android.advertising.headerbidding.BannerBidCoordinator;
import com.fentedex.foundation.android.advertising.headerbidding.CachedContent;
import com.fentedex.foundation.android.advertising.mediation.RequestFactory;
import com.fentedex.foundation.layout.Size;

import java.util.Collection;
import java.util.Map;

@SuppressLint("ViewConstructor")
public class BiddingMoPubBannerView extends MoPubView {
    /**
     * Provider name passed to AdHelper.getLocation when looking up the location for targeting.
     */
    private static final String PROVIDER_NAME_FOR_LOCATION = "MoPubLocationTest";
    private static final String PROVIDER_NAME = "MoPub_banner";
    private final BannerBidCoordinator bidCoordinator;
    private final String userTargetingKeywords;
    /**
     * Set by the overridden setBannerAdListener; gets every callback first through the forwarder.
     */
    BannerAdListener externalBannerAdListener;
    /**
     * Replaced on every loadAd with a MoPubBannerListener built from that load's bids.
     */
    BannerAdListener internalBannerAdListener;
    /**
     * True only if at least one bid configured this view during the most recent loadAd; reset at
     * the start of each load.
     */
    boolean withBid;
    private View adContentView;
    /**
     * Size in dp used to ask the coordinator for bids that fit this banner.
     */
    private final Size adSizeDp;

    public BiddingMoPubBannerView(Context context, BannerBidCoordinator coordinator, String adunit,
                                  UserTargetingInformation targetingInformation, Size adSize) {
        super(context);
        this.bidCoordinator = coordinator;
        this.adSizeDp = adSize;
        this.setTag("MoPub Ad");
        // With autorefresh off, new requests come only from calls to loadAd, which is where
        // keywords and bids are applied.
        this.setAutorefreshEnabled(false);
        this.setAdUnitId(adunit);
        // Computed once; null when no targeting information is given.
        this.userTargetingKeywords = formatKeywords(targetingInformation);
        Location location = AdHelper.getLocation(targetingInformation, PROVIDER_NAME_FOR_LOCATION);
        // Location is set only when AdHelper finds one, so getSearchModifier reports no location
        // otherwise.
        if (location != null) this.setLocation(location);

        // callbacks are forwarded to both the external and the internal listener
        super.setBannerAdListener(new BannerListenerForwarder(this));

    }

    @Override
    public void destroy() {
        // Drops the reference to the last ad's content view before MoPub tears the view down.
        adContentView = null;
        super.destroy();
    }

    @Override
    public void setBannerAdListener(BannerAdListener listener) {
        // Stores the caller's listener instead of passing it to MoPub, so the forwarder installed
        // in the constructor stays registered.
        this.externalBannerAdListener = listener;
    }

    @Override
    public BannerAdListener getBannerAdListener() {
        // Returns only the caller's listener, never the forwarder or the internal listener.
        return externalBannerAdListener;
    }

    @Override
    public void loadAd() {
        // Keywords are set again on every load; a null string from formatKeywords is passed
        // through as is.
        setKeywords(userTargetingKeywords);
        Collection<CachedContent> bids = bidCoordinator.getBidsForSize(adSizeDp);
        withBid = false;
        for (CachedContent bid : bids) {
            // Only bids that are AbstractMoPubBannerBidHelper instances configure the view. With
            // two bids of which one is such a helper, one configures the view and withBid ends
            // true. Both bids still reach the internal listener.
            if (bid instanceof AbstractMoPubBannerBidHelper) {
                ((AbstractMoPubBannerBidHelper) bid).configureMoPubView(this);
                withBid = true;
            }
        }
        // A fresh internal listener per load, so callbacks for this request are matched against
        // this request's bids and not earlier ones.
        internalBannerAdListener = new MoPubBannerListener(this, bids);
        // Cleared so getAdContentView returns null until MoPub supplies a view for this load.
        adContentView = null;
        super.loadAd();
    }

    @Override
    public void setAdContentView(View view) {

        super.setAdContentView(view);
        // Recorded after the superclass has handled the view, so getAdContentView returns the view
        // that was just set.
        adContentView = view;
    }

    public View getAdContentView() {
        return adContentView;
    }

    public static String formatFailureMessage(MoPubErrorCode errorCode) {
        return errorCode.toString();
    }

    /**
     * Builds comma-separated key:value pairs, for example
     * "model:A,maker:B,language:en,appstore:true,amazon:false,kindle:false,ads:3". A null value
     * from a getter appears as the text null.
     */
    public static String formatKeywords(UserTargetingInformation targetingInformation) {
        if (targetingInformation == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder()
                .append("model:")
                .append(targetingInformation.getDeviceModel())
                .append(",maker:")
                .append(targetingInformation.getDeviceManufacturer())
                .append(",language:")
                .append(targetingInformation.getLanguage())
                .append(",appstore:")
                .append(targetingInformation.hasAmazonApp())
                .append(",amazon:")
                .append(targetingInformation.hasAmazonAppStore())
                .append(",kindle:")
                .append(targetingInformation.hasKindleReader())
                .append(",ads:")
                .append(targetingInformation.getVersion());
        Gender gender = targetingInformation.getGender();
        // The gender pair is added only for a known gender; MALE gives "m" and any other known
        // value gives "f", e.g. ",m_gender:f".
        if (gender != Gender.UNKNOWN) {
            builder.append(",m_gender:").append(gender == Gender.MALE ? "m" : "f");
        }
        return builder.toString();
    }

    public static String getSearchModifier(boolean hasLocation, String userTargetingKeywords) {
        // The keywords count as user-targeted only if they carry the gender pair, which
        // formatKeywords adds only for a known gender.
        boolean isUserTargeted = userTargetingKeywords != null && userTargetingKeywords.contains("m_gender");
        return AdHelper.describeTargeting(hasLocation, isUserTargeted);
    }

    public String getSearchModifier() {
        // The location part is true only if a location was set on the view.
        return getSearchModifier(getLocation() != null, userTargetingKeywords);
    }

    public void setMediatedAdHelperFactory(RequestFactory factory) {
        // Stores the factory under "ad_helper" in the local extras. Writing the map back with
        // setLocalExtras keeps the entry whether or not the getter returned the live map.
        Map<String, Object> extras = getLocalExtras();
        extras.put("ad_helper", factory);
        setLocalExtras(extras);
    }
}
