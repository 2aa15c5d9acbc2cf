package com.fentedex.foundation.android.downloader;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
