/*
 * Shared one-argument lambdas selected by kind. Kinds 0 and 1 both report whether the argument is
 * a TextSwitcher. Kind 2 is the empty semantics block given to ClearAndSetSemanticsElement, so the
 * node is left with no semantics properties.
 */
package app.accountselect;

import kotlin.jvm.internal.Intrinsics;

import android.widget.TextSwitcher;

import q1.s_2;

public final class SemanticsLambda extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function1<Object, Object> {

    public static final SemanticsLambda isTextSwitcher = new SemanticsLambda(0);

    public static final SemanticsLambda isTextSwitcherFallback = new SemanticsLambda(1);

    public static final SemanticsLambda clearSemantics = new SemanticsLambda(2);

    public final int kind;

    public SemanticsLambda(int kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                return p instanceof TextSwitcher;
            case 1:
                return p instanceof TextSwitcher;
            default:
                // The argument must be a non-null s_2, otherwise this line throws; the block
                // itself adds nothing.
                Intrinsics.checkNotNullParameter((s_2) p, "$this$clearAndSetSemantics");
                return kotlin.Unit.a;
        }
    }
}
