// Part of the Duo service stand-in (see DuoService): checks a device request's Authorization header as the
// app makes it (app/push2/DuoAuthInterceptor with the signers of app/keystore and signing/): "Basic
// base64(pkey:signature)", the signature made over "date\nMETHOD\nhost\npath\nsorted params" with the
// device's private key (rsa-sha512 or rsa-pss-sha512, as its "pkpush" parameter names), or, for a
// reactivation, the hex HMAC-SHA512 of the path keyed with the device's reactivation token.
package duoservice;

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.openssl.PEMParser;
import org.bouncycastle.openssl.jcajce.JcaPEMKeyConverter;

import java.io.StringReader;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.Provider;
import java.security.PublicKey;
import java.security.Signature;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class Auth {
    static final Provider BC = new BouncyCastleProvider();
    /** How far the request's x-duo-date may be from this machine's clock. */
    static final long DATE_SKEW_MS = 5 * 60_000L;

    /** The pkey and signature of a Basic Authorization header, or null when it has none. */
    static String[] credentials(String header) {
        if (header == null || !header.startsWith("Basic ")) {
            return null;
        }
        String decoded;
        try {
            decoded = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
        int colon = decoded.indexOf(':');
        return colon <= 0 ? null : new String[]{decoded.substring(0, colon), decoded.substring(colon + 1)};
    }

    /** The text the app signs. */
    static String canonical(String date, String method, String host, String path, Map<String, String> params) {
        List<String> keys = new ArrayList<>(params.keySet());
        Collections.sort(keys);
        StringBuilder query = new StringBuilder();
        for (String key : keys) {
            if (query.length() > 0) {
                query.append('&');
            }
            query.append(encode(key)).append('=').append(encode(params.get(key)));
        }
        return date + "\n" + method.toUpperCase(Locale.ROOT) + "\n" + host.toLowerCase(Locale.ROOT) + "\n" + path + "\n" + query;
    }

    /** True when signature (base64) is that text signed with the private half of publicKeyPem. */
    static boolean verify(String publicKeyPem, String pkpush, String canonical, String signature) {
        try {
            PublicKey key = publicKey(publicKeyPem);
            Signature verifier = Signature.getInstance("rsa-sha512".equals(pkpush) ? "SHA512withRSA" : "SHA512withRSA/PSS", BC);
            verifier.initVerify(key);
            verifier.update(canonical.getBytes(StandardCharsets.UTF_8));
            return verifier.verify(Base64.getDecoder().decode(signature));
        } catch (Exception e) {
            return false;
        }
    }

    /** True when signature is the hex HMAC-SHA512 of path keyed with token. */
    static boolean verifyHmac(String token, String path, String signature) {
        if (token == null) {
            return false;
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA512");
            mac.init(new SecretKeySpec(token.getBytes(StandardCharsets.UTF_8), "HmacSHA512"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(path.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return MessageDigest.isEqual(hex.toString().getBytes(StandardCharsets.UTF_8), signature.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            return false;
        }
    }

    static PublicKey publicKey(String pem) throws Exception {
        try (PEMParser parser = new PEMParser(new StringReader(pem))) {
            return new JcaPEMKeyConverter().setProvider(BC).getPublicKey((SubjectPublicKeyInfo) parser.readObject());
        }
    }

    /** The x-duo-date is within DATE_SKEW_MS of now. */
    static boolean dateInRange(String date, long now) {
        if (date == null) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return Math.abs(format.parse(date).getTime() - now) <= DATE_SKEW_MS;
        } catch (ParseException e) {
            return false;
        }
    }

    private static String encode(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
    }

    private Auth() {
    }
}
