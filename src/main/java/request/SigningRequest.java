package request;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A request to sign: its date, method, host, path and parameters, put into the canonical text
 * that the Duo API signature covers.
 */
public final class SigningRequest {
    public final int version;
    public String path;
    public String host;
    public String date;
    public String method;
    public Map<String, String> params;

    public SigningRequest(int version) {
        this.version = version;
    }

    public String getPath() {
        return path;
    }

    /**
     * The signed text: date, upper-case method, lower-case host, path and the sorted, URL-encoded
     * parameters, one per line.
     */
    public String getCanonical() {
        List<String> keys = new ArrayList<>(params.keySet());
        Collections.sort(keys);
        StringBuilder query = new StringBuilder();
        for (String key : keys) {
            if (query.length() > 0) {
                query.append('&');
            }
            query.append(encode(key)).append('=').append(encode(params.get(key)));
        }
        return date + "\n" + method.toUpperCase() + "\n" + host.toLowerCase() + "\n" + path + "\n" + query;
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }
}
