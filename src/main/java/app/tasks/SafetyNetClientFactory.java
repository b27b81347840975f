package app.tasks;

import android.app.Application;

import fo.u0_2;

import gm.p0;

public final class SafetyNetClientFactory extends bk.l_2 implements ak.n_2 {

    /**
     * Shared instance. Arity 2 matches the two arguments j takes.
     */
    public static final SafetyNetClientFactory instance = new SafetyNetClientFactory(2);

    public SafetyNetClientFactory(final int arity) {
        super(arity);
    }

    @Override
    public final Object j(final Object p1, final Object p2) {
        // p1 must be the Application and p2 the nonce, or the casts throw ClassCastException. The
        // returned task is completed later, not here.
        final Application app = (Application) p1;
        final byte[] nonce = (byte[]) p2;
        ah.g_2.G(app, "app");
        ah.g_2.G(nonce, "nonce");
        final u0_2 api = hc.a_2.a;
        final p0 mapper = new p0(25);
        final o5.e_2 settingsBuilder = new o5.e_2(7);
        settingsBuilder.b = mapper;
        final nb.e_2 settings = settingsBuilder.a();
        final nb.f_2 client = new hc.c_2(app, null, api, null, settings);
        final dc.f_2 request = new dc.f_2(client.h, nonce);
        client.h.b.b(0, request);
        final mc.s_2 task = qb.j_2.o(request, new qb.s_2(0, new hc.b_2()));
        ah.g_2.F(task, "getClient(app).attest(no\u2026Config.SAFETYNET_API_KEY)");
        return task;
    }
}
