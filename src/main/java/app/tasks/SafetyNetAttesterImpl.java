package app.tasks;

import accounts.DuoAccount;

import android.app.Application;

import clock.Clock;

import com.welsarix.duokit.clock.DefaultClock;

/**
 * Starts the attestation request and reports through AttestCallback. The clock is always a
 * DefaultClock and the client factory is always SafetyNetClientFactory.instance.
 */
public final class SafetyNetAttesterImpl implements Attester
{
    public final Application app;
    public final SafetyNetAttestor submitter;
    public final aa.b1_2 cache;
    public final ApkDigester apkDigester;
    public final ak.n_2 attestFactory;
    public final rm.a0_2 mainDispatcher;
    public final Clock clock;

    public SafetyNetAttesterImpl(final Application app, final SafetyNetAttestor submitter) {
        final aa.b1_2 cache = new aa.b1_2(25);
        final ApkDigester apkDigester = new ApkDigester(app);
        final SafetyNetClientFactory instance = SafetyNetClientFactory.instance;
        final xm.d_2 defaultDispatcher = rm.n0_2.a;
        final rm.s1_2 mainDispatcher = wm.q_2.a;
        final DefaultClock clock = new DefaultClock();
        ah.g_2.G(app, "app");
        ah.g_2.G(submitter, "safetyNetResultSubmitter");
        ah.g_2.G(mainDispatcher, "mainDispatcher");
        this.app = app;
        this.submitter = submitter;
        this.cache = cache;
        this.apkDigester = apkDigester;
        this.attestFactory = instance;
        this.mainDispatcher = mainDispatcher;
        this.clock = clock;
    }

    @Override
    public final void attest(final byte[] array, final DuoAccount duoAccount, final String s, final DependencyLambda completionBlock) {
        // Read before the request starts, so the timestamp marks when the request began rather
        // than when it completed.
        final long currentTimeMillis = this.clock.currentTimeMillis();
        ((mc.i_2) this.attestFactory.j(this.app, array)).b(new AttestCallback(this, duoAccount, s, currentTimeMillis, completionBlock));
    }
}
