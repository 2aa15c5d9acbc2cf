// Stand-in for the AdMarvel SDK's internal NetworkHandler (the SDK needs its ad servers): the interface the project's
// HttpNetworkHandler implements.
package com.admarvel.android.ads.internal.network;

public interface NetworkHandler {
    /** Returns the response body, or null on failure. */
    String postRequest(NetworkRequest request);
}
