/*
 * Wraps a Rubicon interstitial as an InterstitialAd. create builds a RubiconFastLaneLoader and an
 * InterstitialAdListenerAdapter from the same request, and start calls loadAd with that adapter.
 * The prefetch outcome is therefore reported through the adapter, which registers a bid on success
 * and reports failure either way. Listeners are forwarded to the adapter. destroy,
 * handleReceivedAd and handleShowAd are empty, so this object never shows an ad itself.
 */
package com.fentedex.foundation.advertising.admob.adapter.rubicon;

import android.app.Activity;

import com.syrodex.sdk.RFMAdRequest;
import com.fentedex.foundation.advertising.ActionScheduler;
import com.fentedex.foundation.advertising.provider.AdLifecycleListener;
import com.fentedex.foundation.android.advertising.adcache.InterstitialAd;
import com.fentedex.foundation.android.advertising.adcache.InterstitialListener;
import com.fentedex.foundation.android.advertising.headerbidding.InterstitialBidCoordinator;

public class RubiconInterstitialAd
  implements InterstitialAd
{
  private final RubiconFastLaneLoader adLoaderWrapper;
  private final InterstitialAdListenerAdapter adListenerAdapter;
  
  public RubiconInterstitialAd(RubiconFastLaneLoader paramRubiconFastLaneLoader, InterstitialAdListenerAdapter paramInterstitialAdListenerAdapter)
  {
    adLoaderWrapper = paramRubiconFastLaneLoader;
    adListenerAdapter = paramInterstitialAdListenerAdapter;
  }
  
  /**
   * paramDouble becomes the adapter's bid lifespan in seconds; the scheduler and coordinator are
   * used only by the adapter.
   */
  public static InterstitialAd create(Activity paramActivity, ActionScheduler paramActionScheduler, InterstitialBidCoordinator paramInterstitialBidCoordinator, RFMAdRequest paramRFMAdRequest, double paramDouble)
  {
    // Building the loader may replace the shared FastLane if paramActivity differs from the last
    // activity used.
    RubiconFastLaneLoader localRubiconFastLaneLoader = new RubiconFastLaneLoader(paramActivity, paramRFMAdRequest);
    InterstitialAdListenerAdapter localInterstitialAdListenerAdapter = new InterstitialAdListenerAdapter(paramActionScheduler, paramInterstitialBidCoordinator, paramRFMAdRequest, paramDouble);
    return new RubiconInterstitialAd(localRubiconFastLaneLoader, localInterstitialAdListenerAdapter);
  }
  
  @Override
  public void addListener(com.fentedex.foundation.advertising.provider.internal.AdListener2 paramAdLifecycleListener)
  {
    // Cast to AdLifecycleListener; an argument that does not implement it throws
    // ClassCastException.
    adListenerAdapter.addListener((AdLifecycleListener) paramAdLifecycleListener);
  }
  
  @Override
  public void destroy() {}
  
  @Override
  public void handleReceivedAd(com.fentedex.foundation.android.advertising.mediation.cache.AdRequestListener paramInterstitialListener) {}
  
  @Override
  public void handleShowAd() {}
  
  @Override
  public String getSearchModifier() 
  {
	  // Taken from the loader, which derives it from its request via RubiconAdView.
	  return this.adLoaderWrapper.getSearchModifier();
  }
  
  @Override
  public void start()
  {
    // The adapter passed here is the one that receives callbacks, so listeners should be added
    // before start.
    adLoaderWrapper.loadAd(adListenerAdapter);
  }
}
