/*
 * Coroutine body that runs one SafetyNet check through SafetyNetAttestor.attestWithRetry and turns
 * the outcome into a RegistrationResult instead of letting it throw. create copies the captured
 * arguments into a fresh instance bound to the given continuation. invoke builds that instance and
 * runs its body at once.
 */
package app.tasks;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import accounts.DuoAccount;

import app.push2.ErrorResult;
import app.push2.RegistrationResult;
import app.push2.SuccessResult;

import com.welsarix.duokit.model.ReplySafetyNetCheck;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class AttestWithRetryContinuation extends SuspendLambda implements Function2<Object, Object, Object>
{
    public final SafetyNetAttestor attestor;
    public final DuoAccount account;
    public final String accountName;
    public final String deviceId;
    public final long timeoutMillis;
    public final String sessionToken;
    public final List entries;
    public final List filters;

    public AttestWithRetryContinuation(final SafetyNetAttestor a, final DuoAccount b, final String c, final String d, final long t, final String s, final List entries, final List filters, final Continuation cl) {
        super(2, cl);
        this.attestor = a;
        this.account = b;
        this.accountName = c;
        this.deviceId = d;
        this.timeoutMillis = t;
        this.sessionToken = s;
        this.entries = entries;
        this.filters = filters;
    }

    @Override
    public final Continuation create(final Object value, final Continuation continuation) {
        return new AttestWithRetryContinuation(this.attestor, this.account, this.accountName, this.deviceId, this.timeoutMillis, this.sessionToken, this.entries, this.filters, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Each call builds a new instance through create and runs its body; the scope argument is
        // not used.
        return ((AttestWithRetryContinuation) this.create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object k) {
        // Rethrows if the coroutine was resumed with a failure, before any network call is made.
        ResultKt.throwOnFailure(k);
        RegistrationResult result;
        try {
            // Arguments map by position: accountName to sessionPushKey, deviceId to
            // transactionPushKey, sessionToken to googleAttestationToken, entries to apkInfo and
            // filters to validCertificates. The call blocks, since this body has no suspension
            // point.
            final ReplySafetyNetCheck safetyNetCheck = this.attestor.attestWithRetry(this.account, this.accountName, this.deviceId, this.timeoutMillis, this.sessionToken, this.entries, this.filters);
            Intrinsics.checkNotNull(safetyNetCheck);
            result = new SuccessResult(safetyNetCheck);
        }
        catch (final Throwable t) {
            // Any Throwable becomes an ErrorResult, including the NullPointerException that
            // checkNotNull throws for a null reply.
            result = new ErrorResult(t);
        }
        return result;
    }
}
