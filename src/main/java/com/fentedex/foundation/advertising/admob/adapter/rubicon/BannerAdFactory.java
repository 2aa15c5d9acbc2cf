/*
 * Builds the banner ad behind a Rubicon header-bidding bid. BannerAdListenerAdapter hands an
 * instance to registerBidInfo, and a later activate call passes that adapter's scheduler, bid
 * coordinator and request to RubiconBannerAdController.create.
 */
package com.fentedex.foundation.advertising.admob.adapter.rubicon;

import android.app.Activity;

import com.fentedex.foundation.advertising.rubicon.RubiconBannerAdController;
import com.fentedex.foundation.android.advertising.adcache.AdListener2;
import com.fentedex.foundation.android.advertising.headerbidding.AdRequestFactory;

class BannerAdFactory
  implements AdRequestFactory
{
  /**
   * The adapter's fields are read on every activate call rather than copied here, so this factory
   * reflects whatever adapter created it.
   */
  final BannerAdListenerAdapter adListenerAdapter;
  
  BannerAdFactory(BannerAdListenerAdapter paramBannerAdListenerAdapter)
  {
    adListenerAdapter = paramBannerAdListenerAdapter;
  }
  
  @Override
  public AdListener2 activate(Activity paramActivity, String paramString)
  {
    // The String argument is ignored; the literal true is passed through to the controller as
    // given.
    return RubiconBannerAdController.create(paramActivity, adListenerAdapter.adExecutionContext, adListenerAdapter.bidCoordinator, adListenerAdapter.rfmAdRequest, true);
  }
}
