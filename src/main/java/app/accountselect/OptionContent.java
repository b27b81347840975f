/*
 * Composable lambda that draws an animated icon from stored values, chosen by kind. Kind 0 calls
 * AccountTypes.AnimatedProgressIcon and any other kind calls AccountTypes.AnimatedIcon. Both get
 * the same modifier, enabled flag, alignment and flags. j unboxes the second argument and calls
 * render with the composer.
 */
package app.accountselect;

import app.ui.support.AccountTypes;

public final class OptionContent extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final t0.o_2 modifier;

    public final boolean enabled;

    public final c1.b_2 alignment;

    public final int changed;

    public final int flags;

    public final int kind;

    public OptionContent(t0.o_2 modifier, boolean enabled, c1.b_2 alignment, int changed, int flags, int kind) {
        super(2);
        this.kind = kind;
        this.modifier = modifier;
        this.enabled = enabled;
        this.alignment = alignment;
        this.changed = changed;
        this.flags = flags;
    }

    /**
     * changedArg is never read. Both branches pass g0.q_2.j of the stored changed value with its
     * lowest bit set, so only the flags captured at construction reach the callee.
     */
    public final void render(g0.m_2 composer, int changedArg) {
        int kind = this.kind;
        int changeFlags = this.changed;
        switch (kind) {
            case 0:
                int updateFlags = g0.q_2.j(changeFlags | 1);
                AccountTypes.AnimatedProgressIcon(
                        this.modifier,
                        this.enabled,
                        this.alignment,
                        composer,
                        updateFlags,
                        this.flags
                );
                return;
            default:
                int updateFlags2 = g0.q_2.j(changeFlags | 1);
                AccountTypes.AnimatedIcon(
                        this.modifier,
                        this.enabled,
                        this.alignment,
                        composer,
                        updateFlags2,
                        this.flags
                );
                return;
        }
    }

    @Override
    public final Object j(Object p1, Object p2) {
        // p1 must be the composer and p2 a Number, otherwise a ClassCastException is thrown.
        int kind = this.kind;
        switch (kind) {
            case 0:
                render((g0.m_2) p1, ((Number) p2).intValue());
                return kotlin.Unit.a;
            default:
                render((g0.m_2) p1, ((Number) p2).intValue());
                return kotlin.Unit.a;
        }
    }

}
