/*
 * Serves fixed responses from an HttpServer bound to the loopback address, so download,
 * filter-list and feedback tests run against known bytes. handle chooses a response by the request
 * path alone: the page links the MP4 and the HLS playlist, and the playlist names its two segments
 * relative to /v/. Tests steer the second segment through segmentGate and secondSegmentFails, and
 * read back listRequests and feedbackBody, which handler threads write; volatile makes those
 * writes visible to the test thread. Construct it with port 0 to get a free port, build URLs from
 * base, and call stop when done.
 */
package com.cytato.hdvideodownloadermp4.download;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Test server on 127.0.0.1: a page, an MP4 file, an HLS playlist with two segments and the
 * feedback endpoint; never the internet.
 */
public class LocalMediaServer {
    /**
     * Each payload is one byte value repeated, so a test can tell which response ended up in a
     * file: MP4 is 49152 bytes, SEG0 3000 and SEG1 2000, so the two segments joined are 5000
     * bytes.
     */
    public static final byte[] MP4 = filled(48 * 1024, 'M');
    public static final byte[] SEG0 = filled(3000, 'A');
    public static final byte[] SEG1 = filled(2000, 'B');

    public final HttpServer server;
    /**
     * Scheme, loopback host and the port actually bound, with no trailing slash; paths are
     * appended to it, as in base + "/easylist.txt".
     */
    public final String base;
    /** When set, the second segment waits for it before answering. */
    public volatile CountDownLatch segmentGate;
    /** When set, the second segment answers with a server error. */
    public volatile boolean secondSegmentFails;
    /**
     * Last request body posted to /api/feedbackurl, decoded as UTF-8; null until the first such
     * request.
     */
    public volatile String feedbackBody;
    /**
     * Counts /easylist.txt requests of any method, HEAD included, because the count goes up before
     * the method is checked.
     */
    public volatile int listRequests;
    /** A filter list: an exception before the blocking rule, and lines the parser skips. */
    public static final String LIST = "[Adblock Plus 2.0]\n! test list\n127.0.0.1##.ad\n@@/banner/ok^\n/banner/*.js|$script,domain=127.0.0.1|~m.127.0.0.1\n";
    public static final String LIST_DATE = "Sat, 12 Dec 2026 10:00:00 GMT";

    public LocalMediaServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByAddress(new byte[]{127, 0, 0, 1}), port), 0);
        // A cached pool gives each exchange its own thread, so a seg1 request parked on
        // segmentGate does not hold up requests for other paths.
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::handle);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * Returns n copies of c narrowed to one byte, so 'M' fills the array with 0x4D.
     */
    private static byte[] filled(int n, char c) {
        byte[] b = new byte[n];
        Arrays.fill(b, (byte) c);
        return b;
    }

    /**
     * Matches the exact path (getPath leaves out any query string) to pick a content type and
     * body, then answers HEAD with headers only and other methods with the full body. Unknown
     * paths and a failing second segment get a status with no body and return early.
     */
    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        // Default for the two .ts segment branches, the only ones that do not set a type.
        String type = "video/mp2t";
        byte[] body;
        if (path.equals("/page.html")) {
            type = "text/html";
            body = ("<html><body><video src=\"/v/clip.mp4\"></video><video src=\"/v/index.m3u8\"></video></body></html>")
                    .getBytes(StandardCharsets.UTF_8);
        } else if (path.equals("/v/clip.mp4")) {
            type = "video/mp4";
            body = MP4;
        } else if (path.equals("/v/index.m3u8")) {
            type = "application/vnd.apple.mpegurl";
            body = "#EXTM3U\n#EXT-X-TARGETDURATION:2\n#EXTINF:2.0,\nseg0.ts\n#EXTINF:2.0,\nseg1.ts\n#EXT-X-ENDLIST\n"
                    .getBytes(StandardCharsets.UTF_8);
        } else if (path.equals("/v/seg0.ts")) {
            body = SEG0;
        } else if (path.equals("/v/seg1.ts")) {
            if (secondSegmentFails) {
                // A length of -1 sends no body; close completes the exchange.
                ex.sendResponseHeaders(500, -1);
                ex.close();
                return;
            }
            // The field is copied once, so the null check and the await use the same latch even if
            // a test replaces it meanwhile.
            CountDownLatch gate = segmentGate;
            if (gate != null) {
                try {
                    // Waits at most 10 seconds; on timeout or interrupt the segment is served
                    // anyway, so a gate that is never counted down only delays the response.
                    gate.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException ignored) {
                }
            }
            body = SEG1;
        } else if (path.equals("/easylist.txt")) {
            type = "text/plain";
            listRequests++;
            ex.getResponseHeaders().set("Last-Modified", LIST_DATE);
            body = LIST.getBytes(StandardCharsets.UTF_8);
        } else if (path.equals("/api/feedbackurl")) {
            type = "text/plain";
            // The whole request body is read before the reply, so feedbackBody is set by the time
            // the client sees "ok".
            feedbackBody = read(ex.getRequestBody());
            body = "ok\n".getBytes(StandardCharsets.UTF_8);
        } else {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        if (ex.getRequestMethod().equals("HEAD")) {
            // HEAD gets the real size in Content-Length while sendResponseHeaders gets -1, so a
            // client can learn the size without any body being sent.
            ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
            ex.sendResponseHeaders(200, -1);
            ex.close();
            return;
        }
        // A positive length gives a fixed-length response, so the client gets the exact byte
        // count.
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        } catch (IOException ignored) {
            // the client went away (a paused download)
        }
    }

    /**
     * Drains the stream to its end and decodes the bytes as UTF-8.
     */
    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        in.transferTo(bos);
        return bos.toString(StandardCharsets.UTF_8);
    }

    public void stop() {
        // A delay of 0 closes the listener at once, without waiting for open exchanges.
        server.stop(0);
    }
}
