// Stand-in for the Syrodex (Rubicon) SDK's FetchURLTask (the SDK needs its ad servers): only the members this project calls.
package com.syrodex.util;

import java.util.Map;

/**
 * Fires a tracking URL. This stand-in sends nothing over the network; it only logs the URL.
 */
public class FetchURLTask implements Runnable {
    private final String url;
    private final String userAgent;
    private final Map<String, String> headers;

    /**
     * @param userAgent user agent for the request, may be null
     * @param headers   extra request headers, may be null
     */
    public FetchURLTask(String url, String userAgent, Map<String, String> headers) {
        this.url = url;
        this.userAgent = userAgent;
        this.headers = headers;
    }

    @Override
    public void run() {
        RFMLog.i("FetchURLTask", "adTracking", "tracker not sent (no network in stand-in): " + url
                + (userAgent == null ? "" : " userAgent=" + userAgent)
                + (headers == null ? "" : " headers=" + headers));
    }
}
