/*
 * Runs `HttpDownloader.resolve` against a JDK `HttpServer` on the loopback address and a free
 * port. The first test checks that a plain request returns the body, that a nonzero last-modified
 * time returns `null` on a 304, that tracing reports the connection when the Http log category is
 * on, and that a malformed URL fails with `FoundationException`. The second test holds the reply
 * past the read timeout and expects the `SocketTimeoutException` wrapped in `FoundationException`.
 * Each server is stopped in `finally` so its port and threads are released.
 */
package com.fentedex.foundation.android.downloader;

import com.fentedex.foundation.android.advertising.diagnostics.DiagnosticsHook;
import com.fentedex.foundation.android.advertising.diagnostics.LogCategory;
import com.fentedex.foundation.android.advertising.diagnostics.logging.AdLogger;
import com.fentedex.foundation.core.FoundationException;
import com.rennovio.mirror.AppTestRunner;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(AppTestRunner.class)
public class HttpDownloaderTest {
    @Test
    public void downloadsTheBodyAndGivesNullWhenNotModified() throws Exception {
        // Port 0 asks the system for a free port, and a backlog of 0 uses the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/settings.xml", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                // The handler answers 304 whenever the header is present, whatever its date, so
                // the asserts show which calls send it.
                if (exchange.getRequestHeaders().getFirst("If-Modified-Since") != null) {
                    // A length of -1 sends the 304 with no body.
                    exchange.sendResponseHeaders(304, -1);
                } else {
                    byte[] body = "<Segments version=\"1\"/>".getBytes("UTF-8");
                    exchange.sendResponseHeaders(200, body.length);
                    exchange.getResponseBody().write(body);
                }
                exchange.close();
            }
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/settings.xml";
            HttpDownloader downloader = new HttpDownloader();
            // A last-modified time of 0 sends no `If-Modified-Since`, so the full body comes back.
            assertEquals("<Segments version=\"1\"/>", downloader.resolve(url, 5000, 0));
            // 1500000000000 ms since the epoch is a nonzero time, so the header is sent and the
            // 304 turns into `null`.
            assertNull(downloader.resolve(url, 5000, 1500000000000L));

            // The woven tracing aspects report the connection once the Http category is on.
            final List<String> traced = new ArrayList<>();
            DiagnosticsHook.setActiveLogger(new AdLogger() {
                @Override
                public void log(String tag, LogCategory category, String message, int depth) {
                    traced.add(message);
                }
            });
            DiagnosticsHook.setEnabledCategories(Collections.singletonList(LogCategory.Http));
            downloader.resolve(url, 5000, 0);
            // Turning the categories back off keeps the tracing from reaching later downloads.
            DiagnosticsHook.setEnabledCategories(Collections.<LogCategory>emptyList());
            // The full list is passed as the failure message so an unexpected trace is visible.
            assertTrue(traced.toString(), traced.get(0).endsWith("opened: " + url));
            try {
                // "no url" cannot be parsed as a URL, so `resolve` must throw.
                downloader.resolve("no url", 5000, 0);
                fail();
            } catch (FoundationException expected) {
            }
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aServerThatStallsItsReplyEndsTheDownloadAtTheTimeout() throws Exception {
        final CountDownLatch release = new CountDownLatch(1);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/settings.xml", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    // The handler waits up to 3 s, well past the 500 ms timeout, and `countDown`
                    // in `finally` lets it return early so the server can stop.
                    release.await(3, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                }
                exchange.close();
            }
        });
        server.start();
        try {
            new HttpDownloader().resolve("http://127.0.0.1:" + server.getAddress().getPort() + "/settings.xml", 500, 0);
            fail();
        } catch (FoundationException expected) {
            // The timeout must surface as the cause, not as the top-level exception.
            assertTrue(expected.getCause() instanceof SocketTimeoutException);
        } finally {
            release.countDown();
            server.stop(0);
        }
    }
}
