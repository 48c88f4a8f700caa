package sexy.kostya.mineos;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class PostExecutor {

    /**
     * The body of a GET of that http or https address, read as UTF-8; a status of 400 and above
     * throws an IOException.
     */
    public static String executeGet(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Both timeouts are 10 seconds; when one runs out, the connect or the read throws
        // SocketTimeoutException.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try (InputStream in = connection.getInputStream(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // The whole body is held in memory before it is decoded.
            return out.toString("UTF-8");
        }
    }

}
