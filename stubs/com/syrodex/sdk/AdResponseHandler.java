// Stand-in for the Syrodex (Rubicon) SDK's AdResponseHandler (the SDK needs its ad servers): only what this project's SDK files use.
package com.syrodex.sdk;

import java.util.List;
import java.util.Map;

/** Receives the result of an AdRequestTask. */
public interface AdResponseHandler {
    /**
     * @param response     the raw server response, or null/empty on failure
     * @param adResponses  the parsed ads, or null when not parsed
     * @param params       extra values about the request, such as "NWRESPTIME"
     * @param errorMessage why the request failed, or null
     */
    void processAdResponse(String response, List<AdResponse> adResponses, Map<String, String> params, long requestId,
                           String errorMessage);
}
