// Stands in for com.selroto.cryptocomply.crypto.fips.FipsStatus of the CryptoComply FIPS module (a
// vendor library served by no registry). The module's power-up self-test is a known-answer test of
// the served Bouncy Castle SHA-512 that backs the stand-in provider; the module is ready once it
// passes.
package com.selroto.cryptocomply.crypto.fips;

import org.bouncycastle.crypto.digests.SHA512Digest;
import org.bouncycastle.util.encoders.Hex;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Self-test status of the FIPS module.
 */
public final class FipsStatus {

    private static final String READY = "READY";
    // SHA-512("abc"), FIPS 180-2 appendix C.1
    private static final String SHA512_ABC =
        "ddaf35a193617abacc417349ae20413112e6fa4e89a97ea20a9eeee64b55d39a"
            + "2192992a274fc1a836ba3c23a3feebbd454d4423643ce80e2a9ac94fa54ca49f";

    private static volatile String statusMessage;

    private FipsStatus() {
    }

    public static boolean isReady() {
        return READY.equals(getStatusMessage());
    }

    public static String getStatusMessage() {
        if (statusMessage == null) {
            statusMessage = selfTest();
        }
        return statusMessage;
    }

    private static String selfTest() {
        try {
            byte[] input = "abc".getBytes(StandardCharsets.US_ASCII);
            SHA512Digest digest = new SHA512Digest();
            digest.update(input, 0, input.length);
            byte[] out = new byte[digest.getDigestSize()];
            digest.doFinal(out, 0);
            return Arrays.equals(out, Hex.decode(SHA512_ABC)) ? READY : "Self-test failed: SHA-512";
        } catch (Throwable t) {
            return "Self-test failed: " + t;
        }
    }
}
