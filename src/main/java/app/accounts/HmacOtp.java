package app.accounts;

import com.google.common.io.BaseEncoding;

import java.security.GeneralSecurityException;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The HOTP algorithm of RFC 4226 shared by HotpGenerator and TotpGenerator: HMAC-SHA1 over the
 * big-endian counter, dynamic truncation, zero-padded to the digit count.
 */
final class HmacOtp {

    private HmacOtp() {
    }

    /**
     * Decodes a base32 secret, upper-casing it first (Locale.US) and ignoring spaces and padding.
     */
    static byte[] decodeSecret(String secret) {
        String clean = secret.replace(" ", "").replace("=", "").toUpperCase(Locale.US);
        return BaseEncoding.base32().omitPadding().decode(clean);
    }

    static String generate(String secret, long counter, int digits, boolean fips) throws GeneralSecurityException {
        byte[] key = decodeSecret(secret);
        byte[] message = new byte[8];
        long value = counter;
        for (int i = 7; i >= 0; i--) {
            message[i] = (byte) (value & 0xff);
            value >>= 8;
        }
        Mac mac = fips ? Mac.getInstance("HmacSHA1", "CCJ") : Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(key, "RAW"));
        byte[] hash = mac.doFinal(message);
        int offset = hash[hash.length - 1] & 0xf;
        int binary = ((hash[offset] & 0x7f) << 24) | ((hash[offset + 1] & 0xff) << 16)
                | ((hash[offset + 2] & 0xff) << 8) | (hash[offset + 3] & 0xff);
        StringBuilder code = new StringBuilder(Integer.toString(binary % OtpGenerator.DIGITS_POWER[digits]));
        while (code.length() < digits) {
            code.insert(0, '0');
        }
        return code.toString();
    }
}
