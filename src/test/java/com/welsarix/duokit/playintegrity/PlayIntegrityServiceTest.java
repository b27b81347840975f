package com.welsarix.duokit.playintegrity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import accounts.DuoAccount;
import accounts.DuoAccountBuilder;
import app.account.store.AccountRepository;
import app.di.FeatureFlags;

import com.welsarix.duomobile.DuoMobileApplication;
import com.welsarix.duomobile.DuoServiceStandIn;
import com.welsarix.duomobile.ui.account_list.MainScreen;

import java.nio.charset.StandardCharsets;
import java.util.List;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The Play Integrity check the Duo server asks for in an account's info: with the check's feature on,
 * when the program starts the account's info carries the nonce, the app starts the integrity service with
 * it, and the service sends the integrity token of the nonce to the server. Started for a pkey the phone
 * has no account of, the service ends at once and the server gets no token.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayIntegrityServiceTest {

    @Test
    public void serverAskingForPlayIntegrityGetsTheTokenOfItsNonce() {
        DuoMobileApplication app = (DuoMobileApplication) RuntimeEnvironment.getApplication();
        FeatureFlags features = app.getAppComponent().baseComponent.getKeyStore();
        features.repository.setOverride(features.playIntegrityCheck.name, true);
        DuoServiceStandIn duo = DuoServiceStandIn.start();
        try {
            duo.organisation("attestation", "play_integrity");
            DuoAccount account = duo.activate("alice");

            MainScreen.start();
            // The platform runs the service the app started after the info.
            MainScreen.await(() -> started(app) != null);
            Robolectric.buildService(PlayIntegrityService.class, started(app)).create().startCommand(0, 1);

            MainScreen.await(() -> duo.store.read().devices.get(account.pkey).attestations.get("play_integrity").sent != null);
            assertTrue(duo.store.read().devices.get(account.pkey).attestations.get("play_integrity").verified);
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

            Intent intent = new Intent(app, PlayIntegrityService.class)
                    .putExtra("nonce", "bm9uY2UtZnJvbS10aGUtc2VydmVy".getBytes(StandardCharsets.UTF_8))
                    .putExtra("pkey", "PKEY2");
            PlayIntegrityService service = Robolectric.buildService(PlayIntegrityService.class, intent).create().startCommand(0, 1).get();

            assertTrue(shadowOf(service).isStoppedBySelf());
            assertEquals(0, server.getRequestCount());
        }
    }

    private static Intent started(DuoMobileApplication app) {
        return shadowOf(app).getAllStartedServices().stream()
                .filter(intent -> PlayIntegrityService.class.getName().equals(intent.getComponent().getClassName())).findFirst().orElse(null);
    }
}
