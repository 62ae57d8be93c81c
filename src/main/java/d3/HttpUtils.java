package d3;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Opens a media candidate for the sniffer: a GET that follows redirects and reads only the
 * response headers, leaving the body to the caller.
 */
public class HttpUtils {
    /**
     * Mutable and shared by every request; a change applies to all later requests.
     */
    public static Map<String, String> defaultHeaders = new HashMap<>();

    static {
        defaultHeaders.put("User-Agent", "Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/96.0 Mobile Safari/537.36");
        defaultHeaders.put("Accept", "*/*");
    }

    /** An open connection with its lower-cased headers and the final URL after redirects. */
    public static class ResponseData {
        public HttpURLConnection connection;
        public Map<String, String> headers;
        public String url;
    }

    public static ResponseData performRequest(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("GET");
        // HttpURLConnection does not follow a redirect that switches protocol, such as http to
        // https.
        connection.setInstanceFollowRedirects(true);
        // A 10 s connect or 20 s read timeout raises an IOException, which the sniffer counts as a
        // failed attempt.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(20000);
        for (Map.Entry<String, String> entry : defaultHeaders.entrySet()) {
            connection.setRequestProperty(entry.getKey(), entry.getValue());
        }
        // Sends the request and reads the status and headers; the status itself is not used, so
        // error responses come back too.
        connection.getResponseCode();
        ResponseData data = new ResponseData();
        data.connection = connection;
        // After redirects this can differ from the requested url.
        data.url = connection.getURL().toString();
        data.headers = new HashMap<>();
        for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
            // The null key is the status line; headers with no value are skipped.
            if (entry.getKey() != null && !entry.getValue().isEmpty()) {
                // Only the first value of a repeated header is kept; lower-cased keys make lookups
                // such as "content-type" case-insensitive.
                data.headers.put(entry.getKey().toLowerCase(Locale.ROOT), entry.getValue().get(0));
            }
        }
        return data;
    }
}
