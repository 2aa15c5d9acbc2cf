/*
 * Receives FastLane prefetch callbacks for an interstitial request and converts a successful
 * response into an interstitial bid registration. The first map entry becomes one keyword pair,
 * which is registered with the coordinator through a BidKeywordsProvider and an
 * InterstitialAdFactory that reads this adapter's package fields later. Failure is reported even
 * after a bid, since the prefetch delivers no ad, and every failure message is prefixed with "HBT:
 * ".
 */
package com.fentedex.foundation.advertising.admob.adapter.rubicon;

import android.util.Pair;

import com.syrodex.sdk.RFMAdRequest;
import com.syrodex.sdk.RFMFastLane;
import com.fentedex.foundation.advertising.ActionScheduler;
import com.fentedex.foundation.advertising.provider.InterstitialAdListenerBase;
import com.fentedex.foundation.android.advertising.headerbidding.InterstitialBidCoordinator;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

class InterstitialAdListenerAdapter
  extends InterstitialAdListenerBase
  implements RFMFastLane.RFMFastLaneAdListener
{
  private static final Logger log = LoggerFactory.getLogger("RubiconFastlaneInterstitialAdListenerAdapter");
  /**
   * Package-visible so InterstitialAdFactory can build the ad controller from the same scheduler,
   * coordinator and request.
   */
  final ActionScheduler adExecutionContext;
  /**
   * Passed unchanged to registerInterstitialBid as the bid's lifespan.
   */
  private final double bidLifespanSeconds;
  final InterstitialBidCoordinator bidCoordinator;
  final RFMAdRequest rfmAdRequest;
  
  public InterstitialAdListenerAdapter(ActionScheduler paramActionScheduler, InterstitialBidCoordinator paramInterstitialBidCoordinator, RFMAdRequest paramRFMAdRequest, double paramDouble)
  {
    rfmAdRequest = paramRFMAdRequest;
    bidLifespanSeconds = paramDouble;
    adExecutionContext = paramActionScheduler;
    bidCoordinator = paramInterstitialBidCoordinator;
  }
  
  @Override
  public void onAdFailed(String paramString)
  {
    onAdFailure("HBT: " + paramString);
  }
  
  @Override
  public void onAdReceived(Map<String, String> paramMap)
  {
    // A null or empty map registers nothing and is reported as a failure.
    if ((paramMap == null) || (paramMap.size() <= 0))
    {
      onAdFailure("HBT: Did not get expected bid data in successful ad response call!");
      return;
    }
    // Only the first entry from the map's iterator is kept; for example {"k": "v"} yields the
    // single pair ("k", "v").
    Map.Entry entry = (Map.Entry)paramMap.entrySet().iterator().next();
    Set set = Collections.singleton(Pair.create(entry.getKey(), entry.getValue()));
    // Unlike the banner path, no ad size is sent; the bid is keyed only by the name "rubicon".
    bidCoordinator.registerInterstitialBid("rubicon", new BidKeywordsProvider(this, log, set), new InterstitialAdFactory(this), bidLifespanSeconds);
    // Only the bid is used; this request itself never delivers an ad.
    onAdFailure("HBT: No ad expected (bid received).");
  }
}
