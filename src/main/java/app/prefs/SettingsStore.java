package app.prefs;

import android.content.SharedPreferences;

public final class SettingsStore {
  public final um.j0_2 state;

  public SettingsStore(SharedPreferences sharedPreferences) {
    // builds a shared flow from the preference observer and starts it in a new scope
    wm.e_2 scope = ah.g_2.f();
    PreferenceObserver observer = new PreferenceObserver(sharedPreferences, null);
    um.c_2 flow = new um.c_2(observer, tj.j_2.a, -2, tm.c_2.SUSPEND);
    um.y0_2 started = new um.y0_2(0L, Long.MAX_VALUE);
    lb.o_2 config = o5.f_2.W(flow, 0);
    um.o0_2 shared = um.p0.a(0, config.b, (tm.c_2) config.d);
    tj.i_2 context = (tj.i_2) config.e;
    um.f_2 upstream = (um.f_2) config.c;
    qb.l_2 noValue = um.p0.a;
    o5.f_2.J0(scope, context, ah.g_2.o(started, um.s0_2.a) ? 1 : 4, new um.e0(started, upstream, shared, noValue, null));
    // Wraps the same shared object handed to the launched job, so both refer to one instance.
    state = new um.j0_2(shared);
  }
}
