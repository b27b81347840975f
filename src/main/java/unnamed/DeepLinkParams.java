/*
 * Turns a deep-link URI into validated parameters. parse reads the query fields, checks the key
 * formats and the transaction ID, and, when a clock is supplied, also checks that the timestamp is
 * recent. It throws UriParseException on the first failed check and otherwise builds the immutable
 * result.
 */
package unnamed;

import android.net.Uri;

import java.util.List;
import java.util.UUID;

public final class DeepLinkParams {
    public final List pkeys;
    public final String transactionId;
    public final boolean tmaFlow;
    public final boolean startLocalhostListener;

    public DeepLinkParams(String transactionId, List pkeys, boolean tmaFlow, boolean startLocalhostListener) {
        this.pkeys = pkeys;
        this.transactionId = transactionId;
        this.tmaFlow = tmaFlow;
        this.startLocalhostListener = startLocalhostListener;
    }

    /**
     * A null clock skips the timestamp checks entirely, so ts may then be missing or malformed.
     */
    public static DeepLinkParams parse(Uri uri, Clock2 clock) throws UriParseException {
        if (uri == null) {
            throw new UriParseException("URI cannot be null.");
        }
        String akey;
        List<String> pkeys;
        String transactionId;
        String ts;
        boolean tmaFlow;
        boolean startLocalhostListener;
        // Android's Uri query accessors throw UnsupportedOperationException for opaque URIs, which
        // is rewrapped as a parse failure.
        try {
            akey = uri.getQueryParameter("akey");
            pkeys = uri.getQueryParameters("pkey");
            transactionId = uri.getQueryParameter("txid");
            ts = uri.getQueryParameter("ts");
            uri.getQueryParameter("pn");
            tmaFlow = Boolean.parseBoolean(uri.getQueryParameter("tma_flow"));
            startLocalhostListener = Boolean.parseBoolean(uri.getQueryParameter("start_localhost_listener"));
        } catch (UnsupportedOperationException e3) {
            throw new UriParseException(e3);
        }
        // akey must be exactly 20 uppercase ASCII letters or digits; it is validated but not
        // carried into the result.
        if (akey == null || !akey.matches("^[A-Z0-9]{20}$")) {
            throw new UriParseException("Incorrectly formed or missing akey.");
        }
        // Every repeated pkey must match the same 20-character format; an empty pkey list passes.
        for (String pkey : pkeys) {
            if (!pkey.matches("^[A-Z0-9]{20}$")) {
                throw new UriParseException("Incorrectly formed pkey.");
            }
        }
        try {
            // UUID.fromString throws on malformed text, and that exception is wrapped into
            // UriParseException.
            if (transactionId == null || UUID.fromString(transactionId) == null) {
                throw new UriParseException("Incorrectly formed or missing transaction ID.");
            }
        } catch (Exception e2) {
            throw new UriParseException(e2);
        }
        if (clock != null) {
            // Accepts plain decimals such as "120" or "12.5" and rejects signs, exponents and a
            // trailing dot.
            if (ts == null || !ts.matches("^([0-9]*[.])?[0-9]+$")) {
                throw new UriParseException("Incorrectly formatted or incorrect timestamp.");
            }
            double tsSeconds;
            try {
                tsSeconds = Double.parseDouble(ts);
            } catch (NumberFormatException e) {
                throw new UriParseException(e);
            }
            // timestamp is in seconds; links older than two minutes are rejected
            if (tsSeconds == 0.0d || clock.currentTimeMillis() / 1000.0d - tsSeconds > 120.0d) {
                throw new UriParseException("Uri is too old, skipping.");
            }
        }
        return new DeepLinkParams(transactionId, pkeys, tmaFlow, startLocalhostListener);
    }
}
