package app.account.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import accounts.OtpAccount;
import accounts.ThirdPartyAccount;
import accounts.activation.AccountCreator;

import app.core.AppComponent;
import app.device.di.DuoKitComponent;
import app.device.di.ProviderFactory;
import app.vendors.AccountVendor;

import com.welsarix.duomobile.DuoMobileApplication;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The account changes the account list and edit screens ask of the app's AccountsRepository:
 * deleting, renaming and reordering accounts, each kept after a restart.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountRepositoryTest {
    private final AppComponent component = ((DuoMobileApplication) RuntimeEnvironment.getApplication()).getAppComponent();
    private final AccountCreator creator = (AccountCreator) component.accountCreator$delegate.getValue();
    private final AccountRepository repository = (AccountRepository) component.getAccountsRepository();

    private List<OtpAccount> accountsAfterRestart() {
        return ((AccountStore2) new ProviderFactory((DuoKitComponent) component.baseComponent, 3).invoke()).getAccounts();
    }

    @Test
    public void deletedAccountIsGoneFromTheStoreAndStaysGone() throws Exception {
        ThirdPartyAccount gone = creator.addFromActivationUrl("otpauth://totp/A:one?secret=JBSWY3DPEHPK3PXP", null);
        ThirdPartyAccount kept = creator.addFromActivationUrl("otpauth://totp/B:two?secret=JBSWY3DPEHPK3PXQ", null);

        repository.deleteAccount(gone);
        for (int i = 0; i < 100 && repository.getAccount(gone.pkey) != null; i++) {
            Thread.sleep(50);
        }

        assertEquals(Collections.singletonList(kept), repository.getAccounts());
        assertEquals(Collections.singletonList(kept), accountsAfterRestart());
    }

    @Test
    public void renamedAccountKeepsItsLabelAndGetsALogoDrawnFromIt() throws Exception {
        ThirdPartyAccount account = creator.addThirdPartyAccount("JBSW Y3DP EHPK 3PXP", AccountVendor.OTHER);
        account.setCustomName("Work mail");

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> repository.renameAccount(account, account.getLabel(), continuation));

        assertNotNull(account.logoUri);
        OtpAccount readBack = accountsAfterRestart().get(0);
        assertEquals("Work mail", readBack.getLabel());
        assertEquals(account.logoUri, readBack.logoUri);
        assertTrue(readBack.otpGenerator.equals(account.otpGenerator));
    }

    @Test
    public void reorderedAccountsKeepTheNewOrderWithUnlistedOnesAfter() throws Exception {
        OtpAccount a = creator.addFromActivationUrl("otpauth://totp/A:a?secret=JBSWY3DPEHPK3PXP", null);
        OtpAccount b = creator.addFromActivationUrl("otpauth://totp/B:b?secret=JBSWY3DPEHPK3PXQ", null);
        OtpAccount c = creator.addFromActivationUrl("otpauth://totp/C:c?secret=JBSWY3DPEHPK3PXR", null);

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> repository.reorderAccounts(Arrays.asList(c, a), continuation));

        assertEquals(Arrays.asList(c, a, b), repository.getAccounts());
        assertEquals(Arrays.asList(c, a, b), accountsAfterRestart());
    }
}
