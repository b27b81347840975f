package app.account.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import accounts.DuoAccount;
import accounts.DuoAccountBuilder;
import accounts.OfflineAccount;
import accounts.OtpAccount;
import accounts.ThirdPartyAccount;
import accounts.activation.AccountCreator;

import android.util.AtomicFile;

import app.core.AppComponent;
import app.device.di.DuoKitComponent;
import app.device.di.ProviderFactory;

import com.welsarix.duokit.clock.DefaultClock;
import com.welsarix.duomobile.DuoMobileApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Accounts outlive the process: what the app's store saved is what a store built the way the app
 * builds it at start-up (DuoKitComponent's ProviderFactory kind 3) reads back from the same files.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountStore2Test {
    private final AppComponent component = ((DuoMobileApplication) RuntimeEnvironment.getApplication()).getAppComponent();
    private final DuoKitComponent duoKit = (DuoKitComponent) component.baseComponent;

    private AccountStore2 storeAfterRestart() {
        return (AccountStore2) new ProviderFactory(duoKit, 3).invoke();
    }

    @Test
    public void savedAccountsAreReadBackWithTheirSecretsCountersAndOrder() throws Exception {
        AccountCreator creator = (AccountCreator) component.accountCreator$delegate.getValue();
        ThirdPartyAccount hotp = creator.addFromActivationUrl(
                "otpauth://hotp/Example:carol?secret=JBSWY3DPEHPK3PXP&counter=7", null);
        OfflineAccount offline = creator.addOfflineAccount("{\"seed\":\"GEZDGNBVGY3TQOJQ\",\"uname\":\"dave\","
                + "\"akey\":\"DAKEY123\",\"ts\":1700000000,\"v\":1.0,\"type\":\"win\"}", null);
        // Stored as an activation stores the account the server described.
        DuoAccountBuilder builder = new DuoAccountBuilder("DPKEY0000000000000001", "Example Corp", true);
        builder.pushHost = "api-1234.vendor.example";
        builder.pushKey = "DAKEY0000000000000001";
        builder.pushToken = "-----BEGIN PRIVATE KEY-----\nMIIB\n-----END PRIVATE KEY-----";
        builder.otpGenerator = new unnamed.TotpGenerator(3L, new DefaultClock(), "ONRWG4TFOQ");
        builder.hasBackupAndRestore = true;
        DuoAccount duo = builder.build();
        component.getAccountStorage().upsertAccount(duo);
        // A passcode advances the HOTP counter; the provider saves it in the background.
        component.getOtpProvider().generate(hotp, true);
        List<OtpAccount> readBack = storeAfterRestart().getAccounts();
        for (int i = 0; i < 100 && ((unnamed.TotpGenerator) readBack.get(0).otpGenerator).counter != 8L; i++) {
            Thread.sleep(50);
            readBack = storeAfterRestart().getAccounts();
        }

        assertEquals(component.getAccountStorage().getAccounts(), readBack);
        assertEquals(8L, ((unnamed.TotpGenerator) readBack.get(0).otpGenerator).counter);
        assertEquals(offline.name, readBack.get(1).name);
        assertEquals("DAKEY123", ((OfflineAccount) readBack.get(1)).akey);
        assertEquals(duo.pushToken, ((DuoAccount) readBack.get(2)).pushToken);
    }

    @Test
    public void anUnreadableFileStartsAnEmptyStore() throws Exception {
        AtomicFile file = (AtomicFile) duoKit.accountsFile.getValue();
        FileOutputStream out = file.startWrite();
        out.write("{not json".getBytes(StandardCharsets.UTF_8));
        file.finishWrite(out);

        assertTrue(storeAfterRestart().getAccounts().isEmpty());
    }
}
