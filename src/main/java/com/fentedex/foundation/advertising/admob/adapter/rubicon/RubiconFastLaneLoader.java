/*
 * Starts FastLane prefetches for interstitial requests. The constructor makes sure RubiconAdView
 * is initialised and keeps a single RFMFastLane in a static field shared by every loader,
 * recreated only when a different activity instance is passed. loadAd first records the request as
 * current in RubiconAdView, then prefetches it with the given adapter as the callback.
 */
package com.fentedex.foundation.advertising.admob.adapter.rubicon;

import android.app.Activity;

import com.syrodex.sdk.RFMAdRequest;
import com.syrodex.sdk.RFMFastLane;
import com.fentedex.foundation.advertising.rubicon.RubiconAdView;

public class RubiconFastLaneLoader
{
  /**
   * Static, so the most recent activity stays referenced after its loader is gone.
   */
  private static Activity initializedActivity;
  private static RFMFastLane rfmFastLane;
  private final RFMAdRequest rfmAdRequest;
  
  public RubiconFastLaneLoader(Activity paramActivity, RFMAdRequest paramRFMAdRequest)
  {
    RubiconAdView.ensureInitialized();
    rfmAdRequest = paramRFMAdRequest;
    // The shared FastLane instance is only recreated when the activity changes.
    if (paramActivity != initializedActivity)
    {
      rfmFastLane = new RFMFastLane(paramActivity);
      initializedActivity = paramActivity;
    }
  }
  
  public void destroy() {}
  
  public String getSearchModifier()
  {
    return RubiconAdView.getSearchModifier(rfmAdRequest);
  }
  
  public void loadAd(InterstitialAdListenerAdapter paramInterstitialAdListenerAdapter)
  {
    // Set before the prefetch so the current request is already recorded when the prefetch starts.
    RubiconAdView.setCurrentFastlaneAdRequest(rfmAdRequest);
    rfmFastLane.preFetchAd(rfmAdRequest, paramInterstitialAdListenerAdapter);
  }
}
