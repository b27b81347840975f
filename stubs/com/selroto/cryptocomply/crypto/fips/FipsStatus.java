// Stands in for com.selroto.cryptocomply.crypto.fips.FipsStatus of the CryptoComply FIPS module (a
// vendor library served by no registry). The module is absent, so it is never ready.
package com.selroto.cryptocomply.crypto.fips;

/**
 * Self-test status of the FIPS module.
 */
public final class FipsStatus {

    private FipsStatus() {
    }

    public static boolean isReady() {
        return false;
    }

    public static String getStatusMessage() {
        return "CryptoComply FIPS module not available";
    }
}
