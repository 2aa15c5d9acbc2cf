package com.fentedex.foundation.advertising.admob.mediation;

import android.app.Activity;

import com.google.ads.AdSize;
import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventBanner;
import com.google.ads.mediation.customevent.CustomEventBannerListener;

/**
 * CustomEventBanner that ignores the label and server parameter of the request and forwards the request,
 * with the label and server parameter given at construction, to the AdMobBannerAdapter.
 */
public class BannerEventForwarder implements CustomEventBanner
{
    private final AdMobBannerAdapter target;
    private final String label;
    private final String serverParameter;

    public BannerEventForwarder(AdMobBannerAdapter target, String label, String serverParameter)
    {
        this.target = target;
        this.label = label;
        this.serverParameter = serverParameter;

        // Flags the target at construction, before any request is forwarded to it.
        target.thisInstanceIsTheSurrogate = true;
    }

    @Override
    public void requestBannerAd(final CustomEventBannerListener customEventBannerListener, final Activity activity, final String tag, final String imeiHash, final AdSize adSize, final MediationAdRequest mediationAdRequest, final Object forwarderParameters)
    {
        // The tag and imeiHash given by AdMob are dropped. The label and server parameter from
        // construction are sent instead.
        this.target.requestBannerAd(customEventBannerListener, activity, this.label, this.serverParameter, adSize, mediationAdRequest, forwarderParameters);
    }

    @Override
    public void destroy()
    {
        // Destroys the shared target adapter itself.
        this.target.destroy();
    }
}
