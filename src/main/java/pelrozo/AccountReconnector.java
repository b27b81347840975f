/*
 * Reconnects an existing DuoAccount through the instant restore reactivation call.
 * reconnectAccount obtains a key pair, sends the public half to the server with a fresh nonce and
 * an optional FCM token, decrypts the returned HOTP secret with the other half and installs it on
 * the account. Only after that are pushToken and the stored nonce replaced and the accounts saved.
 * Every failure, checked or not, leaves through rethrowUnchecked.
 */
package pelrozo;

import kotlin.jvm.internal.Intrinsics;

import com.welsarix.duokit.analytics.exceptions.DevAnalyticsIssue;
import com.welsarix.duokit.model.IrReactivation;
import com.welsarix.duokit.model.Settings;

import accounts.DuoAccount;
import app.account.store.AccountStore;
import app.account.store.AccountStore2;
import io.Analytics;
import analytics.errors.DevAnalyticsException;
import app.keystore.CryptoException;
import app.keystore.KeystoreCrypto;
import duo.reactivation.DuoApiClient;
import duo.reactivation.ReactivationTag;
import app.asset.ViewUtils;
import app.analytics.AnalyticsLogger;
import exceptions.ExceptionProvider;
import com.google.common.io.BaseEncoding;

public final class AccountReconnector {
    public final KeystoreCrypto keyStoreSigner;
    public final ViewUtils nonceFactory;
    public final DuoApiClient pushClient;
    /**
     * Typed as AccountStore but always assigned the constructor's AccountStore2, which is why the
     * cast before saveAccounts holds.
     */
    public final AccountStore accountStorage;

    public AccountReconnector(KeystoreCrypto keystoreCrypto, ViewUtils nonceFactory,
        DuoApiClient pushClient, AccountStore2 accountStorage) {
        Intrinsics.checkNotNullParameter(keystoreCrypto, "keyStoreSigner");
        Intrinsics.checkNotNullParameter(nonceFactory, "nonceFactory");
        Intrinsics.checkNotNullParameter(pushClient, "pushClient");
        Intrinsics.checkNotNullParameter(accountStorage, "accountStorage");
        this.keyStoreSigner = keystoreCrypto;
        this.nonceFactory = nonceFactory;
        this.pushClient = pushClient;
        this.accountStorage = accountStorage;
    }

    public final void reconnectAccount(String instantRestoreToken, String fcmToken, DuoAccount duoAccount) {
        try {
            // fcmToken is not checked: null or empty yields an empty device token below.
            Intrinsics.checkNotNullParameter(duoAccount, "duoAccount");
            Intrinsics.checkNotNullParameter(instantRestoreToken, "instantRestoreToken");
            KeystoreCrypto keystoreCrypto = this.keyStoreSigner;
            // Reuse the existing key pair, or create a new one.
            kotlin.Pair keyValuePair = keystoreCrypto.createAliasKeyPair();
            if (keyValuePair == null) {
                keyValuePair = keystoreCrypto.generatePemKeyPair();
            }
            // If the pair is still null after both attempts, a CryptoException is thrown
            // below.
            if (keyValuePair != null) {
                // The first element is never sent; it decrypts the server's reply and becomes the
                // new pushToken. The second, the public key, goes to the server.
                String pushKeyOrKeyId = (String) keyValuePair.getFirst();
                String newPushPubKey = (String) keyValuePair.getSecond();
                String newNonce = this.nonceFactory.generateRandomToken();
                Intrinsics.checkNotNullExpressionValue(newPushPubKey, "newPushPubKey");
                DuoApiClient pushClient = this.pushClient;
                pushClient.getClass();
                // accentColor is read as the current instant restore nonce. A null value aborts
                // after the key pair exists but before any network call.
                String instantRestoreNonce = duoAccount.accentColor;
                if (instantRestoreNonce == null) {
                    throw new IllegalStateException("Cannot reconnect accounts without an instant restore nonce: "
                            + duoAccount.name);
                }
                // Example: fcmToken "abc" gives FCM_DEVICE_TOKEN_PREFIX followed by "abc"; null or
                // "" gives "".
                String deviceToken = fcmToken != null && fcmToken.length() != 0
                        ? Settings.FCM_DEVICE_TOKEN_PREFIX + fcmToken : "";
                ReactivationTag reactivationTag = new ReactivationTag(instantRestoreToken);
                IrReactivation reconnect = (IrReactivation) pushClient.executeCall(
                        pushClient.duoApi.reactivateInstantRestoreAndroid(instantRestoreNonce, newNonce, newPushPubKey, deviceToken,
                                duoAccount, reactivationTag), duoAccount);
                try {
                    Intrinsics.checkNotNull(reconnect);
                    // The decrypted bytes are Base32-encoded before they are passed to
                    // setOtpGenerator, with use_totp choosing the generator mode.
                    byte[] otpSecret = keystoreCrypto.decrypt(reconnect.response.encrypted_hotp_key, pushKeyOrKeyId);
                    boolean useTotp = reconnect.response.use_totp;
                    duoAccount.setOtpGenerator(BaseEncoding.base32().encode(otpSecret), useTotp);
                } catch (CryptoException e) {
                    Analytics.logAccountError(duoAccount.name);
                    DevAnalyticsException issue = new DevAnalyticsException(DevAnalyticsIssue.IR_UNABLE_TO_DECRYPT_HOTP_SECRET);
                    AnalyticsLogger devAnalytics = ExceptionProvider.manager;
                    if (devAnalytics != null) {
                        devAnalytics.logIssue(issue);
                    }
                    throw e;
                }
                // The new nonce becomes the instantRestoreNonce sent by the next reconnect.
                duoAccount.pushToken = pushKeyOrKeyId;
                duoAccount.accentColor = newNonce;
                ((AccountStore2) this.accountStorage).saveAccounts(true);
                return;
            }
            DevAnalyticsException issue = new DevAnalyticsException(DevAnalyticsIssue.IR_UNABLE_TO_GENERATE_KEYPAIR);
            AnalyticsLogger devAnalytics = ExceptionProvider.manager;
            if (devAnalytics != null) {
                devAnalytics.logIssue(issue);
            }
            throw new CryptoException("Unable to generate keypair.");
        } catch (Throwable th) {
            // Passes on any throwable unchanged, including the checked CryptoException, even
            // though no throws clause is declared.
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Always throws and never returns; the return type only lets callers write throw. The cast
        // to T is unchecked and erased, so the original object propagates unchanged.
        throw (T) thrown;
    }
}
