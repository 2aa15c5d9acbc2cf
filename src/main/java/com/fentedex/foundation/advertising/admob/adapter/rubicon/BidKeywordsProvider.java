/*
 * Supplies the keyword pairs of an interstitial bid to the inherited bid helper via getKeywords.
 * InterstitialAdListenerAdapter builds one per received bid, passing a one-pair set.
 */
package com.fentedex.foundation.advertising.admob.adapter.rubicon;

import android.util.Pair;

import com.fentedex.foundation.advertising.mopub.AbstractMoPubInterstitialBidHelper;
import com.fentedex.foundation.util.logging.Logger;

import java.util.Collection;

class BidKeywordsProvider
  extends AbstractMoPubInterstitialBidHelper
{
  final InterstitialAdListenerAdapter adListenerAdapter;
  /**
   * Raw Collection, returned unchanged as the typed keyword collection by getKeywords.
   */
  final Collection bidKeywordPairs;
  
  BidKeywordsProvider(InterstitialAdListenerAdapter paramInterstitialAdListenerAdapter, Logger paramLogger, Collection paramCollection)
  {
    super(paramLogger);
    adListenerAdapter = paramInterstitialAdListenerAdapter;
    bidKeywordPairs = paramCollection;
  }
  
  @Override
  protected Collection<Pair<String, String>> getKeywords()
  {
    // Returns the same collection object it was given, so the caller sees exactly the pairs built
    // on bid receipt.
    return bidKeywordPairs;
  }
}
