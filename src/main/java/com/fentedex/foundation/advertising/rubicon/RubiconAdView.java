/*
 * Wraps an SDK ad view built from a prepared request, sizes the view from the request's
 * dimensions, and loads ads into it. Received-ad signals go through the attached listener, so that
 * listener's once-per-request check applies. A static slot holds the current fastlane request for
 * adapters to pick up.
 */
package com.fentedex.foundation.advertising.rubicon;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.RelativeLayout;

import com.syrodex.sdk.RFMAdRequest;
import com.syrodex.sdk.RFMAdView;
import com.fentedex.foundation.advertising.provider.UserTargetingInformation;
import com.fentedex.foundation.layout.Size;

public class RubiconAdView extends RubiconAdBase
{
    private RubiconAdListener adListenerAdapter;
    private final RFMAdView rubiconView;

    private RubiconAdView(final Context context, final RFMAdRequest rubiconRequestParams)
    {
        super(rubiconRequestParams);

        rubiconView = new RFMAdView(context);

        DisplayMetrics metrics=context.getResources().getDisplayMetrics();
        // Dimensions are in dp and are converted to pixels, truncated by the cast: 320 by 50 dp at
        // density 2.0 gives 640 by 100 px.
        final int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rubiconRequestParams.getRFMAdWidth(), metrics);
        final int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rubiconRequestParams.getRFMAdHeight(), metrics);

        RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(width, height);
        getView().setLayoutParams(layout);
    }

    public static RubiconAdView create(final Context context, final RFMAdRequest rubiconRequestParams)
    {
        // Runs the one-time SDK setup before any view is built.
        ensureInitialized();
        return new RubiconAdView(context, rubiconRequestParams);
    }

    public void setViewListener(RubiconAdListener adListenerAdapter)
    {
        this.adListenerAdapter = adListenerAdapter;
        rubiconView.setRFMAdViewListener(adListenerAdapter);
    }

    public void load()
    {
        rubiconView.requestRFMAd(getRubiconRequestParams());
    }

    public RFMAdView getView()
    {
        return rubiconView;
    }

    @Override
    public void signalAdReceived()
    {
        // With no listener set, the signal is dropped.
        if (adListenerAdapter != null)
            adListenerAdapter.onAdReceived(rubiconView);
    }

    public void destroyView()
    {
        rubiconView.rfmAdViewDestroy();
    }

    /**
     * Static, so one request is shared by all views and callers; the getter stamps adp_version on
     * it at each call and returns null if none was stored.
     */
    private static RFMAdRequest currentFastlaneAdRequest;

    public static void setCurrentFastlaneAdRequest(RFMAdRequest request)
    {
        currentFastlaneAdRequest = request;
    }

    public static RFMAdRequest getCurrentFastlaneAdRequest()
    {
        return updateWinningFastlaneAdRequest(currentFastlaneAdRequest);
    }

    public static RFMAdRequest createRequest(String accountId, String appId, Size actualAdSize, UserTargetingInformation userTargetingInformation)
    {
        // Resolves to the three-argument static createRequest inherited from RubiconAdBase; the
        // size is applied afterwards.
        final RFMAdRequest request = RubiconAdView.createRequest(accountId, appId, userTargetingInformation);
        request.setAdDimensionParams(actualAdSize.width, actualAdSize.height);
        return request;
    }
}
