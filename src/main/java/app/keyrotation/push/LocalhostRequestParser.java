/*
 * Validates the query parameters of an incoming URI and, when every check holds, keeps the
 * transaction ID, the method, the pkey list and two flags. parse reads all the parameters first.
 * It then checks akey, each pkey, txid and, only when a clock is given, the freshness of ts, and
 * throws UriValidationException at the first failure. akey and ts are checked but are not stored
 * on the result.
 */
package app.keyrotation.push;

import android.net.Uri;

import clock.Clock;

import java.util.List;
import java.util.UUID;

public final class LocalhostRequestParser {
    public final String method;
    public final List<String> pkeys;
    public final boolean startLocalhostListener;
    public final boolean tmaFlow;
    public final String txid;

    public LocalhostRequestParser(String transactionId, String method, List<String> pkeys, boolean tmaFlow,
            boolean startLocalhostListener) {
        this.pkeys = pkeys;
        this.txid = transactionId;
        this.method = method;
        this.tmaFlow = tmaFlow;
        this.startLocalhostListener = startLocalhostListener;
    }

    public static LocalhostRequestParser parse(Uri uri, Clock clock) throws UriValidationException {
        if (uri == null) {
            throw new UriValidationException("URI cannot be null.");
        }
        String akey;
        List<String> pkeys;
        String transactionId;
        String timestamp;
        String method;
        boolean tmaFlow;
        boolean startLocalhostListener;
        // Android's Uri throws UnsupportedOperationException when the URI is not hierarchical;
        // wrapping it here means callers only have to handle one exception type.
        try {
            akey = uri.getQueryParameter("akey");
            pkeys = uri.getQueryParameters("pkey");
            transactionId = uri.getQueryParameter("txid");
            timestamp = uri.getQueryParameter("ts");
            method = uri.getQueryParameter("method");
            uri.getQueryParameter("pn");
            // Boolean.parseBoolean returns false for a missing parameter and for any value other
            // than a case-insensitive true.
            tmaFlow = Boolean.parseBoolean(uri.getQueryParameter("tma_flow"));
            startLocalhostListener = Boolean.parseBoolean(uri.getQueryParameter("start_localhost_listener"));
        } catch (UnsupportedOperationException e) {
            throw new UriValidationException(e);
        }
        if (akey == null || !akey.matches("^[A-Z0-9]{20}$")) {
            throw new UriValidationException("Incorrectly formed or missing akey.");
        }
        // When no pkey parameter is present the list is empty and this check passes; each value
        // that is present must be exactly 20 uppercase letters or digits, the same shape required
        // of akey.
        for (String pkey : pkeys) {
            if (!pkey.matches("^[A-Z0-9]{20}$")) {
                throw new UriValidationException("Incorrectly formed pkey.");
            }
        }
        // The catch also wraps the UriValidationException thrown here for a null ID, so for a null
        // ID that exception becomes the cause instead of supplying the message. A malformed ID
        // fails inside UUID.fromString with IllegalArgumentException, which is wrapped the same
        // way.
        try {
            if (transactionId == null || UUID.fromString(transactionId) == null) {
                throw new UriValidationException("Incorrectly formed or missing transaction ID.");
            }
        } catch (Exception e) {
            throw new UriValidationException(e);
        }
        // A null clock skips the timestamp check entirely, so ts may then be missing or malformed.
        if (clock != null) {
            // The pattern accepts digits with an optional fractional part, such as 12 or 12.5, and
            // rejects a sign or an exponent.
            if (timestamp == null || !timestamp.matches("^([0-9]*[.])?[0-9]+$")) {
                throw new UriValidationException("Incorrectly formatted or incorrect timestamp.");
            }
            double parseDouble;
            try {
                parseDouble = Double.parseDouble(timestamp);
            } catch (NumberFormatException e) {
                throw new UriValidationException(e);
            }
            // Timestamp is in seconds; reject requests older than two minutes.
            if (parseDouble == 0.0d || clock.currentTimeMillis() / 1000.0d - parseDouble > 120L) {
                throw new UriValidationException("Uri is too old, skipping.");
            }
        }
        return new LocalhostRequestParser(transactionId, method, pkeys, tmaFlow, startLocalhostListener);
    }
}
