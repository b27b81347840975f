/*
 * Composable entry that records which of its four arguments changed. It then either emits content
 * built from state, modifier, policy and a remembered provider, or skips. Finally it stores an it0
 * with the same arguments into the scope returned by composer.r.
 */
package unnamed;

public abstract class LazyLayoutContent {
    public static final void content(
            hf3 provider,
            wh5 modifier,
            tu4 state,
            hu4 policy,
            lh1 composer,
            int i) {
        composer.X(1055276397);
        // Each argument adds its own bit pair (4/2, 32/16, 256/128 and 2048/1024), and the pairs
        // are ORed with the caller's i.
        int flags = (composer.h(provider) ? 4 : 2) | i | (composer.f(modifier) ? 32 : 16)
                | (composer.f(state) ? 256 : 128) | (composer.f(policy) ? 2048 : 1024);
        // 0x493 masks bit 1 and the lower bit of each pair. The masked value equals 1170 only when
        // every pair reports its lower bit and bit 1 is clear, so the second argument is false
        // only then.
        if (composer.N(flags & 1,
                (flags & 0x493) != 1170)) {
            jm5 updatedProvider = androidx.compose.runtime.d.k(provider,
                    composer);
            f4c.a(qmb.c(-933153643,
                            new androidx.compose.foundation.lazy.layout.d(state,
                                    modifier,
                                    policy,
                                    updatedProvider),
                            composer),
                    composer,
                    6);
        } else {
            composer.Q();
        }
        rx6 scope = composer.r();
        if (scope != null) {
            // Holds the original arguments and i for this scope; the step is skipped when
            // composer.r returns null.
            scope.d = new it0(provider,
                    modifier,
                    state,
                    policy,
                    i,
                    2);
        }
    }
}
