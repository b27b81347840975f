// Stands in for com.selroto.cryptocomply.crypto.CryptoServicesRegistrar of the CryptoComply FIPS
// module (a vendor library served by no registry). Without the module nothing runs in approved-only
// mode.
package com.selroto.cryptocomply.crypto;

/**
 * Reports the module's approved-only mode: the system property the app sets asks for it, but the
 * stand-in module is never loaded, so it is off.
 */
public final class CryptoServicesRegistrar {

    private CryptoServicesRegistrar() {
    }

    public static boolean isInApprovedOnlyMode() {
        return false;
    }
}
