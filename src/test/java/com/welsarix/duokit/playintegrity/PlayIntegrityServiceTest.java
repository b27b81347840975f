package com.welsarix.duokit.playintegrity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import accounts.DuoAccount;
import accounts.DuoAccountBuilder;
import app.account.store.AccountRepository;

import com.welsarix.duomobile.DuoMobileApplication;

import java.nio.charset.StandardCharsets;
import java.util.List;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The Play Integrity check the Duo server asks for in an account's info: started as the account
 * layer starts it (nonce bytes and the account's pkey). Without Google Play there is no integrity
 * verdict, so the service ends at once and the server gets no token.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayIntegrityServiceTest {

    @Test
    public void withoutGooglePlayTheCheckEndsAndNothingReachesTheServer() throws Exception {
        DuoMobileApplication app = (DuoMobileApplication) RuntimeEnvironment.getApplication();
        try (MockWebServer server = new MockWebServer()) {
            server.start();
            DuoAccountBuilder builder = new DuoAccountBuilder("PKEY1", "Acme", false);
            builder.pushHost = server.getHostName() + ":" + server.getPort();
            DuoAccount account = builder.build();
            ((AccountRepository) app.getAppComponent().baseComponent.getClientCache()).accountStorage.addAccounts(List.of(account));

            Intent intent = new Intent(app, PlayIntegrityService.class)
                    .putExtra("nonce", "bm9uY2UtZnJvbS10aGUtc2VydmVy".getBytes(StandardCharsets.UTF_8))
                    .putExtra("pkey", "PKEY1");
            PlayIntegrityService service = Robolectric.buildService(PlayIntegrityService.class, intent).create().startCommand(0, 1).get();

            assertTrue(shadowOf(service).isStoppedBySelf());
            assertEquals(0, server.getRequestCount());
        }
    }
}
