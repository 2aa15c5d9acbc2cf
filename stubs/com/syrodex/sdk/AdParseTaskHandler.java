// Stand-in for the Syrodex (Rubicon) SDK's AdParseTaskHandler (the SDK needs its ad servers): only what this project's SDK files use.
package com.syrodex.sdk;

import java.util.List;

/** Receives the result of an AdParseAsyncTask. */
public interface AdParseTaskHandler {
    /**
     * @param result       the parsed ads, or null when parsing failed
     * @param errorMessage why parsing failed, or null
     */
    void onParseComplete(long requestId, String json, List<AdResponse> result, String errorMessage);
}
