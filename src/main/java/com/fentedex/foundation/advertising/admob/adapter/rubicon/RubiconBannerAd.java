/*
 * Wraps a Rubicon banner as an AdListener2. create builds a RubiconFastLaneLoader2 and a
 * BannerAdListenerAdapter from the same request, and start hands that adapter to the loader's
 * loadAd. Prefetch results therefore arrive through the adapter's callbacks, which register a bid.
 * Listeners added to this object are forwarded to the adapter; destroy and handleReceivedAd do
 * nothing.
 */
package com.fentedex.foundation.advertising.admob.adapter.rubicon;

import android.app.Activity;

import com.syrodex.sdk.RFMAdRequest;
import com.fentedex.foundation.advertising.ActionScheduler;
import com.fentedex.foundation.advertising.provider.AdExpansionListener;
import com.fentedex.foundation.android.advertising.adcache.AdListener2;
import com.fentedex.foundation.android.advertising.adcache.BannerListener;
import com.fentedex.foundation.android.advertising.headerbidding.BannerBidCoordinator;

public class RubiconBannerAd
  implements AdListener2
{
  private final RubiconFastLaneLoader2 adLoaderWrapper;
  private final BannerAdListenerAdapter adListenerAdapter;
  
  public RubiconBannerAd(RubiconFastLaneLoader2 paramRubiconFastLaneLoader2, BannerAdListenerAdapter paramBannerAdListenerAdapter)
  {
    adLoaderWrapper = paramRubiconFastLaneLoader2;
    adListenerAdapter = paramBannerAdListenerAdapter;
  }
  
  /**
   * paramDouble becomes the adapter's bid lifespan in seconds; the scheduler and coordinator go
   * only to the adapter.
   */
  public static AdListener2 create(Activity paramActivity, ActionScheduler paramActionScheduler, BannerBidCoordinator paramBannerBidCoordinator, RFMAdRequest paramRFMAdRequest, double paramDouble)
  {
    RubiconFastLaneLoader2 localRubiconFastLaneLoader = new RubiconFastLaneLoader2(paramActivity, paramRFMAdRequest);
    BannerAdListenerAdapter localBannerAdListenerAdapter = new BannerAdListenerAdapter(paramActionScheduler, paramBannerBidCoordinator, paramRFMAdRequest, paramDouble);
    return new RubiconBannerAd(localRubiconFastLaneLoader, localBannerAdListenerAdapter);
  }
  
  @Override
  public void addListener(com.fentedex.foundation.advertising.provider.internal.AdListener2 paramAdExpansionListener)
  {
    // The listener is cast to AdExpansionListener, so passing one that does not implement it
    // throws ClassCastException here.
    adListenerAdapter.addListener((AdExpansionListener) paramAdExpansionListener);
  }
  
  @Override
  public void destroy() {}
  
  @Override
  public void handleReceivedAd(com.fentedex.foundation.android.advertising.mediation.cache.AdRequestListener paramBannerListener) {}
  
  @Override
  public String getSearchModifier()
  {
	  // Delegates to the loader, so the modifier comes from the request the loader was built with.
	  return this.adLoaderWrapper.getSearchModifier();
  }
  
  @Override
  public void start()
  {
    // The adapter passed here receives onAdReceived or onAdFailed, so listeners must be added
    // before start to observe the outcome.
    adLoaderWrapper.loadAd(adListenerAdapter);
  }
}
