/*
 * Builds the interstitial ad behind a Rubicon bid. InterstitialAdListenerAdapter hands an instance
 * to registerInterstitialBid, and activate later creates a RubiconAdController from that adapter's
 * scheduler, coordinator and request.
 */
package com.fentedex.foundation.advertising.admob.adapter.rubicon;

import android.app.Activity;

import com.fentedex.foundation.advertising.rubicon.RubiconAdController;
import com.fentedex.foundation.android.advertising.adcache.InterstitialAd;
import com.fentedex.foundation.android.advertising.headerbidding.AdRequestFactory;

class InterstitialAdFactory
  implements AdRequestFactory
{
  /**
   * Read on each activate call, so the factory always uses the adapter that registered the bid.
   */
  final InterstitialAdListenerAdapter adListenerAdapter;
  
  InterstitialAdFactory(InterstitialAdListenerAdapter paramInterstitialAdListenerAdapter)
  {
    adListenerAdapter = paramInterstitialAdListenerAdapter;
  }
  
  @Override
  public InterstitialAd activate(Activity paramActivity, String paramString)
  {
    // The String argument is not used; the literal true is passed through unchanged.
    return RubiconAdController.create(paramActivity, adListenerAdapter.adExecutionContext, adListenerAdapter.bidCoordinator, adListenerAdapter.rfmAdRequest, true);
  }
}
