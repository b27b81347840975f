package com.welsarix.duokit;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

/**
 * Generates, stores, and returns One Time Passcodes for a given account, unless
 * a previously generated passcode has expired and a new one needs to be
 * generated.
 */
public class OneTimePasscodeCache {
    /**
     * Keyed through OtpAccount's equals and hashCode. HashMap is not thread-safe, so concurrent
     * callers need their own locking.
     */
    final Map<OtpAccount, OneTimePasscode> cache = new HashMap<OtpAccount, OneTimePasscode>();
    Clock clock;

    public OneTimePasscodeCache(Clock clock) {
        this.clock = clock;
    }

    /**
     * Generates a new {@link OneTimePasscode}, associates it with the
     * provided {@link OtpAccount}, and returns the new passcode.
     *
     * @param account OtpAccount to associate the generated passcode with
     * @return a OneTimePasscode for the given account
     */
    public OneTimePasscode generatePasscodeFor(OtpAccount account) throws InvalidKeyException, NoSuchAlgorithmException {
        // Always generates and replaces the cached entry, even when the cached passcode has not
        // yet expired.
        final OtpGenerator otpGenerator = account.getOtpGenerator();
        final OneTimePasscode passcode = otpGenerator.generateOtp();
        cache.put(account, passcode);
        return passcode;
    }

    /**
     * Returns the previously generated OneTimePasscode associated with the
     * OtpAccount, or null if the OneTimePasscode has expired, or none has
     * been generated yet.
     *
     * @param account OtpAccount to retrieve a previously generated
     *                OneTimePasscode for
     * @return a cached OneTimePasscode if it's still valid, null otherwise
     */
    public OneTimePasscode getLastPasscodeFor(OtpAccount account) {
        final OneTimePasscode passcode;
        if (cache.containsKey(account)) {
            passcode = cache.get(account);
            // Remove the cache entry and treat it like it doesn't exist if the
            // token has expired
            if (passcode.getMillisUntilExpiration() <= 0) {
                cache.remove(account);
                return null;
            }
        } else {
            return null;
        }
        return passcode;
    }
}
