/*
 * A two-argument composable lambda that re-invokes one ComposeHelpers function with arguments
 * captured at construction. The constructor used fixes kind and what $androidState holds: a
 * TestStatus for kind 0 or a WearableTestState for kind 1. invoke casts it back on that basis.
 */
package app.wear;

import app.ui.helpers.ComposeHelpers;

public final class TestStatusIconWrapper extends bk.l_2 implements ak.n_2 {
    public final int $$changed;
    public final int $$default;
    public final Object $androidState;
    // 0 renders a single status item, 1 renders the whole capabilities section.
    public final int kind;
    public final t0.o_2 $modifier;
    public final String $name;

    public TestStatusIconWrapper(t0.o_2 modifier, String str, TestStatus testStatus, int i, int i2) {
        super(2);
        this.kind = 0;
        this.$modifier = modifier;
        this.$name = str;
        this.$androidState = testStatus;
        this.$$changed = i;
        this.$$default = i2;
    }

    public TestStatusIconWrapper(t0.o_2 modifier, WearableTestState wearableTestState, String str, int i, int i2) {
        super(2);
        this.kind = 1;
        this.$modifier = modifier;
        this.$androidState = wearableTestState;
        this.$name = str;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        // Both kinds return Unit; the switch after this call has no effect on the result.
        invoke((g0.m_2) obj, ((Number) obj2).intValue());
        switch (this.kind) {
            case 0:
                break;
            default:
                return kotlin.Unit.INSTANCE;
        }
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(g0.m_2 $composer, int changed) {
        switch (this.kind) {
            case 0:
                // $$changed | 1 sets the low bit before the value goes through g0.q_2.j; for
                // example, 6 becomes 7 and 7 stays 7. $$default is passed unchanged.
                ComposeHelpers.StatusCheckItem(this.$modifier, this.$name, (TestStatus) this.$androidState, $composer, g0.q_2.j(this.$$changed | 1), this.$$default);
                break;
            default:
                // Kind 1 passes the WearableTestState second and $name third, the reverse of the
                // kind 0 order.
                ComposeHelpers.WearCapabilitiesSection(this.$modifier, (WearableTestState) this.$androidState, this.$name, $composer, g0.q_2.j(this.$$changed | 1), this.$$default);
                break;
        }
    }
}
