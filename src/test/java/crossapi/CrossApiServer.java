// Stand-in for the cross-API server (not to be had here): MockWebServer answering the promotion
// JSON of a data file at /crossapi and the promoted image at /promo.png. The app reaches it through
// the standard http.proxyHost / http.proxyPort settings; its URL stays http://api.example/.
package crossapi;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class CrossApiServer {

    public static final String PROMOTION = "stubs/crossapi/promotion.json";
    public static final String EMPTY = "stubs/crossapi/empty.json";
    public static final String IMAGE = "stubs/crossapi/promo.png";

    /** Starts the server on this machine and points the http proxy settings at it. */
    public static MockWebServer start(String jsonFile) throws IOException {
        final String json = new String(Files.readAllBytes(Paths.get(jsonFile)), StandardCharsets.UTF_8);
        final byte[] image = Files.readAllBytes(Paths.get(IMAGE));
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // reached as a proxy, the request line carries the absolute URL
                String target = request.getRequestLine().split(" ")[1];
                if (target.endsWith("/crossapi")) {
                    return new MockResponse().setHeader("Content-Type", "application/json").setBody(json);
                }
                if (target.endsWith("/promo.png")) {
                    return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(image));
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        System.setProperty("http.proxyHost", server.getHostName());
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        return server;
    }

    public static void stop(MockWebServer server) throws IOException {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.shutdown();
    }
}
