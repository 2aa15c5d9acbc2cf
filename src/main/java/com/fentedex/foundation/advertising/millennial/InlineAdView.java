/*
 * Hosts a Millennial InlineAd inside a FrameLayout. The constructor makes sure the SDK is
 * initialized and then creates the ad bound to this view. request and setListener forward to that
 * ad. failAdLoad reports a failure to the stored listener without going through the SDK, so it
 * only reports something after setListener has run.
 */
package com.fentedex.foundation.advertising.millennial;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.FrameLayout;

import com.millennialmedia.InlineAd;
import com.millennialmedia.MMException;
import com.fentedex.foundation.android.BaseApplication;

/**
 * Frame layout that hosts a Millennial inline ad.
 */
@SuppressLint("ViewConstructor")
public class InlineAdView extends FrameLayout
{
    private InlineAd inlineAd;
    /**
     * Kept next to the SDK's copy so that failAdLoad can call it directly.
     */
    private InlineAd.InlineListener listener;

    public InlineAdView(Context context, String placementId)
    {
        super(context);

        try
        {
            // SDK setup must run before createInstance. An MMException from either call is
            // rethrown unchecked, so construction fails instead of leaving an unbuilt view.
            MillennialSdkHelper.initializeIfNeed(BaseApplication.getInstance());
            inlineAd = InlineAd.createInstance(placementId, this);
        }
        catch (MMException e)
        {
            throw new IllegalStateException(e);
        }
    }

    public void request(InlineAd.InlineAdMetadata metadata)
    {
        if (inlineAd == null)
        {
            throw new IllegalStateException("InlineAd is not created. See logs to get more info");
        }

        inlineAd.request(metadata);
    }

    public void setListener(InlineAd.InlineListener listener)
    {
        if (inlineAd == null)
        {
            throw new IllegalStateException("InlineAd is not created. See logs to get more info");
        }

        this.listener = listener;
        this.inlineAd.setListener(listener);
    }

    public void failAdLoad()
    {
        if (listener != null)
        {
            // Builds an error status with code 5 and reports it as a request failure. Nothing
            // happens when no listener has been set.
            listener.onRequestFailed(inlineAd, new InlineAd.InlineErrorStatus(5));
        }
    }
}
