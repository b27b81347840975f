/*
 * Finishes a pending key rotation for one account. When both serverHost and
 * newHotpSecretForRotation are set, register calls deleteKeyRotation through the API client. It
 * then makes the server host the push token, swaps in the new OTP secret, clears both pending
 * fields and saves the accounts. The account's pendingRequest flag stops two calls from running
 * the rotation at once. Listed crypto, I/O and DuoHelpException failures are reported and give
 * false.
 */
package app.push2;

import accounts.DuoAccount;
import app.auth.errors.DuoHelpException;
import app.keystore.KeystoreCrypto;
import duo.reactivation.DuoApiClient;
import app.account.store.AccountStore2;

import io.Analytics;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SignatureException;

public final class PushRegistrar {

    public final DuoApiClient pushClient;
    public final AccountStore2 accountStorage;
    public final KeystoreCrypto keyStoreSigner;

    public PushRegistrar(DuoApiClient pushClient,
                         AccountStore2 accountStorage,
                         KeystoreCrypto keyStoreSigner) {
        this.pushClient = pushClient;
        this.accountStorage = accountStorage;
        this.keyStoreSigner = keyStoreSigner;
    }

    /**
     * Returns true only after the server update succeeds and the accounts are saved. If
     * serverHost or newHotpSecretForRotation is null, it returns false without any
     * network call.
     */
    public final boolean register(DuoAccount duoAccount) {
        boolean registered;
        String newPushSecret = duoAccount.serverHost;
        if (newPushSecret != null && duoAccount.newHotpSecretForRotation != null) {
            // Only the caller that flips the flag from false to true goes on. A concurrent call
            // for the same account skips the network step and returns false.
            if (duoAccount.pendingRequest.compareAndSet(false, true)) {
                try {
                    Analytics.e(duoAccount.name);
                    this.pushClient.executeCall(this.pushClient.duoApi.deleteKeyRotation(duoAccount), duoAccount);
                    // serverHost is copied into pushToken before it is cleared below; swapping
                    // that order would store null.
                    String newPushToken = duoAccount.serverHost;
                    duoAccount.pushToken = newPushToken;
                    // The new secret keeps the account's current kind, TOTP or HOTP, as
                    // isTotpGenerator reports it.
                    duoAccount.setOtpGenerator(duoAccount.newHotpSecretForRotation, duoAccount.isTotpGenerator());
                    duoAccount.serverHost = null;
                    duoAccount.newHotpSecretForRotation = null;
                    // Saved after the pending fields are cleared, so stored accounts no longer
                    // show a rotation in progress.
                    this.accountStorage.saveAccounts(false);

                    Analytics.e(duoAccount.name);
                    registered = true;
                    return registered;
                } catch (Exception e) {
                    // These failures only count as a failed registration; any other exception
                    // leaves the method by the throw below.
                    if ((e instanceof NoSuchAlgorithmException) || (e instanceof InvalidKeyException) || (e instanceof SignatureException) || (e instanceof IOException) || (e instanceof DuoHelpException)) {
                        Analytics.d();
                    } else {
                        throw (RuntimeException) e;
                    }
                } finally {
                    // Runs on success, failure and rethrow alike, so a later call can try the
                    // rotation again.
                    duoAccount.pendingRequest.set(false);
                }
            } else {
                Analytics.e(duoAccount.name);
            }
            registered = false;
            return registered;
        }
        Analytics.e(duoAccount.name);
        return false;
    }
}
