// Stand-in for the Syrodex (Rubicon) SDK's RFMNativeAssets (the SDK needs its ad servers): only what this project's SDK files use.
package com.syrodex.sdk;

import org.json.JSONObject;

/** Assets of a native ad. */
public class RFMNativeAssets {

    public static class Image {
        public Image(String url, String text, int width, int height, String type, JSONObject ext) {
        }
    }
}
