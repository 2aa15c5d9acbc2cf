/*
 * Callback for WebView initialization and request interception events keyed by a WebView hash,
 * plus two boolean queries that implementations answer.
 */
package com.fentedex.foundation.android.advertising.diagnostics;

import android.webkit.WebResourceResponse;

import java.util.Map;

public interface WebViewCallback {
    void onInitializing(int webViewHash, String packageName);

    void onIntercept(int webViewHash, String url, Map<String, String> headers, WebResourceResponse response, boolean success);

    boolean isEnabled();

    boolean isDetailed();
}
