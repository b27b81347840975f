package app.accounts;

import java.security.GeneralSecurityException;

/**
 * Makes the passcodes of one account from its secret: HOTP from a counter, TOTP from the time.
 */
public interface OtpGenerator {
    /**
     * DIGITS_POWER[n] is 10^n, for codes of up to 8 digits.
     */
    int[] DIGITS_POWER = {1, 10, 100, 1000, 10000, 100000, 1000000, 10000000, 100000000};

    /**
     * Generates the next passcode. With fips the HMAC comes from the FIPS provider ("CCJ").
     */
    OneTimePasscode generate(boolean fips) throws GeneralSecurityException;
}
