package accounts.activation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import accounts.ThirdPartyAccount;

import activation.ActivationException;

import app.accounts.TotpGenerator;
import app.core.AppComponent;
import app.vendors.AccountVendor;

import com.welsarix.duomobile.DuoMobileApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Adding an account from an otpauth:// URI, as the QR scan does: the account the URI describes ends
 * up in the app's account store; URIs the app can't serve are refused and store nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountCreatorTest {
    private static final String SECRET = "JBSWY3DPEHPK3PXP";

    private final AppComponent component = ((DuoMobileApplication) RuntimeEnvironment.getApplication()).getAppComponent();
    private final AccountCreator creator = (AccountCreator) component.accountCreator$delegate.getValue();

    @Test
    public void totpUriAddsTheAccountToTheStore() {
        ThirdPartyAccount added = creator.addFromActivationUrl(
                "otpauth://totp/GitHub:alice@example.com?secret=" + SECRET, null);

        assertSame(added, component.getAccountsRepository().getAccount(added.pkey));
        assertTrue(component.getAccountStorage().getPartyAccounts().contains(added));
        assertEquals("alice@example.com", added.name);
        assertEquals(SECRET, ((TotpGenerator) added.otpGenerator).secret);
        assertTrue(added.logoUri, added.logoUri.startsWith("android.resource://"));
    }

    @Test
    public void hotpUriKeepsItsCounterAndAnUnknownIssuerGetsAGeneratedLogo() {
        ThirdPartyAccount added = creator.addFromActivationUrl(
                "otpauth://hotp/bob?secret=" + SECRET + "&counter=42&issuer=Nowhere", null);

        assertEquals(42L, ((unnamed.TotpGenerator) added.otpGenerator).counter);
        assertEquals("bob", added.name);
        assertTrue(added.logoUri, added.logoUri.startsWith("file:"));
        assertSame(added, component.getAccountsRepository().getAccount(added.pkey));
    }

    @Test
    public void unsupportedUrisAreRefusedAndStoreNothing() {
        String[] refused = {
                "https://totp/x?secret=" + SECRET,
                "otpauth://totp/x?secret=" + SECRET + "&digits=8",
                "otpauth://hotp/x?secret=" + SECRET,
                "otpauth://totp/x?secret=not-base32!",
                "otpauth://totp/x",
                "otpauth://motp/x?secret=" + SECRET,
        };
        for (String uri : refused) {
            assertThrows(uri, IllegalArgumentException.class, () -> creator.addFromActivationUrl(uri, null));
        }
        assertTrue(component.getAccountsRepository().getAccounts().isEmpty());
    }

    @Test
    public void textWithNoSchemeIsRefusedAsAnInvalidCode() {
        assertThrows(IllegalArgumentException.class, () -> creator.addFromActivationUrl(SECRET, null));
        assertThrows(IllegalArgumentException.class, () -> creator.addFromActivationUrl("otpauth:totp", null));
        assertTrue(component.getAccountsRepository().getAccounts().isEmpty());
    }

    @Test
    public void manualKeysAndOfflineCodesThatCantMakeCodesAreRefused() {
        assertThrows(IllegalArgumentException.class,
                () -> creator.addThirdPartyAccount("JBSW Y3DP 0189", AccountVendor.OTHER));
        for (String badOffline : new String[]{
                "{\"seed\":\"GEZDGNBV\",\"uname\":\"u\",\"akey\":\"A\",\"ts\":1,\"v\":2.0,\"type\":\"win\"}",
                "{\"seed\":\"GEZDGNBV\",\"uname\":\"u\",\"akey\":\"A\",\"ts\":1,\"v\":1.0,\"type\":\"linux\"}",
                "{\"seed\":\"GEZDGNBV\",\"uname\":\"u\",\"ts\":1,\"v\":1.0,\"type\":\"mac\"}",
                "not json"}) {
            assertThrows(badOffline, ActivationException.class, () -> creator.addOfflineAccount(badOffline, null));
        }
        assertTrue(component.getAccountsRepository().getAccounts().isEmpty());
    }
}
