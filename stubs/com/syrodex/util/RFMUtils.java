// Stand-in for the Syrodex (Rubicon) SDK's RFMUtils (the SDK needs its ad servers): only the members this project calls.
package com.syrodex.util;

import android.content.Context;
import android.provider.Settings;

import org.apache.http.client.CookieStore;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

import java.net.URLDecoder;

public class RFMUtils {
    private static CookieStore cookieStore;
    private static HttpContext httpContext;

    /** The one cookie store shared by all ad requests. */
    public static synchronized CookieStore getCookieStoreInstance() {
        if (cookieStore == null) {
            cookieStore = new BasicCookieStore();
        }
        return cookieStore;
    }

    /** The one HTTP context shared by all ad requests. */
    public static synchronized HttpContext getHttpContextInstance() {
        if (httpContext == null) {
            httpContext = new BasicHttpContext();
        }
        return httpContext;
    }

    /** The device's ANDROID_ID, or null when there is none. */
    public static String fetchDeviceId(Context context) {
        if (context == null) {
            return null;
        }
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** URL-decodes the string as UTF-8; a string that cannot be decoded is returned unchanged. */
    public static String decodeUrl(String url) {
        if (url == null) {
            return null;
        }
        try {
            return URLDecoder.decode(url, "UTF-8");
        } catch (Exception e) {
            return url;
        }
    }
}
