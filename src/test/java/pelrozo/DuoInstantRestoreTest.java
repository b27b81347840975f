package pelrozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.common.io.BaseEncoding;
import com.welsarix.duomobile.DuoServiceStandIn;
import com.welsarix.duomobile.ui.account_list.MainScreen;

import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import accounts.DuoAccount;
import app.account.store.AccountRepository;
import app.device.di.DuoKitComponentApi;
import app.push2.SuccessResult;
import duoservice.Store;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * Instant restore with the service: an account of an organisation with instant restore enrolls for it
 * when it is activated; the phone hands the service a restore token (the one its QR code shows), and
 * the phone that scans "ir:" + token moves the account to its own new key and OTP secret. Reconnecting
 * an account with its reactivation token is answered with a new activation link. The organisation
 * turning instant restore off clears the account's enrolment at its next account info; turning it on
 * with automatic restore enrolls it again.
 */
@RunWith(RobolectricTestRunner.class)
public class DuoInstantRestoreTest {
    private static final String TOKEN = "0123456789abcdef0123456789abcdef01";

    private DuoServiceStandIn duo;

    @Before
    public void startService() {
        duo = DuoServiceStandIn.start();
    }

    @After
    public void stopService() {
        duo.stop();
    }

    @Test
    public void enrolledAccountIsRestoredWithTheHandedOverToken() throws Exception {
        DuoAccount account = duo.activate("alice", true);
        Store.Device enrolled = duo.store.read().devices.get(account.pkey);
        assertNotNull(account.accentColor);
        assertEquals(enrolled.instantRestoreNonce, account.accentColor);
        DuoKitComponentApi base = MainScreen.component().baseComponent;

        Object handedOver = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> base.getLogger().submitRestoreTokens(TOKEN, continuation));
        assertEquals(RestoreResult.NO_ACTIVE_ACCOUNTS, ((SuccessResult<?>) handedOver).data);
        Object restored = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> base.getAccountStore().parseInstantRestoreQr("ir:" + TOKEN, "fcm-token-2", continuation));

        assertEquals(InstantRestoreResult.SUCCESS, restored);
        Store.Device moved = duo.store.read().devices.get(account.pkey);
        assertEquals(1, moved.restores);
        assertNotEquals(enrolled.publicKey, moved.publicKey);
        assertEquals("GCM:fcm-token-2", moved.pushToken);
        assertEquals(moved.instantRestoreNonce, account.accentColor);
        assertEquals(BaseEncoding.base32().encode(moved.hotpSecret.getBytes(StandardCharsets.UTF_8)),
                ((unnamed.TotpGenerator) account.otpGenerator).secret);
    }

    @Test
    public void organisationTurningInstantRestoreOffClearsItAndOnWithAutorestoreEnrollsAgain() throws Exception {
        DuoAccount account = duo.activate("carol", true);
        String enrolled = account.accentColor;
        assertNotNull(enrolled);

        duo.organisation("instant_restore", "disabled");
        info(account);
        assertNull(account.accentColor);

        duo.organisation("instant_restore", "autorestore");
        info(account);
        assertNotNull(account.accentColor);
        assertNotEquals(enrolled, account.accentColor);
        assertEquals(duo.store.read().devices.get(account.pkey).instantRestoreNonce, account.accentColor);
    }

    private static void info(DuoAccount account) throws Exception {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                ((AccountRepository) MainScreen.component().getClientCache()).updateAccountFromInfo(account, null, continuation));
    }

    @Test
    public void reconnectWithTheReactivationTokenGetsANewActivationLink() throws Exception {
        DuoAccount account = duo.activate("bob");

        Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> MainScreen.component().baseComponent.getNetworkState().sendWithRetry(account, 0, continuation));

        assertTrue(String.valueOf(result), result instanceof SuccessResult);
        assertTrue(duo.store.read().devices.get(account.pkey).reactivationCode.startsWith("duo:"));
    }
}
