package com.welsarix.duokit;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

/**
 * Interface fields are implicitly static and final. DIGITS_POWER[n] is 10^n for n from 0 to 8; for
 * example, index 6 holds 1000000.
 */
public interface OtpGenerator {
    /**
     * Quick access array for various digits lengths.
     */
    int[] DIGITS_POWER
            = {1,10,100,1000,10000,100000,1000000,10000000,100000000};

    /**
     * Generates a single OTP passcode.
     *
     * @return generated OneTimePasscode
     */
    OneTimePasscode generateOtp()
            throws InvalidKeyException, NoSuchAlgorithmException;
}
