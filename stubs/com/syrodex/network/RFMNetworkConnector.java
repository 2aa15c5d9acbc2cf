// Stand-in for the Syrodex (Rubicon) SDK's RFMNetworkConnector (the SDK needs its ad servers): only the members this project uses.
package com.syrodex.network;

import android.util.Pair;

import java.io.IOException;
import java.util.List;

public interface RFMNetworkConnector {

    enum HTTPMETHOD {
        POST
    }

    /** Sends the request and returns the response body. */
    String getHttpResponseForURL(String url, HTTPMETHOD method, List<Pair<String, String>> params, String userAgent)
            throws IOException;

    void close();
}
