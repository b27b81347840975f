package pelrozo;

import static org.junit.Assert.assertEquals;

import com.welsarix.duomobile.DuoMobileApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import accounts.DuoAccount;
import app.accounts.TotpGenerator;
import app.device.di.DuoKitComponentApi;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * Duo account restore from the old phone's QR code: each Duo account is reconnected with its
 * server through the account's host. The app's client only speaks HTTPS on port 443 with its own
 * CA store, so no local test server can answer; what is checked is that a code that isn't an
 * instant-restore code never reaches the server, and that a server that can't be reached fails the
 * restore without crashing and leaves the account's keys as they were.
 */
@RunWith(RobolectricTestRunner.class)
public class InstantRestoreTest {
    private static final String TOKEN = "0123456789abcdef0123456789abcdef01";

    @Test
    public void unreachableServerFailsTheRestoreAndKeepsTheAccountsKeys() throws Exception {
        DuoMobileApplication app = (DuoMobileApplication) RuntimeEnvironment.getApplication();
        // Installed apps have an install source; every request's telemetry reads it.
        Shadows.shadowOf(app.getPackageManager()).setInstallSourceInfo(app.getPackageName(), "com.android.vending", "com.android.vending");
        DuoKitComponentApi base = app.getAppComponent().baseComponent;
        DuoAccount account = new DuoAccount(null, null, "Acme", null, "DPKEY123", new TotpGenerator("JBSWY3DPEHPK3PXP"));
        account.pushHost = "localhost";
        account.pushToken = "push-key";
        account.accentColor = "ir-nonce";
        base.getRequestClient().upsertAccount(account);
        InstantRestoreHandler restore = base.getInstantRestoreHandler();

        assertEquals(InstantRestoreResult.INVALID_QR_CODE, scan(restore, "duo:" + TOKEN));
        assertEquals(InstantRestoreResult.INVALID_QR_CODE, scan(restore, "ir:" + TOKEN.substring(3)));

        assertEquals(InstantRestoreResult.FAILURE, scan(restore, "ir:" + TOKEN));
        assertEquals("ir-nonce", account.accentColor);
        assertEquals("push-key", account.pushToken);
    }

    private static InstantRestoreResult scan(InstantRestoreHandler restore, String qrCode) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> restore.parseInstantRestoreQr(qrCode, "fcm-token", continuation));
    }
}
