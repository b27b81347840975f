/*
 * Starts a SafetyNet attestation by asking the client factory for a Task and attaching an
 * AttestCallback to it. This instance is the shared context from which the callback reads its
 * digester and main dispatcher. The constructor builds its own collaborators rather than receiving
 * them.
 */
package app.tasks;

import com.google.android.gms.tasks.Task;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import accounts.DuoAccount;

import android.app.Application;

import clock.Clock;

import com.welsarix.duokit.clock.DefaultClock;

public final class SafetyNetAttesterImpl implements Attester
{
    public final Application app;
    public final SafetyNetAttestor submitter;
    public final ApkDigester apkDigester;
    /**
     * Called with (app, nonce) and must return a SafetyNet Task; the cast in attest depends on
     * that.
     */
    public final Function2 attestFactory;
    public final CoroutineDispatcher mainDispatcher;
    public final Clock clock;

    public SafetyNetAttesterImpl(final Application app, final SafetyNetAttestor submitter) {
        final ApkDigester apkDigester = new ApkDigester(app);
        final SafetyNetClientFactory instance = SafetyNetClientFactory.instance;
        final CoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        final DefaultClock clock = new DefaultClock();
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(submitter, "safetyNetResultSubmitter");
        Intrinsics.checkNotNullParameter(mainDispatcher, "mainDispatcher");
        this.app = app;
        this.submitter = submitter;
        this.apkDigester = apkDigester;
        this.attestFactory = instance;
        this.mainDispatcher = mainDispatcher;
        this.clock = clock;
    }

    @Override
    public final void attest(final byte[] array, final DuoAccount duoAccount, final String s, final Function0 completionBlock) {
        // The time is read before the request starts, so it marks when attestation began.
        final long currentTimeMillis = this.clock.currentTimeMillis();
        ((Task) this.attestFactory.invoke(this.app, array)).addOnCompleteListener(new AttestCallback(this, duoAccount, s, currentTimeMillis, completionBlock));
    }
}
