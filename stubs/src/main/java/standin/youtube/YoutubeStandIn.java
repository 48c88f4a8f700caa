// Stand-in for the YouTube Data API v3 (www.googleapis.com cannot be reached here): the channels and playlistItems lists RMCS reads.
package standin.youtube;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

/**
 * An HTTPS server on 127.0.0.1:443 with a self-signed certificate for www.googleapis.com, answering
 * /youtube/v3/channels?part=statistics|snippet|contentDetails&id=… and /youtube/v3/playlistItems?part=snippet&maxResults=…&playlistId=…
 * from a channels file read anew on every request:
 * {"CHANNEL_ID": {"title", "description", "viewCount", "subscriberCount", "uploads": "PLAYLIST_ID",
 *                 "videos": [{"title", "description"}, … newest first]}, …}.
 * An unknown channel or playlist gives {"items": []}; counts are sent as strings, as the real API does.
 * Point a JVM at it with -Djdk.net.hosts.file=stubs/hosts -Djavax.net.ssl.trustStore=stubs/youtube-truststore.jks.
 */
public final class YoutubeStandIn {
    public static final int PORT = 443;
    private static final String PASSWORD = "changeit";
    private static HttpsServer server;

    private YoutubeStandIn() {
    }

    /** Usage: YoutubeStandIn [channels.json [keystore.jks]] (defaults: stubs/youtube-channels.json, stubs/youtube-keystore.jks). */
    public static void main(String[] args) throws Exception {
        File channels = new File(args.length > 0 ? args[0] : "stubs/youtube-channels.json");
        File keystore = new File(args.length > 1 ? args[1] : "stubs/youtube-keystore.jks");
        start(channels, keystore);
        System.out.println("YouTube Data API stand-in on https://127.0.0.1:" + PORT + "/youtube/v3/ from " + channels.getAbsolutePath());
    }

    public static synchronized void start(File channelsFile, File keystore) throws Exception {
        if (server != null) throw new IllegalStateException("already running");
        KeyStore ks = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream(keystore)) {
            ks.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASSWORD.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer s = HttpsServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        s.setHttpsConfigurator(new HttpsConfigurator(ssl));
        s.createContext("/youtube/v3/", ex -> handle(ex, channelsFile));
        s.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "YouTube stand-in");
            t.setDaemon(true);
            return t;
        }));
        s.start();
        server = s;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void handle(HttpExchange ex, File channelsFile) {
        int code = 200;
        Object body;
        try {
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            String path = ex.getRequestURI().getPath();
            JSONObject channels;
            try (Reader r = new InputStreamReader(new FileInputStream(channelsFile), StandardCharsets.UTF_8)) {
                channels = (JSONObject) new JSONParser().parse(r);
            }
            if (!ex.getRequestMethod().equals("GET")) {
                code = 405;
                body = error(405, "Method not allowed");
            } else if (q.get("part") == null) {
                code = 400;
                body = error(400, "Required parameter: part");
            } else if (path.equals("/youtube/v3/channels")) {
                body = channels(channels, q);
            } else if (path.equals("/youtube/v3/playlistItems")) {
                body = playlistItems(channels, q);
            } else {
                code = 404;
                body = error(404, "Not Found");
            }
        } catch (Exception e) {
            code = 500;
            body = error(500, String.valueOf(e));
        }
        try {
            byte[] out = ((JSONObject) body).toJSONString().getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            ex.sendResponseHeaders(code, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        } catch (Exception ignored) {
        } finally {
            ex.close();
        }
    }

    private static Map<String, String> query(String raw) throws Exception {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String kv : raw.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) q.put(URLDecoder.decode(kv.substring(0, eq), "UTF-8"), URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
        }
        return q;
    }

    @SuppressWarnings("unchecked")
    private static JSONObject list(String kind, JSONArray items) {
        JSONObject o = new JSONObject();
        o.put("kind", "youtube#" + kind);
        o.put("items", items);
        JSONObject info = new JSONObject();
        info.put("totalResults", items.size());
        info.put("resultsPerPage", items.size());
        o.put("pageInfo", info);
        return o;
    }

    @SuppressWarnings("unchecked")
    private static JSONObject error(int code, String message) {
        JSONObject e = new JSONObject();
        e.put("code", code);
        e.put("message", message);
        JSONObject o = new JSONObject();
        o.put("error", e);
        return o;
    }

    private static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    /** One item per known id (a comma-separated list), with the requested parts (comma-separated). */
    @SuppressWarnings("unchecked")
    private static JSONObject channels(JSONObject channels, Map<String, String> q) {
        JSONArray items = new JSONArray();
        String ids = q.get("id");
        if (ids != null) {
            for (String id : ids.split(",")) {
                JSONObject c = (JSONObject) channels.get(id);
                if (c == null) continue;
                JSONObject item = new JSONObject();
                item.put("kind", "youtube#channel");
                item.put("id", id);
                for (String part : q.get("part").split(",")) {
                    JSONObject p = new JSONObject();
                    if (part.equals("statistics")) {
                        p.put("viewCount", str(c.get("viewCount")));
                        p.put("subscriberCount", str(c.get("subscriberCount")));
                        p.put("hiddenSubscriberCount", false);
                        p.put("videoCount", String.valueOf(c.get("videos") instanceof JSONArray ? ((JSONArray) c.get("videos")).size() : 0));
                    } else if (part.equals("snippet")) {
                        p.put("title", str(c.get("title")));
                        p.put("description", str(c.get("description")));
                    } else if (part.equals("contentDetails")) {
                        JSONObject related = new JSONObject();
                        related.put("uploads", str(c.get("uploads")));
                        p.put("relatedPlaylists", related);
                    } else {
                        continue;
                    }
                    item.put(part, p);
                }
                items.add(item);
            }
        }
        return list("channelListResponse", items);
    }

    /** The videos of the channel whose uploads playlist this is, newest first, at most maxResults (default 5, at most 50). */
    @SuppressWarnings("unchecked")
    private static JSONObject playlistItems(JSONObject channels, Map<String, String> q) {
        JSONArray items = new JSONArray();
        String playlist = q.get("playlistId");
        int max = q.get("maxResults") == null ? 5 : Math.max(0, Math.min(50, Integer.parseInt(q.get("maxResults"))));
        for (Object o : channels.entrySet()) {
            Map.Entry<String, Object> e = (Map.Entry<String, Object>) o;
            JSONObject c = (JSONObject) e.getValue();
            if (playlist == null || !playlist.equals(c.get("uploads")) || !(c.get("videos") instanceof JSONArray)) continue;
            JSONArray videos = (JSONArray) c.get("videos");
            for (int i = 0; i < videos.size() && i < max; i++) {
                JSONObject v = (JSONObject) videos.get(i);
                JSONObject snippet = new JSONObject();
                snippet.put("title", str(v.get("title")));
                snippet.put("description", str(v.get("description")));
                snippet.put("channelId", e.getKey());
                snippet.put("playlistId", playlist);
                snippet.put("position", i);
                JSONObject item = new JSONObject();
                item.put("kind", "youtube#playlistItem");
                item.put("snippet", snippet);
                items.add(item);
            }
            break;
        }
        return list("playlistItemListResponse", items);
    }
}
