package app.push2;

import app.account.Account;
import app.api.ApiException;
import app.keystore.KeystoreCrypto;
import app.pushclient.PushClient;
import app.storage.AccountStorage;
import app.account.store.AccountStore2;

import io.Analytics;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SignatureException;

public final class PushRegistrar {

    public final PushClient pushClient;
    public final AccountStore2 accountStorage;
    public final KeystoreCrypto keyStoreSigner;

    public PushRegistrar(PushClient pushClient,
                         AccountStorage accountStorage,
                         KeystoreCrypto keyStoreSigner) {
        this.pushClient = pushClient;
        this.accountStorage = accountStorage;
        this.keyStoreSigner = keyStoreSigner;
    }

    /**
     * Returns true only after the server update succeeds and the accounts are saved. If serverHost
     * or pushCertificate is null, it returns false without any network call.
     */
    public final boolean register(Account duoAccount) {
        boolean registered;
        String serverHost = duoAccount.serverHost;
        if (serverHost != null && duoAccount.pushCertificate != null) {
            // Only one registration per account runs at a time, so a concurrent call returns
            // false.
            if (duoAccount.pendingRequest.compareAndSet(false, true)) {
                try {
                    Analytics.e(duoAccount.name);
                    this.pushClient.service.updateAccount(duoAccount).execute();
                    String newHost = duoAccount.serverHost;
                    duoAccount.pushToken = newHost;
                    duoAccount.setOtpGenerator(duoAccount.pushCertificate, duoAccount.getOtpCounter());
                    duoAccount.serverHost = null;
                    // Clearing both fields makes later calls return false at the null check.
                    duoAccount.pushCertificate = null;
                    ((AccountStorage) this.accountStorage).saveAccounts(false);

                    Analytics.e(duoAccount.name);
                    registered = true;
                    return registered;
                } catch (Exception e) {
                    // Only these failures become a false result; any other exception propagates.
                    if ((e instanceof NoSuchAlgorithmException) || (e instanceof InvalidKeyException) || (e instanceof SignatureException) || (e instanceof IOException) || (e instanceof ApiException)) {
                        Analytics.d();
                    } else {
                        throw e;
                    }
                } finally {
                    // Runs on every exit, so the account is never left marked pending.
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
