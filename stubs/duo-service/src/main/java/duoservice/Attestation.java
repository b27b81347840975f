// Part of the Duo service stand-in (see DuoService): device attestation. When the organisation's setting
// `attestation` names it (safetynet, play_integrity, or both joined by '+'), device/info asks the device
// for it with a nonce (safetynet_nonce: Base64 of random bytes; integrity_nonce: URL-safe Base64 text),
// kept with the device until it sends a token carrying that nonce; safetynet_check and
// play_integrity_check record what the device sent and whether its token carries the nonce asked. The
// tokens are those of the Google stand-ins: a JWS whose payload holds the nonce (SafetyNet: "nonce";
// Play Integrity: "requestDetails"."nonce").
package duoservice;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Attestation {
    private static final SecureRandom RANDOM = new SecureRandom();

    /** A device's attestation of one kind: the nonce asked, what it sent last, and whether that carried the nonce. */
    public static final class Check {
        public String nonce;
        public Map<String, String> sent;
        public boolean verified;
        public long received;
    }

    private Attestation() {
    }

    /** Adds to the device's info reply the nonce of each attestation its organisation asks for and it hasn't given. */
    static void ask(Store.State state, Store.Device d, JsonObject response) {
        String asked = DuoService.setting(state, d.customer, "attestation");
        for (String kind : asked == null ? new String[0] : asked.split("\\+")) {
            if (!kind.equals("safetynet") && !kind.equals("play_integrity")) {
                continue;
            }
            Check check = d.attestations.computeIfAbsent(kind, k -> new Check());
            if (check.verified) {
                continue;
            }
            if (check.nonce == null) {
                byte[] nonce = new byte[24];
                RANDOM.nextBytes(nonce);
                check.nonce = kind.equals("safetynet") ? Base64.getEncoder().encodeToString(nonce)
                        : Base64.getUrlEncoder().withoutPadding().encodeToString(nonce);
            }
            response.addProperty(kind.equals("safetynet") ? "safetynet_nonce" : "integrity_nonce", check.nonce);
        }
    }

    /** Records what the device sent to safetynet_check or play_integrity_check. */
    static void record(Store.Device d, String call, Map<String, String> sent) {
        boolean safetyNet = call.equals("safetynet_check");
        Check check = d.attestations.computeIfAbsent(safetyNet ? "safetynet" : "play_integrity", k -> new Check());
        check.sent = new LinkedHashMap<>(sent);
        check.received = System.currentTimeMillis();
        String nonce = nonce(sent.get(safetyNet ? "jws_result" : "jws_token"), safetyNet);
        check.verified = check.nonce != null && check.nonce.equals(nonce);
    }

    /** The nonce in the token's payload, or null where it has none. */
    private static String nonce(String token, boolean safetyNet) {
        try {
            JsonObject payload = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(token.split("\\.")[1]),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            return (safetyNet ? payload : payload.getAsJsonObject("requestDetails")).get("nonce").getAsString();
        } catch (RuntimeException e) {
            return null;
        }
    }
}
