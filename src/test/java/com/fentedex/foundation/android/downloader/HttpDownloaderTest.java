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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(AppTestRunner.class)
public class HttpDownloaderTest {
    @Test
    public void downloadsTheBodyAndGivesNullWhenNotModified() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/settings.xml", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                if (exchange.getRequestHeaders().getFirst("If-Modified-Since") != null) {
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
            assertEquals("<Segments version=\"1\"/>", downloader.resolve(url, 5000, 0));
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
            DiagnosticsHook.setEnabledCategories(Collections.<LogCategory>emptyList());
            assertTrue(traced.toString(), traced.get(0).endsWith("opened: " + url));
            try {
                downloader.resolve("no url", 5000, 0);
                fail();
            } catch (FoundationException expected) {
            }
        } finally {
            server.stop(0);
        }
    }
}
