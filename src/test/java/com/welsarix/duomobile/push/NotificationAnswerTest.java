package com.welsarix.duomobile.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;

import com.google.firebase.messaging.RemoteMessage;
import com.welsarix.duomobile.DuoMobileApplication;
import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.main.V4MainActivity;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.Provider;
import java.security.cert.Certificate;
import java.util.Date;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.jsse.provider.BouncyCastleJsseProvider;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNotificationManager;

import accounts.DuoAccount;
import app.core.AppComponent;
import kotlinx.coroutines.Dispatchers;

/**
 * Answering a push from its notification. The phone's Deny opens the denial screen; a code typed
 * into the notification is queued with the answer; Approve goes
 * through PushTransactionService and NotificationAnswerWorker to the account's server. PushApi
 * fixes https and the app's client trusts only the CA store it bundles, so a local server (at the
 * account's host and port) can't take the answer: what is checked is that the answer was tried and
 * failed as a network error does, so the push stays for another try while its notification goes.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationAnswerTest {
    private static final String PKEY = "DPTESTPKEY0000000002";

    private final MockWebServer server = new MockWebServer();
    private DuoMobileApplication app;
    private AppComponent graph;
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() throws Exception {
        app = (DuoMobileApplication) RuntimeEnvironment.getApplication();
        // As on a device, the app itself is installed (the request telemetry reads its install source).
        Shadows.shadowOf(app.getPackageManager()).setInstallSourceInfo(app.getPackageName(), null, "com.android.vending");
        Provider tls = new BouncyCastleJsseProvider();
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance("PKIX", tls);
        keyManagers.init(selfSignedServerKeys(), new char[0]);
        SSLContext context = SSLContext.getInstance("TLS", tls);
        context.init(keyManagers.getKeyManagers(), null, null);
        server.useHttps(context.getSocketFactory(), false);
        server.start();
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(app, new Configuration.Builder().build());
        }
        graph = app.getAppComponent();
        DuoAccount account = new DuoAccount(null, null, "Acme", null, PKEY, null);
        account.pushHost = server.getHostName() + ":" + server.getPort();
        account.pushToken = "push-secret";
        graph.getRequestClient().upsertAccount(account);
        notifications = Shadows.shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void approveActionTriesTheAnswerAndKeepsThePushWhenTheServerIsUnreachable() throws Exception {
        Notification posted = receivePush("URGA");
        server.enqueue(new MockResponse().setBody("{\"stat\":\"OK\",\"response\":{}}"));

        ListenableWorker.Result result = answerWith(posted.actions[1].actionIntent, "URGA");

        assertEquals(ListenableWorker.Result.failure(), result);
        assertEquals(0, server.getRequestCount());
        assertNotNull(graph.getTransactionStore().findByUrgId("URGA"));
        assertNull(notifications.getNotification("URGA".hashCode()));
    }

    @Test
    public void codeTypedIntoTheNotificationGoesWithTheAnswer() throws Exception {
        Notification posted = receivePush("URGC", "contains_step_up_code", "true");
        Notification.Action enterCode = posted.actions[1];
        assertEquals(app.getString(R.string.enter_code), enterCode.title.toString());
        Intent typed = Shadows.shadowOf(enterCode.actionIntent).getSavedIntent();
        Bundle code = new Bundle();
        code.putCharSequence("code_entered_key", "123456");
        android.app.RemoteInput.addResultsToIntent(enterCode.getRemoteInputs(), typed, code);

        WorkSpec spec = queueAnswer(typed, "URGC");

        assertEquals("ENTER_CODE", spec.input.getString("action"));
        assertEquals("123456", spec.input.getString("stepUpCode"));
        assertFalse(spec.input.getBoolean("stepUpCodeAutofilled", true));
    }

    @Test
    public void phoneDenyOpensTheDenialScreen() {
        Notification posted = receivePush("URGD");

        Intent opened = Shadows.shadowOf(posted.actions[0].actionIntent).getSavedIntent();

        assertEquals(V4MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(R.id.push_denying_destination, opened.getIntExtra("push_flow_entry_point", 0));
        assertNotNull(graph.getTransactionStore().findByUrgId("URGD"));
        assertEquals(0, server.getRequestCount());
    }

    private Notification receivePush(String urgId, String... more) {
        Bundle data = new Bundle();
        data.putString("pkey", PKEY);
        data.putString("urgid", urgId);
        data.putString("message", "Log in to Acme VPN?");
        for (int i = 0; i < more.length; i += 2) {
            data.putString(more[i], more[i + 1]);
        }
        Robolectric.setupService(PushMessagingService.class).onMessageReceived(new RemoteMessage(data));
        for (int i = 0; i < 100; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Notification posted = notifications.getNotification(urgId.hashCode());
            if (posted != null) {
                return posted;
            }
            sleep();
        }
        throw new AssertionError("no notification for " + urgId);
    }

    /**
     * Fires the action as the system would (its service intent), then runs the answer work that
     * the service queued, built by WorkManager's own worker factory from the stored request.
     */
    private ListenableWorker.Result answerWith(PendingIntent action, String urgId) throws Exception {
        WorkSpec spec = queueAnswer(Shadows.shadowOf(action).getSavedIntent(), urgId);
        WorkManagerImpl workManager = WorkManagerImpl.getInstance(app);
        Configuration configuration = workManager.getConfiguration();
        WorkerParameters parameters = new WorkerParameters(java.util.UUID.fromString(spec.id), spec.input, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, configuration.getExecutor(), Dispatchers.getDefault(),
                workManager.getWorkTaskExecutor(), configuration.getWorkerFactory(), null, null);
        ListenableWorker worker = configuration.getWorkerFactory()
                .createWorkerWithDefaultFallback(app, spec.workerClassName, parameters);
        return worker.startWork().get(10, TimeUnit.SECONDS);
    }

    /** Starts PushTransactionService with the action's intent and returns the answer work it queued. */
    private WorkSpec queueAnswer(Intent intent, String urgId) throws Exception {
        assertEquals(PushTransactionService.class.getName(), intent.getComponent().getClassName());
        Robolectric.buildService(PushTransactionService.class, intent).create().startCommand(0, 1);

        WorkManagerImpl workManager = WorkManagerImpl.getInstance(app);
        WorkSpec spec = Executors.newSingleThreadExecutor().submit(() -> {
            for (WorkInfo info : workManager.getWorkInfosByTag(NotificationAnswerWorker.class.getName()).get(5, TimeUnit.SECONDS)) {
                WorkSpec candidate = workManager.getWorkDatabase().workSpecDao().getWorkSpec(info.getId().toString());
                if (urgId.equals(candidate.input.getString("transactionId"))) {
                    return candidate;
                }
            }
            return null;
        }).get(10, TimeUnit.SECONDS);
        assertNotNull("no answer work queued for " + urgId, spec);
        return spec;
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

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
