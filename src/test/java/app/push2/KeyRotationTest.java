package app.push2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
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
import app.push4.PushTransactionRepository;
import duoservice.DuoService;
import duoservice.Store;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * Key rotation the service asks for: when the program starts it fetches each account's device info,
 * which asks for new keys; the app makes a key, gets the new OTP secret encrypted for it, confirms
 * with the new key, and signs its later requests with it. A confirmation the service refuses leaves
 * the account on its old key.
 */
@RunWith(RobolectricTestRunner.class)
public class KeyRotationTest {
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
    public void deviceInfoAskingForNewKeysRotatesTheKey() throws Exception {
        DuoAccount account = duo.activate("alice");
        String oldKey = duo.store.read().devices.get(account.pkey).publicKey;
        DuoService.requireNewKeys(duo.store, account.pkey);

        MainScreen.start();
        MainScreen.await(() -> !duo.store.read().devices.get(account.pkey).newKeysRequired);

        Store.Device device = duo.store.read().devices.get(account.pkey);
        assertNotEquals(oldKey, device.publicKey);
        DuoAccount rotated = (DuoAccount) MainScreen.component().getAccountsRepository().getAccount(account.pkey);
        String newSecret = BaseEncoding.base32().encode(device.hotpSecret.getBytes(StandardCharsets.UTF_8));
        MainScreen.await(() -> newSecret.equals(((unnamed.TotpGenerator) rotated.otpGenerator).secret));
        // Later requests are signed with the new key.
        PushTransactionRepository transactions = (PushTransactionRepository) MainScreen.component().getTransactionStore();
        Object fetched = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> transactions.fetchTransactions(rotated, continuation));
        assertTrue(String.valueOf(fetched), fetched instanceof SuccessResult);
    }

    @Test
    public void refusedConfirmationKeepsTheOldKey() {
        DuoAccount account = duo.activate("alice");
        String oldKey = account.pushToken;
        DuoService.requireNewKeys(duo.store, account.pkey);
        duo.store.update(state -> state.devices.get(account.pkey).refusesRotationConfirmation = true);

        MainScreen.start();
        DuoAccount stored = (DuoAccount) MainScreen.component().getAccountsRepository().getAccount(account.pkey);
        // The new key stays pending once the attempt is over.
        MainScreen.await(() -> stored.serverHost != null && !stored.pendingRequest.get());

        assertEquals(oldKey, stored.pushToken);
        assertNotNull(stored.newHotpSecretForRotation);
    }
}
