/*
 * Static hooks that woven tracing code calls to log HTTP connections, stream traffic and WebView
 * activity to the current ad logger. setEnabledCategories decides which is-enabled checks answer
 * true, and setActiveLogger picks where entries go. Both publish through volatile fields, so hooks
 * running on other threads see the change. URL connection streams are wrapped so their bytes are
 * counted and the total is reported on close. WebView clients are wrapped so that page starts and
 * request interceptions are reported while each overridden callback still reaches the app's
 * client.
 */
package com.fentedex.foundation.android.advertising.diagnostics;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fentedex.foundation.android.advertising.diagnostics.logging.AdLogger;
import com.fentedex.foundation.android.advertising.diagnostics.logging.NullAdLogger;
import com.fentedex.foundation.util.StringUtils;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;

import java.io.FilterInputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Entry point of the woven HTTP and WebView tracing aspects. Each hook is on only while its log
 * category is enabled by the ad logger's filters; entries go to the active ad logger.
 */
public final class DiagnosticsHook {
    private static final Logger log = LoggerFactory.getLogger("DiagnosticsHook");
    private static final String TAG = "DiagnosticsHook";

    /**
     * Starts as a NullAdLogger, so hooks that fire before setActiveLogger still have a logger to
     * call.
     */
    public static volatile AdLogger activeLogger = new NullAdLogger();
    /** True while any category is enabled. */
    public static volatile boolean enabled;
    /** True while WebView requests are traced in detail. */
    public static volatile boolean detailed;
    /**
     * Replaced as a whole by setEnabledCategories rather than changed in place, so a hook reading
     * it on another thread sees either the old set or the new one, never a half-filled one.
     */
    private static volatile Set<LogCategory> enabledCategories = EnumSet.noneOf(LogCategory.class);

    private DiagnosticsHook() {
    }

    public static void setActiveLogger(AdLogger logger) {
        activeLogger = logger;
    }

    /**
     * Builds the new set before publishing it and the two flags derived from it. An empty list
     * turns every hook off, and [Http, WebViewIntercept] gives enabled and detailed both true.
     */
    public static void setEnabledCategories(List<LogCategory> categories) {
        Set<LogCategory> set = EnumSet.noneOf(LogCategory.class);
        set.addAll(categories);
        enabledCategories = set;
        enabled = !set.isEmpty();
        detailed = set.contains(LogCategory.WebViewIntercept);
    }

    private static boolean isEnabled(LogCategory category) {
        return enabledCategories.contains(category);
    }

    /**
     * All six HTTP checks read the same Http category, so they switch on and off together. The
     * WebView load and client checks follow WebViewStart and WebViewIntercept instead.
     */
    public static boolean isUriResolveHookEnabled() {
        return isEnabled(LogCategory.Http);
    }

    public static boolean isUrlOpenConnectionHookEnabled() {
        return isEnabled(LogCategory.Http);
    }

    public static boolean isInputStreamHookEnabled() {
        return isEnabled(LogCategory.Http);
    }

    public static boolean isOutputStreamHookEnabled() {
        return isEnabled(LogCategory.Http);
    }

    public static boolean isConnectHookEnabled() {
        return isEnabled(LogCategory.Http);
    }

    public static boolean isHeaderFieldsHookEnabled() {
        return isEnabled(LogCategory.Http);
    }

    public static boolean isWebViewLoadHookEnabled() {
        return isEnabled(LogCategory.WebViewStart);
    }

    public static boolean isWebViewClientHookEnabled() {
        return isEnabled(LogCategory.WebViewIntercept);
    }

    /** A failure inside a hook; it never reaches the traced code. */
    public static void onError(Exception e) {
        // Goes to this class's own logger, not to activeLogger, and nothing is thrown back to the
        // caller.
        log.error("Diagnostics hook failed", e);
    }

    public static void onUriResolveFailed(String uri, Exception e) {
        activeLogger.log(TAG, LogCategory.Http, StringUtils.format("URI resolve failed: %s : %s", uri, e), 1);
    }

    public static void onUrlConnectionOpened(URLConnection connection, String url) {
        // The connection's hashCode tags every entry about it, so its open, connect, response and
        // stream-close lines can be matched up in the log.
        activeLogger.log(TAG, LogCategory.Http, StringUtils.format("Connection (%d) opened: %s", connection.hashCode(), url), 1);
    }

    public static InputStream wrapInputStream(InputStream stream, URLConnection connection) {
        // The byte count is only reported when the wrapper is closed, so a stream that is never
        // closed produces no traffic entry.
        return new CountingInputStream(stream, connection);
    }

    public static OutputStream wrapOutputStream(OutputStream stream, URLConnection connection) {
        return new CountingOutputStream(stream, connection);
    }

    public static void onRequestProperties(URLConnection connection, Map<String, List<String>> properties) {
        activeLogger.log(TAG, LogCategory.Http, StringUtils.format("Connection (%d) connect: %s : RequestProperties = %s", connection.hashCode(), connection.getURL(), properties), 1);
    }

    public static void onResponseHeaders(URLConnection connection, Map<String, List<String>> headers) {
        activeLogger.log(TAG, LogCategory.Http, StringUtils.format("Connection (%d) response: %s : Headers = %s", connection.hashCode(), connection.getURL(), headers), 1);
    }

    public static void onWebViewLoad(int webViewHash, String url, String data) {
        // A null data argument is reported as 0 chars, the same as empty data.
        String message = StringUtils.format("WebView (%d): load : %s : %d chars of data", webViewHash, url, data == null ? 0 : data.length());
        activeLogger.log(TAG, LogCategory.WebViewStart, message, 1);
    }

    public static WebViewClient wrapWebViewClient(WebViewClient client) {
        // Each call makes a new wrapper with its own WebViewLogger under this class's tag.
        return new TracingWebViewClient(client, new WebViewLogger(TAG));
    }

    private static void onStreamClosed(String direction, URLConnection connection, long bytes) {
        activeLogger.log(TAG, LogCategory.Http, StringUtils.format("Connection (%d) %s %d bytes: %s", connection.hashCode(), direction, bytes, connection.getURL()), 1);
    }

    /** Counts the bytes read and reports them when the stream is closed. */
    private static final class CountingInputStream extends FilterInputStream {
        private final URLConnection connection;
        private long count;
        private boolean closed;

        CountingInputStream(InputStream in, URLConnection connection) {
            super(in);
            this.connection = connection;
        }

        @Override
        public int read() throws IOException {
            int b = super.read();
            // A result of -1 marks the end of the stream and is not counted.
            if (b >= 0) count++;
            return b;
        }

        @Override
        public int read(byte[] buffer, int offset, int length) throws IOException {
            int n = super.read(buffer, offset, length);
            // A bulk read that returns 0 or -1 adds nothing. Reading 512 bytes, then 200 bytes,
            // then reaching the end leaves the count at 712.
            if (n > 0) count += n;
            return n;
        }

        @Override
        public void close() throws IOException {
            // The underlying stream is closed first. If that throws, no report is made and closed
            // stays false, so a later close can still report. The flag keeps repeated closes from
            // logging twice.
            super.close();
            if (!closed) {
                closed = true;
                onStreamClosed("received", connection, count);
            }
        }
    }

    /** Counts the bytes written and reports them when the stream is closed. */
    private static final class CountingOutputStream extends FilterOutputStream {
        private final URLConnection connection;
        private long count;
        private boolean closed;

        CountingOutputStream(OutputStream out, URLConnection connection) {
            super(out);
            this.connection = connection;
        }

        @Override
        public void write(int b) throws IOException {
            // The byte is written before it is counted, so a write that throws is not counted.
            out.write(b);
            count++;
        }

        @Override
        public void write(byte[] buffer, int offset, int length) throws IOException {
            // Writes to out directly. FilterOutputStream's own bulk write calls write(int) for
            // each byte, which here would count each byte and then count += length would count
            // them all again. Writing 10 bytes this way and then one byte with write(int) reports
            // 11 sent.
            out.write(buffer, offset, length);
            count += length;
        }

        @Override
        public void close() throws IOException {
            // FilterOutputStream.close flushes and closes out before the one-time report. As with
            // the input stream, a failing close skips the report.
            super.close();
            if (!closed) {
                closed = true;
                onStreamClosed("sent", connection, count);
            }
        }
    }

    /** Passes every callback to the app's client and reports page starts and request interceptions. */
    private static final class TracingWebViewClient extends WebViewClient {
        private final WebViewClient client;
        private final WebViewCallback callback;

        TracingWebViewClient(WebViewClient client, WebViewCallback callback) {
            this.client = client;
            this.callback = callback;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return client.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return client.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The page start is reported before the app's client sees it.
            if (callback.isEnabled()) {
                callback.onInitializing(view.hashCode(), view.getContext().getPackageName());
            }
            client.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            client.onPageFinished(view, url);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            client.onLoadResource(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            client.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            WebResourceResponse response = null;
            boolean success = false;
            // The report sits in finally, so it runs even when the app's client throws. In that
            // case success stays false and response stays null, and the exception still propagates
            // after the report.
            try {
                response = client.shouldInterceptRequest(view, request);
                success = true;
                return response;
            } finally {
                if (callback.isDetailed()) {
                    // The request's URL and headers are only read when detailed tracing is on.
                    callback.onIntercept(view.hashCode(), request.getUrl().toString(), request.getRequestHeaders(), response, success);
                }
            }
        }
    }
}
