package com.fentedex.foundation.android.market;

import android.net.Uri;
import android.util.Pair;

import java.util.Iterator;

/**
 * Builder for the Uri to send to the market.
 */
public class ReferrerUriBuilder {

    /**
     * Build a market intent uri from the given url and reference parts.
     *
     * @param base            the url to navigate to - should include the package name
     * @param referrerParts   the pairs of referrer IDs
     * @return a uri to give to the intent builder
     */
    public static Uri buildReferrerUri(
            String base,
            Iterable<Pair<String, String>> referrerParts) {
        // base:  a uri that points to the market link
        Uri.Builder builder = Uri.parse(base).buildUpon();
        // referrer:  a string encoding the referral key/value pairs
        StringBuilder sb = new StringBuilder();
        for (Iterator<Pair<String, String>> i = referrerParts.iterator(); i.hasNext();) {
            Pair<String, String> pair = i.next();
            // Pairs are joined unencoded, then the whole string is encoded once as the referrer
            // value. For example, (utm_source,a),(utm_campaign,b) becomes
            // referrer=utm_source%3Da%26utm_campaign%3Db. An empty iterable gives an empty
            // referrer.
            sb.append(pair.first).append("=").append(pair.second);
            if (i.hasNext()) sb.append("&");
        }

        builder.appendQueryParameter("referrer", sb.toString());
        return builder.build();
    }

}
