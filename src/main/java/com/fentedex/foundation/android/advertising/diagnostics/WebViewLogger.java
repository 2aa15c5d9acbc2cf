/*
 * Implements WebViewCallback by formatting WebView events and writing them, tagged with the
 * constructor's tag, to DiagnosticsHook.activeLogger as WebViewStart or WebViewIntercept entries.
 * Both flags are read straight from DiagnosticsHook.
 */
package com.fentedex.foundation.android.advertising.diagnostics;

import android.os.Build;
import android.webkit.WebResourceResponse;

import com.fentedex.foundation.util.StringUtils;

import java.util.Map;

final class WebViewLogger implements WebViewCallback {
    final String tag;

    WebViewLogger(String tag) {
        this.tag = tag;
    }

    @Override
    public void onInitializing(int webViewHash, String packageName) {
        String message = StringUtils.format("WebView (%d): initializing : %s", webViewHash, packageName);
        DiagnosticsHook.activeLogger.log(tag, LogCategory.WebViewStart, message, 1);
    }

    @Override
    public void onIntercept(int webViewHash, String url, Map<String, String> reqHeaders, WebResourceResponse response, boolean success) {
        Map<String, String> respHeaders = null;
        String state;
        // A failed call is reported as "exception" whatever the response; a null response is
        // reported as "no intercept".
        if (!success) {
            state = "exception";
        } else if (response==null) {
            state = "no intercept";
        } else {
            state = "intercepted";
            // Response headers and the status code need API 21. On older devices the state stays
            // "intercepted" and ResponseHeaders prints null. Example: status 200 gives
            // "intercepted - 200".
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
                respHeaders = response.getResponseHeaders();
                state += " - "+response.getStatusCode();
            }
        }
        String message = StringUtils.format("WebView (%d): %s : %s : RequestHeaders = %s : ResponseHeaders = %s", webViewHash, state, url, reqHeaders, respHeaders);
        DiagnosticsHook.activeLogger.log(tag, LogCategory.WebViewIntercept, message, 1);
    }

    @Override
    public boolean isEnabled() {
        return DiagnosticsHook.enabled;
    }

    @Override
    public boolean isDetailed() {
        return DiagnosticsHook.detailed;
    }
}
