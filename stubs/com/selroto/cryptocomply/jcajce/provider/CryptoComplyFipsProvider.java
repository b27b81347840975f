// Stands in for com.selroto.cryptocomply.jcajce.provider.CryptoComplyFipsProvider of the
// CryptoComply FIPS module (a vendor library served by no registry): a provider named "CCJ" whose
// algorithms (digests, MACs, ciphers, the "DEFAULT" DRBG, the BCFKS key store, ...) are those of the
// served Bouncy Castle provider, handed out under the CCJ name. TLS goes through BCJSSE, which the
// app installs beside it.
package com.selroto.cryptocomply.jcajce.provider;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.SecureRandom;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * The JCA provider of the FIPS module, built from a configuration string and a random source. The
 * configuration ("C:DEFRND[SHA512];ENABLE{All};") asks for a SHA-512 default DRBG and all
 * algorithms, which is what the backing provider's "DEFAULT" SecureRandom and service list give.
 */
public final class CryptoComplyFipsProvider extends Provider {

    private final Provider backing = new BouncyCastleProvider();
    private final Map<Service, Service> services = new ConcurrentHashMap<>();

    public CryptoComplyFipsProvider(String config, SecureRandom random) {
        super("CCJ", "1.0", "CryptoComply FIPS provider (stand-in over Bouncy Castle)");
    }

    @Override
    public Service getService(String type, String algorithm) {
        Service service = backing.getService(type, algorithm);
        return service == null ? null : wrap(service);
    }

    @Override
    public Set<Service> getServices() {
        Set<Service> result = new LinkedHashSet<>();
        for (Service service : backing.getServices()) {
            result.add(wrap(service));
        }
        return result;
    }

    private Service wrap(Service service) {
        return services.computeIfAbsent(service, s -> new CcjService(this, s));
    }

    /** A backing service handed out as one of this provider's own. */
    private static final class CcjService extends Service {
        private final Service inner;

        CcjService(Provider provider, Service inner) {
            super(provider, inner.getType(), inner.getAlgorithm(), inner.getClassName(), null, null);
            this.inner = inner;
        }

        @Override
        public Object newInstance(Object constructorParameter) throws NoSuchAlgorithmException {
            return inner.newInstance(constructorParameter);
        }

        @Override
        public boolean supportsParameter(Object parameter) {
            return inner.supportsParameter(parameter);
        }
    }
}
