package app.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import accounts.ThirdPartyAccount;
import accounts.activation.AccountCreator;

import com.welsarix.duomobile.DuoMobileApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Passcodes as the account list asks for them: OtpProvider.generate on accounts added from
 * otpauth URIs, checked against the RFC 4226 and RFC 6238 test vectors (secret "12345678901234567890").
 */
@RunWith(RobolectricTestRunner.class)
public class OtpProviderTest {
    private static final String SECRET = "GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQ";

    private final DuoMobileApplication app = (DuoMobileApplication) RuntimeEnvironment.getApplication();
    private final OtpProvider otp = app.getAppComponent().getQueueHelper();
    private final AccountCreator creator = (AccountCreator) app.getAppComponent().service2$delegate.getValue();

    @Test
    public void hotpAdvancesTheCounterOnRefreshAndKeepsTheCodeOtherwise() {
        ThirdPartyAccount account = creator.addFromActivationUrl(
                "otpauth://hotp/Example:alice?secret=" + SECRET + "&counter=0", null);

        assertEquals("755224", otp.generate(account, true).code);
        assertEquals("755224", otp.generate(account, false).code);
        assertEquals("287082", otp.generate(account, true).code);
        assertEquals(2L, ((HotpGenerator) account.otpGenerator).counter);
    }

    @Test
    public void totpFollowsTheCorrectedClockAndExpiresAtTheEndOfItsStep() {
        ThirdPartyAccount account = creator.addFromActivationUrl(
                "otpauth://totp/Example:bob?secret=" + SECRET, null);
        TotpGenerator generator = (TotpGenerator) account.otpGenerator;

        generator.timeOffset = 59_000L - System.currentTimeMillis();
        OneTimePasscode first = otp.generate(account, true);
        assertEquals("287082", first.code);
        assertTrue(first.getMillisUntilExpiration() > 0 && first.getMillisUntilExpiration() <= 1000);

        generator.timeOffset = 1_111_111_109_000L - System.currentTimeMillis();
        assertEquals("081804", otp.generate(account, true).code);
    }
}
