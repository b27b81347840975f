package unnamed;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The HMAC member of the merged helper UtilityHelper.kt (out of the build, A8: its other cases
 * name classes that exist nowhere), as the passcode generator calls it: computeHmac is that file's
 * hmacSha1, and tag is its case selector, which this member does not read.
 */
public class UtilityHelper {
    public final int tag;

    public UtilityHelper(int tag) {
        this.tag = tag;
    }

    public static byte[] computeHmac(byte[] keyBytes, byte[] value, boolean testMode) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException {
        SecretKeySpec signingKey = new SecretKeySpec(keyBytes, "RAW");
        // Test mode requires the named provider and throws NoSuchProviderException if it is
        // not registered. The alternate name is tried only when the standard one is missing,
        // and a second failure propagates.
        Mac mac;
        if (testMode) {
            mac = Mac.getInstance("HmacSHA1", "CCJ");
        } else {
            try {
                mac = Mac.getInstance("HmacSHA1");
            } catch (NoSuchAlgorithmException e) {
                mac = Mac.getInstance("HMAC-SHA-1");
            }
        }
        mac.init(signingKey);
        // HMAC-SHA1 output is always 20 bytes.
        return mac.doFinal(value);
    }
}
