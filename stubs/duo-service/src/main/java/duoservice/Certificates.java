// Part of the Duo service stand-in (see DuoService): its own certificate authority (made once in the state
// folder, ca.p12), the server certificate it signs at each start for the names the server answers on, and
// the trust store a run gives the app: the app's bundled CA store plus this CA (the "trust" command).
package duoservice;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.ExtendedKeyUsage;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.asn1.x509.KeyPurposeId;
import org.bouncycastle.asn1.x509.KeyUsage;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509ExtensionUtils;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class Certificates {
    /** The password of the app's bundled store (SecurityServiceFactory loads it with this one). */
    static final char[] APP_STORE_PASSWORD = "PUBLIC_CA_KEYSTORE_PW".toCharArray();
    static final String CA_ALIAS = "duo-service-stand-in-ca";
    private static final char[] PASSWORD = "duo-service".toCharArray();
    private static final long DAY = 86_400_000L;

    final PrivateKey caKey;
    final X509Certificate caCert;

    private Certificates(PrivateKey caKey, X509Certificate caCert) {
        this.caKey = caKey;
        this.caCert = caCert;
    }

    /** The CA of this folder (ca.p12), made on first use. */
    public static Certificates of(Path dir) throws Exception {
        Files.createDirectories(dir);
        Path file = dir.resolve("ca.p12");
        KeyStore store = KeyStore.getInstance("PKCS12");
        if (Files.exists(file)) {
            try (InputStream in = Files.newInputStream(file)) {
                store.load(in, PASSWORD);
            }
            return new Certificates((PrivateKey) store.getKey("ca", PASSWORD), (X509Certificate) store.getCertificate("ca"));
        }
        KeyPair keys = rsa();
        X500Name name = new X500Name("CN=Duo service stand-in CA " + Long.toHexString(System.currentTimeMillis()));
        long now = System.currentTimeMillis();
        JcaX509v3CertificateBuilder builder = new JcaX509v3CertificateBuilder(name, serial(), new Date(now - DAY),
                new Date(now + 3650 * DAY), name, keys.getPublic());
        builder.addExtension(Extension.basicConstraints, true, new BasicConstraints(true));
        builder.addExtension(Extension.keyUsage, true, new KeyUsage(KeyUsage.keyCertSign | KeyUsage.cRLSign));
        builder.addExtension(Extension.subjectKeyIdentifier, false, new JcaX509ExtensionUtils().createSubjectKeyIdentifier(keys.getPublic()));
        X509Certificate cert = sign(builder, keys.getPrivate());
        store.load(null, null);
        store.setKeyEntry("ca", keys.getPrivate(), PASSWORD, new Certificate[]{cert});
        Path temp = dir.resolve("ca.p12.tmp");
        try (OutputStream out = Files.newOutputStream(temp)) {
            store.store(out, PASSWORD);
        }
        try {
            Files.move(temp, file);
        } catch (java.nio.file.FileAlreadyExistsException e) {
            // Another process made it first: use that one.
            Files.delete(temp);
            return of(dir);
        }
        return new Certificates(keys.getPrivate(), cert);
    }

    /** A key store holding a new server key and its certificate, signed by this CA, for the given host. */
    public KeyStore serverKeys(String host) throws Exception {
        // A new server key and certificate are signed here by the CA that Certificates.of makes or
        // loads in the state folder, so the app accepts this server only with the store that
        // writeTrustStore writes. The real Duo service's hosts instead present certificates from a
        // publicly trusted CA.
        KeyPair keys = rsa();
        long now = System.currentTimeMillis();
        JcaX509v3CertificateBuilder builder = new JcaX509v3CertificateBuilder(
                org.bouncycastle.asn1.x500.X500Name.getInstance(caCert.getSubjectX500Principal().getEncoded()),
                serial(), new Date(now - DAY), new Date(now + 365 * DAY), new X500Name("CN=" + host), keys.getPublic());
        List<GeneralName> names = new ArrayList<>();
        for (String dns : new String[]{host, "localhost"}) {
            if (names.stream().noneMatch(n -> n.getName().toString().equals(dns)) && !isAddress(dns)) {
                names.add(new GeneralName(GeneralName.dNSName, dns));
            }
        }
        names.add(new GeneralName(GeneralName.iPAddress, "127.0.0.1"));
        if (isAddress(host) && !host.equals("127.0.0.1")) {
            names.add(new GeneralName(GeneralName.iPAddress, host));
        }
        builder.addExtension(Extension.subjectAlternativeName, false, new GeneralNames(names.toArray(new GeneralName[0])));
        builder.addExtension(Extension.basicConstraints, true, new BasicConstraints(false));
        builder.addExtension(Extension.keyUsage, true, new KeyUsage(KeyUsage.digitalSignature | KeyUsage.keyEncipherment));
        builder.addExtension(Extension.extendedKeyUsage, false, new ExtendedKeyUsage(KeyPurposeId.id_kp_serverAuth));
        builder.addExtension(Extension.authorityKeyIdentifier, false, new JcaX509ExtensionUtils().createAuthorityKeyIdentifier(caCert));
        X509Certificate cert = sign(builder, caKey);
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        store.setKeyEntry("server", keys.getPrivate(), PASSWORD, new Certificate[]{cert, caCert});
        return store;
    }

    static char[] password() {
        return PASSWORD.clone();
    }

    /** Writes the app's bundled BCFKS store with this CA added as a trusted certificate. */
    public void writeTrustStore(Path bundled, Path out) throws Exception {
        KeyStore store = KeyStore.getInstance("BCFKS", new BouncyCastleProvider());
        try (InputStream in = Files.newInputStream(bundled)) {
            store.load(in, APP_STORE_PASSWORD);
        }
        store.setCertificateEntry(CA_ALIAS, caCert);
        Files.createDirectories(out.getParent());
        try (OutputStream os = Files.newOutputStream(out)) {
            store.store(os, APP_STORE_PASSWORD);
        }
    }

    private static boolean isAddress(String host) {
        return host.matches("[0-9.]+") || host.contains(":");
    }

    private static KeyPair rsa() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        return generator.generateKeyPair();
    }

    private static BigInteger serial() {
        return new BigInteger(64, new SecureRandom()).abs().add(BigInteger.ONE);
    }

    private static X509Certificate sign(JcaX509v3CertificateBuilder builder, PrivateKey key) throws Exception {
        return new JcaX509CertificateConverter().getCertificate(
                builder.build(new JcaContentSignerBuilder("SHA256withRSA").build(key)));
    }
}
