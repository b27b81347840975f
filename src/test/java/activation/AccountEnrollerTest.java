package activation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import app.auth.errors.DuoHelpException;
import app.core.AppComponent;
import app.push2.ErrorResult;
import app.push2.RegistrationResult;

import com.welsarix.duomobile.DuoMobileApplication;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.jsse.provider.BouncyCastleJsseProvider;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.Provider;
import java.security.cert.Certificate;
import java.util.Date;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Activating a Duo account (the activator the app component hands out) with a short code whose
 * host is a local TLS server with a self-signed certificate. PushApi fixes the scheme
 * ("https:///{host}/push/v2/activation/{code}") and the app's client trusts only its CA store
 * (res/raw/duo_cacert_keystore, read into its trust manager when the app starts), so a server that
 * none of its CAs signed can't complete an activation: the request goes to the code's host, the server
 * gets no request, and the failure comes back as an ErrorResult with nothing stored.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountEnrollerTest {
    private final DuoMobileApplication app = (DuoMobileApplication) RuntimeEnvironment.getApplication();
    private final AppComponent component = app.getAppComponent();
    private final MockWebServer server = new MockWebServer();
    private String host;

    @Before
    public void startServer() throws Exception {
        // As on a device, the app itself is installed (the request telemetry reads its install source).
        Shadows.shadowOf(app.getPackageManager()).setInstallSourceInfo(app.getPackageName(), null, "com.android.vending");
        // Bouncy Castle's pure-Java TLS serves it, the same on every platform.
        Provider tls = new BouncyCastleJsseProvider();
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance("PKIX", tls);
        keyManagers.init(selfSignedServerKeys(), new char[0]);
        SSLContext context = SSLContext.getInstance("TLS", tls);
        context.init(keyManagers.getKeyManagers(), null, null);
        server.useHttps(context.getSocketFactory(), false);
        server.start();
        host = server.getHostName() + ":" + server.getPort();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    private RegistrationResult<?> activate(String code) throws Exception {
        ActivationCode parsed = ActivationCode.parse(code + "-" + Base64.encodeToString(host.getBytes(), Base64.NO_WRAP));
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> component.getDuoAccountActivator().activateAccountSafely(parsed, "fcm-token", continuation));
    }

    @Test
    public void untrustedServerGetsNoRequestAndNoAccountIsStored() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"stat\":\"OK\",\"response\":{}}"));

        RegistrationResult<?> result = activate("AbCdEf123");

        DuoHelpException error = (DuoHelpException) ((ErrorResult<?>) result).throwable;
        assertEquals("https://" + host + "/push/v2/activation/AbCdEf123?customer_protocol=1", error.url);
        assertTrue(error.message, error.message.contains("certificate"));
        assertEquals(0, server.getRequestCount());
        assertTrue(component.getAccountsRepository().getAccounts().isEmpty());
    }

    /** A key store holding a key and self-signed certificate for localhost, under "server". */
    private static KeyStore selfSignedServerKeys() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair keys = generator.generateKeyPair();
        X500Name name = new X500Name("CN=localhost");
        long now = System.currentTimeMillis();
        JcaX509v3CertificateBuilder builder = new JcaX509v3CertificateBuilder(name, BigInteger.ONE,
                new Date(now - 3_600_000L), new Date(now + 86_400_000L), name, keys.getPublic());
        builder.addExtension(Extension.subjectAlternativeName, false,
                new GeneralNames(new GeneralName(GeneralName.dNSName, "localhost")));
        Certificate cert = new JcaX509CertificateConverter().getCertificate(
                builder.build(new JcaContentSignerBuilder("SHA256withRSA").build(keys.getPrivate())));
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        store.setKeyEntry("server", keys.getPrivate(), new char[0], new Certificate[]{cert});
        return store;
    }
}
