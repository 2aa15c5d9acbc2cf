package com.fentedex.foundation.advertising.mopub;

import android.view.View;

import com.fentedex.foundation.advertising.ActionScheduler;
import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.advertising.mediation.AdStatus;
import com.fentedex.foundation.advertising.mediation.StatusListener;
import com.fentedex.foundation.advertising.provider.UserTargetingInformation;
import com.fentedex.foundation.android.advertising.mediation.AdProviderContext;
import com.fentedex.foundation.android.advertising.adcache.Completable;
import com.fentedex.foundation.android.advertising.adapter.AdHelper;
import com.fentedex.foundation.android.advertising.headerbidding.BannerBidCoordinator;
import com.fentedex.foundation.layout.Size;

/**
 * Exposes a MoPubAdUnit's state to a mediated ad provider: available space, targeting, execution
 * context and banner bid coordinator are read from the unit. The context is its own status
 * listener, passing each status to the unit's listener adapter with this context's ad type and
 * label and then refreshing the unit's heartbeat. It keeps no requests of its own.
 */
class MoPubProviderContext implements StatusListener, AdProviderContext {
    final MoPubAdUnit adUnit;
    private final Class<? extends AdUnitConfiguration> mediatedAdType;
    private final String label;
    private final boolean skipProviderNotRegistered;

    public MoPubProviderContext(MoPubAdUnit adUnit, Class mediatedAdType, String label,
                                boolean skipProviderNotRegistered) {
        this.adUnit = adUnit;
        this.mediatedAdType = mediatedAdType;
        this.label = label;
        this.skipProviderNotRegistered = skipProviderNotRegistered;
    }

    @Override
    public Size getAvailableSpaceDp() {
        // Computed once and cached on the ad unit, so later changes to the parent's size are not
        // picked up.
        if (adUnit.availableSpaceDp == null) {
            // With a parent, the parent's measured size is used, which is zero until the parent
            // has been measured; without one, the configured ad size is the fallback.
            if (adUnit.moPubAdView.getParent() != null) {
                View host = (View) adUnit.moPubAdView.getParent();
                adUnit.availableSpaceDp = AdHelper.buildSize(host, host.getMeasuredWidth(), host.getMeasuredHeight());
            } else {
                adUnit.availableSpaceDp = adUnit.moPubAdSize.getSize();
            }
        }
        return adUnit.availableSpaceDp;
    }

    @Override
    public UserTargetingInformation getUserTargetingInformation() {
        return adUnit.userTargetingInformation;
    }

    @Override
    public StatusListener getAdProviderStatusListener() {
        return this;
    }

    /**
     * Requests are not tracked, so this ignores its argument and findCompletedRequest always
     * returns null.
     */
    @Override
    public void registerAdRequest(Completable request) {
    }

    @Override
    public Completable findCompletedRequest() {
        return null;
    }

    @Override
    public ActionScheduler getExecutionContext() {
        return adUnit.adExecutionContext;
    }

    @Override
    public BannerBidCoordinator getBidCoordinator() {
        return adUnit.bidCoordinator;
    }

    @Override
    public void onStatusUpdate(AdStatus adStatus) {
        adUnit.moPubAdListenerAdapter.setMediatedProviderStatus(mediatedAdType, label, adStatus);
        adUnit.updateHeartbeat();
    }
}
