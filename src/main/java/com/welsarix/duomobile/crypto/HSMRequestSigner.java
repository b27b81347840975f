/*
 * Signs canonical requests either through the platform's internal Android keystore or, for
 * ordinary secrets, through the parent RequestSigner. When the secret starts with "HSM:", the rest
 * of it is a key alias. The request string is hashed and padded by KeyStore.padSha1DigestInfo and
 * then signed by the keystore's sign method, called by reflection. The raw signature becomes the
 * password of an HTTP Basic authorization value. Any failure on that path surfaces as
 * HSMException.
 */
package com.welsarix.duomobile.crypto;

import android.util.Base64;

import com.welsarix.duokit.CanonicalRequest;
import com.welsarix.duokit.RequestSigner;

import java.lang.reflect.Method;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SignatureException;
import java.util.Locale;

public class HSMRequestSigner extends RequestSigner {
    /**
     * Copies of the constructor arguments that sign reads directly; the parent receives the same
     * username and secret.
     */
    String username;
    String secret;
    KeyStore keyStore;

    public HSMRequestSigner(String username, String secret, KeyStore keyStore) {
        super(username, secret);
        this.username = username;
        this.secret = secret;
        this.keyStore = keyStore;
    }

    @Override
    public String sign(CanonicalRequest request) throws InvalidKeyException, NoSuchAlgorithmException,
            SignatureException {
        // e.g. secret "HSM:abc" signs with alias "abc", because substring(4) drops exactly the
        // four prefix characters.
        if (secret.startsWith("HSM:")) {
            String keyAlias = secret.substring(4);
            final byte[] signature;
            try {
                final byte[] canonString = request.build().getBytes();
                final byte[] dataToSign = keyStore.padSha1DigestInfo(canonString);
                // The method is found by name at run time, so a missing method, an invocation
                // error or a hashing failure all end up as HSMException below.
                final Method sign = keyStore.keyStoreClass.getMethod("sign",
                        String.class, byte[].class);
                signature = (byte[])sign.invoke(keyStore.keyStore, keyAlias, dataToSign);
            } catch (Exception e) {
                throw new HSMException();
            }

            // The reflected call may return null instead of throwing, so null is treated as the
            // same failure.
            if (signature == null) {
                throw new HSMException();
            }

            // Result is "Basic " + base64(username + ":" + base64(signature)); NO_WRAP keeps line
            // breaks out of both encodings.
            final String b64sig = Base64.encodeToString(signature, Base64.NO_WRAP);
            final String userPass = String.format("%s:%s", username, b64sig);
            final String userPassB64 = Base64.encodeToString(userPass.getBytes(), Base64.NO_WRAP);
            return String.format(Locale.US, "Basic %s", userPassB64);
        } else {
            return super.sign(request);
        }
    }

    /**
     * Extends InvalidKeyException so it fits the throws clause that sign inherits.
     */
    public static class HSMException extends InvalidKeyException {}
}
