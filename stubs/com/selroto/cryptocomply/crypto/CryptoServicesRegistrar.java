// Stands in for com.selroto.cryptocomply.crypto.CryptoServicesRegistrar of the CryptoComply FIPS
// module (a vendor library served by no registry): reports approved-only mode from the system
// property the app (FipsProviderInstaller, FipsLoader) sets before it installs the provider.
package com.selroto.cryptocomply.crypto;

/**
 * Reports the module's approved-only mode.
 */
public final class CryptoServicesRegistrar {

    private CryptoServicesRegistrar() {
    }

    public static boolean isInApprovedOnlyMode() {
        return Boolean.getBoolean("com.selroto.cryptocomply.fips.approved_only");
    }
}
