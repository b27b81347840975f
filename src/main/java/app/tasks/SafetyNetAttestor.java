/*
 * Sends a SafetyNet check result to the server through DuoApiClient and recovers from a locked-out
 * account by re-registering it and trying again. Other failures reach the caller unchanged, as do
 * lockouts whose re-registration fails.
 */
package app.tasks;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import accounts.DuoAccount;

import app.auth.errors.DuoHelpException;
import app.push2.PushRegistrar;

import com.welsarix.duokit.model.ReplySafetyNetCheck;

import duo.reactivation.DuoApiClient;

import java.util.List;

public final class SafetyNetAttestor
{
    public final DuoApiClient pushClient;
    public final PushRegistrar keyRotator;
    public final CoroutineDispatcher ioDispatcher;

    public SafetyNetAttestor(final DuoApiClient pushClient, final PushRegistrar keyRotator) {
        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
        Intrinsics.checkNotNullParameter(pushClient, "pushClient");
        Intrinsics.checkNotNullParameter(keyRotator, "keyRotator");
        Intrinsics.checkNotNullParameter(ioDispatcher, "ioDispatcher");
        this.pushClient = pushClient;
        this.keyRotator = keyRotator;
        this.ioDispatcher = ioDispatcher;
    }

    /**
     * Each retry is a recursive call with the same arguments, so retrying continues for as long as
     * every attempt ends locked out and each register call returns true.
     */
    public final ReplySafetyNetCheck attestWithRetry(final DuoAccount duoAccount, final String sessionPushKey, final String transactionPushKey, final long n, final String googleAttestationToken, final List apkInfo, final List validCertificates) throws DuoHelpException {
        try {
            return this.pushClient.safetyNetCheck(duoAccount, sessionPushKey, transactionPushKey, n, googleAttestationToken, apkInfo, validCertificates);
        }
        catch (final Exception e) {
            // The client throws DuoHelpException without declaring it; anything else passes on.
            if (!(e instanceof DuoHelpException)) {
                throw e;
            }
            final DuoHelpException ex = (DuoHelpException) e;
            // Retries once the account's keys have been rotated.
            if (!ex.isLockedOut() || !this.keyRotator.register(duoAccount)) {
                throw ex;
            }
            return this.attestWithRetry(duoAccount, sessionPushKey, transactionPushKey, n, googleAttestationToken, apkInfo, validCertificates);
        }
    }
}
