/*
 * Tests the SDK's POST handler against an HttpServer bound to the loopback address on a port the
 * system picks. The /ad endpoint records the request body and the X-Partner header and answers
 * with a small XML body; /missing answers 404 with no body. The first test turns on the Http
 * diagnostics category with a logger that collects messages, then checks the response text, the
 * bytes the server received and the order of the trace lines. The second test checks that a
 * non-200 status gives an empty string and an unreachable server gives null. Teardown stops the
 * server and resets the static diagnostics hook.
 */
package com.admarvel.android.ads.internal.network;

import com.fentedex.foundation.android.advertising.diagnostics.DiagnosticsHook;
import com.fentedex.foundation.android.advertising.diagnostics.LogCategory;
import com.fentedex.foundation.android.advertising.diagnostics.logging.NullAdLogger;
import com.rennovio.mirror.AppTestRunner;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The AdMarvel SDK's POST handler against a server on this machine, with the HTTP tracing hooks on.
 */
@RunWith(AppTestRunner.class)
public class HttpNetworkHandlerTest {
    private HttpServer server;
    private byte[] receivedBody;
    private String receivedHeader;
    private final List<String> traced = new ArrayList<>();

    @Before
    public void startServer() throws IOException {
        // Port 0 asks the system for a free port, which url() reads back; a backlog of 0 means the
        // system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/ad", (HttpExchange exchange) -> {
            receivedBody = readAll(exchange.getRequestBody());
            receivedHeader = exchange.getRequestHeaders().getFirst("X-Partner");
            byte[] answer = "<ad id=\"7\"/>".getBytes("UTF-8");
            exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
            // A fixed length equal to the bytes written next lets the client read the body up to
            // its end.
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.createContext("/missing", (HttpExchange exchange) -> {
            // A length of -1 sends the status with no response body.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
        // The hook is static, so the collecting logger and the enabled category would otherwise
        // carry into later tests.
        DiagnosticsHook.setEnabledCategories(Collections.<LogCategory>emptyList());
        DiagnosticsHook.setActiveLogger(new NullAdLogger());
    }

    @Test
    public void postsTheBodyAndHeadersAndTracesTheConnection() {
        DiagnosticsHook.setActiveLogger((tag, category, message, depth) -> traced.add(message));
        DiagnosticsHook.setEnabledCategories(Arrays.asList(LogCategory.Http));
        // The non-ASCII letters make the byte count larger than the character count, so the trace
        // check really counts bytes.
        String body = "partner=größe&site=1";

        String response = new HttpNetworkHandler().postRequest(request(url("/ad"), body));

        assertEquals("<ad id=\"7\"/>", response);
        // Both sides use the platform default encoding of the body, so the comparison holds
        // whatever that encoding is.
        assertArrayEquals(body.getBytes(), receivedBody);
        assertEquals("p1", receivedHeader);
        assertTrue(traced.toString(), traced.get(0).endsWith("opened: " + url("/ad")));
        // The body is counted in bytes when the stream is closed.
        assertTrue(traced.toString(), traced.get(1).contains("sent " + body.getBytes().length + " bytes"));
    }

    @Test
    public void otherStatusGivesEmptyTextAndAFailedConnectionGivesNull() {
        assertEquals("", new HttpNetworkHandler().postRequest(request(url("/missing"), null)));
        String closed = url("/ad");
        // Stopping the server before the second request makes the connection fail, which the
        // handler reports as null rather than as an empty string.
        server.stop(0);
        assertNull(new HttpNetworkHandler().postRequest(request(closed, "x")));
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private static NetworkRequest request(final String url, final String body) {
        final Map<String, String> headers = new HashMap<>();
        headers.put("X-Partner", "p1");
        return new NetworkRequest() {
            @Override
            public String getUrl() {
                return url;
            }

            @Override
            public Map<String, String> getHeaders() {
                return headers;
            }

            @Override
            public String getBody() {
                return body;
            }
        };
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        // The loop ends when read returns -1 at end of stream.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
