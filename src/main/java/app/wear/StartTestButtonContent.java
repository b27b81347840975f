/*
 * Content lambda for a button that shows the text "Start test"; the shared INSTANCE is the one
 * that WearComposeCache wraps.
 */
package app.wear;

import d0.a2_2;

import app.lambdas.j0_2;

public final class StartTestButtonContent extends bk.l_2 implements ak.o_2 {
    public static final StartTestButtonContent INSTANCE = new StartTestButtonContent(3);

    public StartTestButtonContent(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        j0_2 $this$Button = (j0_2) scopeArg;
        g0.m_2 $composer = (g0.m_2) composerArg;
        // The third argument carries change flags boxed as a Number and is unboxed here for the
        // skip test below.
        int $changed = ((Number) changedArg).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
        g0.o_2 composerImpl;
        // The N() path needs both conditions. The flags masked with 81 (0x51 = 64+16+1) must equal
        // 16, so bit 16 is set and bits 1 and 64 are clear, and A() must return true. For example,
        // 16 goes on to test A(), while 17 or 80 emits the text.
        if (($changed & 81) == 16 && (composerImpl = (g0.o_2) $composer).A()) {
            composerImpl.N();
        } else {
            a2_2.b("Start test", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 131070);
        }
        return kotlin.Unit.INSTANCE;
    }
}
