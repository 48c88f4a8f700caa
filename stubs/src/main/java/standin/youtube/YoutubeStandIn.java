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

    private static void handle(HttpExchange ex, File channelsFile) {
        int code = 200;
        JSONObject body;
        try (Reader r = new InputStreamReader(new FileInputStream(channelsFile), StandardCharsets.UTF_8)) {
            JSONObject channels = (JSONObject) new JSONParser().parse(r);
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            String path = ex.getRequestURI().getPath();
            // The key parameter is never checked, though the real API refuses requests without a
            // key or token; errors here carry a plain string, not the real error object with code
            // and message.
            if (q.get("part") == null) {
                code = 400;
                body = error("Required parameter: part");
            } else if (path.equals("/youtube/v3/channels")) {
                body = items(channels(channels, q));
            } else if (path.equals("/youtube/v3/playlistItems")) {
                body = items(playlistItems(channels, q));
            } else {
                code = 404;
                body = error("Not Found");
            }
        } catch (Exception e) {
            code = 500;
            body = error(String.valueOf(e));
        }
        try (OutputStream os = ex.getResponseBody()) {
            byte[] out = body.toJSONString().getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            ex.sendResponseHeaders(code, out.length);
            os.write(out);
        } catch (Exception ignored) {
        }
    }

    private static Map<String, String> query(String raw) throws Exception {
        Map<String, String> q = new HashMap<>();
        for (String kv : raw == null ? new String[0] : raw.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) q.put(URLDecoder.decode(kv.substring(0, eq), "UTF-8"), URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
        }
        return q;
    }

    @SuppressWarnings("unchecked")
    private static JSONObject items(JSONArray items) {
        JSONObject o = new JSONObject();
        o.put("items", items);
        return o;
    }

    @SuppressWarnings("unchecked")
    private static JSONObject error(String message) {
        JSONObject o = new JSONObject();
        o.put("error", message);
        return o;
    }

    @SuppressWarnings("unchecked")
    private static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject();
        for (int i = 0; i < kv.length; i += 2) o.put(kv[i], kv[i + 1] == null ? "" : kv[i + 1] instanceof JSONObject ? kv[i + 1] : String.valueOf(kv[i + 1]));
        return o;
    }

    /** One item per known id (a comma-separated list), with the requested parts (comma-separated). */
    @SuppressWarnings("unchecked")
    private static JSONArray channels(JSONObject channels, Map<String, String> q) {
        JSONArray items = new JSONArray();
        for (String id : q.getOrDefault("id", "").split(",")) {
            JSONObject c = (JSONObject) channels.get(id);
            if (c == null) continue;
            JSONObject item = obj("id", id);
            for (String part : q.get("part").split(",")) {
                if (part.equals("statistics")) item.put(part, obj("viewCount", c.get("viewCount"), "subscriberCount", c.get("subscriberCount")));
                if (part.equals("snippet")) item.put(part, obj("title", c.get("title"), "description", c.get("description")));
                if (part.equals("contentDetails")) item.put(part, obj("relatedPlaylists", obj("uploads", c.get("uploads"))));
            }
            items.add(item);
        }
        return items;
    }

    /** The videos of the channel whose uploads playlist this is, newest first, at most maxResults (default 5, at most 50). */
    @SuppressWarnings("unchecked")
    private static JSONArray playlistItems(JSONObject channels, Map<String, String> q) {
        JSONArray items = new JSONArray();
        // Only one page is served: pageToken is ignored and no nextPageToken is returned, unlike
        // the real API.
        int max = Math.max(0, Math.min(50, Integer.parseInt(q.getOrDefault("maxResults", "5"))));
        for (Object o : channels.values()) {
            JSONObject c = (JSONObject) o;
            // An unknown playlistId gives an empty list here, where the real API answers 404
            // playlistNotFound.
            if (!c.containsKey("uploads") || !c.get("uploads").equals(q.get("playlistId")) || !(c.get("videos") instanceof JSONArray)) continue;
            JSONArray videos = (JSONArray) c.get("videos");
            for (int i = 0; i < videos.size() && i < max; i++) {
                JSONObject v = (JSONObject) videos.get(i);
                items.add(obj("snippet", obj("title", v.get("title"), "description", v.get("description"), "playlistId", c.get("uploads"))));
            }
            break;
        }
        return items;
    }
}
