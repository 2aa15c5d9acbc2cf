/*
 * Hands a keyword-pair collection chosen at construction to the MoPub banner bid helper, which
 * reads it back through getKeywords.
 */
package com.fentedex.foundation.advertising.admob.adapter.rubicon;

import android.util.Pair;

import com.fentedex.foundation.advertising.mopub.AbstractMoPubBannerBidHelper;
import com.fentedex.foundation.util.logging.Logger;

import java.util.Collection;

/**
 * Supplies the bid keyword pairs to the MoPub banner bid helper.
 * <br/>
 */
class BidKeywordsAdRequest extends AbstractMoPubBannerBidHelper {
	final BannerAdListenerAdapter adapter;
	final Collection bidKeywordPairs;

	BidKeywordsAdRequest(BannerAdListenerAdapter adapter, Logger log, Collection keywordPairs) {
		super(log);
		this.adapter = adapter;
		this.bidKeywordPairs = keywordPairs;
	}

	@Override
	protected Collection<Pair<String, String>> getKeywords() {
		// The field is a raw Collection, so the String-pair element type is not checked here; the
		// caller must pass only Pair<String, String> entries.
		return bidKeywordPairs;
	}
}
