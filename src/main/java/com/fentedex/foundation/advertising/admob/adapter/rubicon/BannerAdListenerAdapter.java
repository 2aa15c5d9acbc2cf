/*
 * Receives FastLane prefetch callbacks for a banner request and turns a successful response into a
 * bid registration instead of a shown ad. On receipt, the first map entry becomes a single keyword
 * pair, which is registered with the bid coordinator along with a keyword request and a
 * BannerAdFactory that later reads this adapter's package fields. Failure is then reported anyway,
 * because the prefetch only yields bid data. Every failure message gets an "HBT: " prefix.
 */
package com.fentedex.foundation.advertising.admob.adapter.rubicon;

import android.util.Pair;

import com.syrodex.sdk.RFMAdRequest;
import com.syrodex.sdk.RFMFastLane;
import com.fentedex.foundation.advertising.ActionScheduler;
import com.fentedex.foundation.advertising.provider.ExpandableAdListenerBase;
import com.fentedex.foundation.android.advertising.headerbidding.BannerBidCoordinator;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;
import com.fentedex.foundation.layout.Size;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

class BannerAdListenerAdapter
  extends ExpandableAdListenerBase
  implements RFMFastLane.RFMFastLaneAdListener
{
  /**
   * Shared by all banner adapters and passed into each BidKeywordsAdRequest built on receipt.
   */
  private static final Logger log = LoggerFactory.getLogger("RubiconFastlaneBannerAdListenerAdapter");
  /**
   * Package-visible so BannerAdFactory can reuse the scheduler, coordinator and request when the
   * bid is activated.
   */
  final ActionScheduler adExecutionContext;
  /**
   * Passed unchanged to registerBidInfo as the lifespan of the registered bid.
   */
  private final double bidLifespanSeconds;
  final BannerBidCoordinator bidCoordinator;
  final RFMAdRequest rfmAdRequest;
  
  public BannerAdListenerAdapter(ActionScheduler paramActionScheduler, BannerBidCoordinator paramBannerBidCoordinator, RFMAdRequest paramRFMAdRequest, double paramDouble)
  {
    rfmAdRequest = paramRFMAdRequest;
    bidLifespanSeconds = paramDouble;
    adExecutionContext = paramActionScheduler;
    bidCoordinator = paramBannerBidCoordinator;
  }
  
  @Override
  public void onAdFailed(String paramString)
  {
    onAdFailure("HBT: " + paramString);
  }
  
  @Override
  public void onAdReceived(Map<String, String> paramMap)
  {
    // A null or empty map registers no bid and only reports failure, so callers see the same
    // outcome as a failed prefetch.
    if ((paramMap == null) || (paramMap.size() <= 0))
    {
      onAdFailure("HBT: Did not get expected bid data in successful ad response call!");
      return;
    }
    // Only the first entry the map's iterator yields is used, and any further entries are dropped;
    // for example {"k": "v"} becomes the one pair ("k", "v").
    Map.Entry entry = (Map.Entry)paramMap.entrySet().iterator().next();
    Set set = Collections.singleton(Pair.create(entry.getKey(), entry.getValue()));
    // The bid is keyed as "rubicon", with the request's width and height each passed through
    // Size.round.
    bidCoordinator.registerBidInfo("rubicon", Size.round(rfmAdRequest.getRFMAdWidth()), Size.round(rfmAdRequest.getRFMAdHeight()), new BidKeywordsAdRequest(this, log, set), new BannerAdFactory(this), bidLifespanSeconds);
    // Only the bid is used; this request itself never delivers an ad.
    onAdFailure("HBT: No ad expected (bid received).");
  }
}
