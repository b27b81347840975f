package com.welsarix.duokit.safetynet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.Signature;

import accounts.DuoAccount;
import accounts.DuoAccountBuilder;
import app.account.store.AccountRepository;

import com.google.gson.Gson;
import com.welsarix.duomobile.DuoMobileApplication;
import com.welsarix.duomobile.DuoServiceStandIn;
import com.welsarix.duomobile.ui.account_list.MainScreen;

import duoservice.Attestation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.List;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The SafetyNet attestation the Duo server asks for in an account's info: when the program starts, the
 * account's info carries the nonce, the app starts the attestation service with it, and the service sends
 * the attestation of the nonce with the app's package and its signing certificate's digest to the server. Started for a pkey the phone has no
 * account of, the service ends at once and the server gets nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class SafetyNetServiceTest {

    @Test
    public void serverAskingForSafetyNetGetsTheAttestationOfItsNonce() throws Exception {
        DuoMobileApplication app = (DuoMobileApplication) RuntimeEnvironment.getApplication();
        // As installed on a phone, the app is signed (its certificate's encoding: these bytes).
        byte[] certificate = {0x30, 0x03, 0x02, 0x01, 0x01};
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature(certificate)};
        DuoServiceStandIn duo = DuoServiceStandIn.start();
        try {
            duo.organisation("attestation", "safetynet");
            DuoAccount account = duo.activate("alice");

            MainScreen.start();
            // The platform runs the service the app started after the info.
            MainScreen.await(() -> started(app) != null);
            Robolectric.buildService(SafetyNetService.class, started(app)).create().startCommand(0, 1);

            MainScreen.await(() -> duo.store.read().devices.get(account.pkey).attestations.get("safetynet").sent != null);
            Attestation.Check check = duo.store.read().devices.get(account.pkey).attestations.get("safetynet");
            assertTrue(check.verified);
            assertEquals(app.getPackageName(), check.sent.get("package_name"));
            assertEquals(List.of(Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(certificate))),
                    new Gson().fromJson(check.sent.get("cert_digests_sha_256"), List.class));
            assertEquals("[]", check.sent.get("errors"));
        } finally {
            duo.stop();
        }
    }

    @Test
    public void forAnAccountNotOnThePhoneTheCheckEndsAndNothingReachesTheServer() throws Exception {
        DuoMobileApplication app = (DuoMobileApplication) RuntimeEnvironment.getApplication();
        try (MockWebServer server = new MockWebServer()) {
            server.start();
            DuoAccountBuilder builder = new DuoAccountBuilder("PKEY1", "Acme", false);
            builder.pushHost = server.getHostName() + ":" + server.getPort();
            DuoAccount account = builder.build();
            ((AccountRepository) app.getAppComponent().baseComponent.getAccountsRepository()).accountStorage.addAccounts(List.of(account));

            Intent intent = new Intent(app, SafetyNetService.class)
                    .putExtra("nonce", "bm9uY2UtZnJvbS10aGUtc2VydmVy".getBytes(StandardCharsets.UTF_8))
                    .putExtra("pkey", "PKEY2");
            SafetyNetService service = Robolectric.buildService(SafetyNetService.class, intent).create().startCommand(0, 1).get();

            assertTrue(shadowOf(service).isStoppedBySelf());
            assertEquals(0, server.getRequestCount());
        }
    }

    private static Intent started(DuoMobileApplication app) {
        return shadowOf(app).getAllStartedServices().stream()
                .filter(intent -> SafetyNetService.class.getName().equals(intent.getComponent().getClassName())).findFirst().orElse(null);
    }
}
