/*
 * Turns activation input into a host and a code: parse tries the URL form through parseUrl and, if
 * that fails, the prefix-secret form through CodeParser; anything else throws UriParseException.
 */
package activation;

import java.net.MalformedURLException;
import java.net.URL;

import unnamed.UriParseException;

public final class ActivationCode {
    public final String host;
    public final String code;

    public ActivationCode(String host, String code) {
        this.host = host;
        this.code = code;
    }

    public static ActivationCode parse(String input) {
        try {
            try {
                return parseUrl(input);
            } catch (UriParseException e) {
                CodeParser parser = new CodeParser(input, 0);
                String secret = parser.secret;
                if (secret != null) {
                    String prefix = parser.prefix;
                    if (prefix != null) {
                        // Here the decoded secret becomes host and the prefix becomes code.
                        return new ActivationCode(secret, prefix);
                    }
                }
                throw new UriParseException("Could not parse URL");
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static ActivationCode parseUrl(String input) throws UriParseException {
        URL url;
        if (input.startsWith("duo://")) {
            // replaceAll rewrites every occurrence, not only the leading scheme, before
            // java.net.URL parses the result.
            input = input.replaceAll("duo://", "https://");
        }
        try {
            url = new URL(input);
        } catch (MalformedURLException unused) {
            throw new UriParseException("Could not parse URL");
        }
        // Only a leading m. or m- label changes, so m.example.com becomes api.example.com.
        String host = url.getHost()
                .replaceAll("^m\\.", "api.")
                .replaceAll("^m-", "api-");
        String[] parts = url.getPath().split("/");
        // The last path segment is the code: "/push/ABC/" splits into "", "push", "ABC" because
        // split drops trailing empties, giving ABC; an empty path or "/" leaves no segment and
        // throws.
        String code = (parts.length > 0 && !parts[parts.length - 1].isEmpty())
                ? parts[parts.length - 1]
                : null;
        if (code == null) {
            throw new UriParseException("Could not parse URL");
        }
        return new ActivationCode(host, code);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
