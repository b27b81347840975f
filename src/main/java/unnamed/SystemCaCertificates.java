/*
 * Supplies certificate and trust data through four LazyValue holders, built from a Context, the
 * platform trust managers and an includeSystemCerts flag. loadSystemCertificates copies only
 * entries with the system prefix from the platform CA key store into a store the caller provides.
 * getSpec reads the trust-manager value.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.util.Enumeration;
import java.util.List;

public final class SystemCaCertificates implements ValueSupplier2 {
    public final LazyValue contextCerts;
    public final LazyValue trustManagerHolder;
    public final LazyValue certificateStore;
    public final LazyValue aliasCerts;
    public final boolean includeSystemCerts;

    {
        // Instance initializers run before the constructor body, so aliasCerts and
        // certificateStore are created before includeSystemCerts, contextCerts and
        // trustManagerHolder are assigned.
        this.aliasCerts = new LazyValue(new CertificateStoreInitializer(this, 0));
        this.certificateStore = new LazyValue(new CertificateStoreInitializer(this, 1));
    }

    public SystemCaCertificates(
            Context context,
            List platformTrustManagers,
            boolean includeSystemCerts
    ) {
        this.includeSystemCerts = includeSystemCerts;
        this.contextCerts = new LazyValue(new IndexedInitializer(this, 26, context));
        this.trustManagerHolder = new LazyValue(new IndexedInitializer(this, 27, platformTrustManagers));
    }

    public static void loadSystemCertificates(KeyStore store)
            throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        // Loading with a null stream and a null password initializes the target store as empty, so
        // the copy starts from no entries.
        store.load(null, null);

        KeyStore keyStore = KeyStore.getInstance("AndroidCAStore");
        keyStore.load(null, null);

        Enumeration<String> enumeration = keyStore.aliases();

        Certificate createdCerts = null;
        while (enumeration.hasMoreElements()) {
            String nextElement = enumeration.nextElement();

            // An alias without the "system:" prefix is skipped, and the facade reset runs once for
            // each alias skipped.
            if (!StringExtensions.startsWith(nextElement, "system:", false)) {
                // The message is built but not passed on
                "FIPS: Skipping non-system certificate with alias ".concat(nextElement);
                CiStaticFacade.reset();
                continue;
            }

            try {
                createdCerts = keyStore.getCertificate(nextElement);
                // An alias that yields no certificate is skipped without any other action.
                if (createdCerts == null) {
                    continue;
                }
                store.setCertificateEntry(nextElement, createdCerts);
            } catch (Throwable exception) {
                "FIPS: Failed to load system certificate with alias ".concat(nextElement);
                // A failure on one alias stops the facade, but the loop goes on with the next
                // alias.
                CiStaticFacade.stop();
            }


        }
    }

    @Override
    public final TrustSpec getSpec() {
        // Reads the trustManagerHolder value and casts it to TrustSpec.
        return (TrustSpec) this.trustManagerHolder.getValue();
    }
}
