// Stand-in for the Syrodex (Rubicon) SDK's RFMNativeAssets (not served by any registry): only what this project's SDK files use.
package com.syrodex.sdk;

import org.json.JSONObject;

/** Assets of a native ad. */
public class RFMNativeAssets {

    public static class Image {
        private final String url;
        private final String text;
        private final int width;
        private final int height;
        private final String type;
        private final JSONObject ext;

        /**
         * @param type image type, may be null
         * @param ext  extra data, may be null
         */
        public Image(String url, String text, int width, int height, String type, JSONObject ext) {
            this.url = url;
            this.text = text;
            this.width = width;
            this.height = height;
            this.type = type;
            this.ext = ext;
        }

        @Override
        public String toString() {
            return "Image[" + url + " " + width + "x" + height + "]";
        }
    }
}
