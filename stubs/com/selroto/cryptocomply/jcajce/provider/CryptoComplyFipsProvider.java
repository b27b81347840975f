// Stands in for com.selroto.cryptocomply.jcajce.provider.CryptoComplyFipsProvider of the
// CryptoComply FIPS module (a vendor library served by no registry): a provider named "CCJ" that
// offers no algorithms, since the FIPS module itself is absent.
package com.selroto.cryptocomply.jcajce.provider;

import java.security.Provider;
import java.security.SecureRandom;

/**
 * The JCA provider of the FIPS module, built from a configuration string and a random source.
 */
public final class CryptoComplyFipsProvider extends Provider {

    public CryptoComplyFipsProvider(String config, SecureRandom random) {
        super("CCJ", "1.0", "CryptoComply FIPS provider (module absent)");
    }
}
