/*
 * Stand-in for the video API, which can't be reached here: GET /vid/index?url=LINK on 127.0.0.1.
 * It wants the X-RapidAPI-Key and X-RapidAPI-Host headers it was made with (403 otherwise) and
 * answers {"video", "title"}: the MP4 address and title that the link's last path part names, or
 * 400 for a link it can't read. Point the app at it with the api.base system property.
 */
package host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

public final class VideoApiServer {
    private final HttpServer server;

    public VideoApiServer(String key, String host) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/vid/index", exchange -> {
            if (!key.equals(exchange.getRequestHeaders().getFirst("X-RapidAPI-Key"))
                    || !host.equals(exchange.getRequestHeaders().getFirst("X-RapidAPI-Host"))) {
                send(exchange, 403, "{\"message\":\"Invalid API key or host\"}");
                return;
            }
            String query = exchange.getRequestURI().getRawQuery();
            String link = query == null || !query.startsWith("url=") ? ""
                    : URLDecoder.decode(query.substring(4), StandardCharsets.UTF_8);
            String id;
            URI uri;
            try {
                uri = new URI(link);
                String path = uri.getPath() == null ? "" : uri.getPath().replaceAll("/+$", "");
                id = path.substring(path.lastIndexOf('/') + 1);
            } catch (Exception e) {
                uri = null;
                id = "";
            }
            if (uri == null || uri.getHost() == null || id.isEmpty()) {
                send(exchange, 400, "{\"message\":\"Can't read the link\"}");
                return;
            }
            send(exchange, 200, new JSONObject(Map.of("video", uri.getScheme() + "://" + uri.getHost() + "/video/" + id
                    + ".mp4", "title", "video_" + id)).toString());
        });
        server.start();
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The base address to give the api.base system property. */
    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }
}
