package app.accounts;

import static org.junit.Assert.assertEquals;

import accounts.ThirdPartyAccount;
import accounts.activation.AccountCreator;
import clock.Clock;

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
    private final OtpProvider otp = app.getAppComponent().getOtpProvider();
    private final AccountCreator creator = (AccountCreator) app.getAppComponent().accountCreator$delegate.getValue();

    @Test
    public void hotpAdvancesTheCounterOnRefreshAndKeepsTheCodeOtherwise() {
        // One character too many for base32: the generator's fallback decoder drops it.
        ThirdPartyAccount account = creator.addFromActivationUrl(
                "otpauth://hotp/Example:alice?secret=" + SECRET + "A&counter=0", null);

        assertEquals("755224", otp.generate(account, true).code);
        assertEquals("755224", otp.generate(account, false).code);
        OneTimePasscode next = otp.generate(account, true);
        assertEquals("287082", next.code);
        assertEquals(15000L, next.getMillisUntilExpiration());
        assertEquals(2L, ((unnamed.TotpGenerator) account.otpGenerator).counter);
    }

    @Test
    public void totpFollowsTheCorrectedClockAndExpiresAtTheEndOfItsStep() {
        ThirdPartyAccount account = creator.addFromActivationUrl(
                "otpauth://totp/Example:bob?secret=" + SECRET, null);
        // Its generator on a clock held at 1 000 000 ms (elapsed 5 000 ms), so the step doesn't
        // depend on when the test runs; timeOffset moves it to the RFC's times.
        Clock fixed = new Clock() {
            public long currentTimeMillis() { return 1_000_000L; }
            public long elapsedRealtime() { return 5_000L; }
        };
        TotpGenerator generator = new TotpGenerator(((TotpGenerator) account.otpGenerator).secret, 59_000L - 1_000_000L, fixed);
        account.otpGenerator = generator;

        OneTimePasscode first = otp.generate(account, true);
        assertEquals("287082", first.code);
        assertEquals(1000L, first.getMillisUntilExpiration());

        generator.timeOffset = 1_111_111_109_000L - 1_000_000L;
        assertEquals("081804", otp.generate(account, true).code);
    }
}
