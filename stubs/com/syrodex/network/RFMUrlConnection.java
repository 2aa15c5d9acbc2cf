// Stand-in for the Syrodex (Rubicon) SDK's RFMUrlConnection (the SDK needs its ad servers): only the members this project calls.
package com.syrodex.network;

import android.util.Pair;

import com.syrodex.util.RFMLog;

import java.io.IOException;
import java.util.List;

/**
 * This stand-in makes no network traffic: every request fails with an IOException, which the ad
 * request task reports as its error message.
 */
public class RFMUrlConnection implements RFMNetworkConnector {
    public RFMUrlConnection(String userAgent) {
    }

    @Override
    public String getHttpResponseForURL(String url, HTTPMETHOD method, List<Pair<String, String>> params, String userAgent)
            throws IOException {
        RFMLog.i("RFMUrlConnection", "network", method + " " + url + " params=" + params + " not sent");
        throw new IOException("Network access is not available in the RFM stand-in");
    }

    @Override
    public void close() {
    }
}
