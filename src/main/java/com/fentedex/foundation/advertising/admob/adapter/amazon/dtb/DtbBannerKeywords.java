/*
 * Supplies MoPub targeting keywords for an Amazon DTB banner bid by parsing the keywords carried
 * in the bid response; the shared MoPub banner bid handling lives in the base class.
 */
package com.fentedex.foundation.advertising.admob.adapter.amazon.dtb;

import android.util.Pair;

import com.amazon.device.ads.DTBAdResponse;
import com.fentedex.foundation.advertising.mopub.AbstractMoPubBannerBidHelper;
import com.fentedex.foundation.util.logging.Logger;

import java.util.Collection;

/**
 * Keywords for Amazon DTB bidding impressions (banner items).
 */
class DtbBannerKeywords extends AbstractMoPubBannerBidHelper
{

	final AmazonDtbBannerListener listener;
	final DTBAdResponse dtbAdResponse;


	 DtbBannerKeywords(AmazonDtbBannerListener l, Logger log, DTBAdResponse response ) {
		super( log);
		this.listener = l;
		this.dtbAdResponse = response;
	}

	@Override
	protected Collection<Pair<String,String>> getKeywords() {
		// Parsed from the stored response on every call; parseKeywords is the inherited converter
		// into name/value pairs.
		return parseKeywords( dtbAdResponse.getMoPubKeywords() );
	}
}
