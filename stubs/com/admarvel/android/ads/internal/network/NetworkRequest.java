// Stand-in for the AdMarvel SDK's internal NetworkRequest (the SDK needs its ad servers): only the members the project's
// HttpNetworkHandler reads.
package com.admarvel.android.ads.internal.network;

import java.util.Map;

public interface NetworkRequest {
    String getUrl();

    Map<String, String> getHeaders();

    /** The request body, or null for none. */
    String getBody();
}
