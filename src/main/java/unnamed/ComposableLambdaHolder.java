/*
 * A five-argument function with two shared instances. Both branches of invoke run the same steps.
 * The first four arguments are cast to a content scope, a bm8, an Action and an lh1. The fifth is
 * an int that is widened into a flag mask, using f or h results on the lh1 for any argument whose
 * bit group is still zero. Then N on the lh1 decides between calling ComposeContent.render with
 * the masked flags and calling Q.
 */
package unnamed;

public final class ComposableLambdaHolder implements QuintFunction {
    public static final ComposableLambdaHolder KIND_ZERO;
    public static final ComposableLambdaHolder KIND_ONE;
    /**
     * KIND_ZERO and KIND_ONE are the two shared instances; kind 0 takes case 0 and every other
     * value takes the default, and both paths do the same thing.
     */
    public final int kind;

    static {
        KIND_ZERO = new ComposableLambdaHolder(0);
        KIND_ONE = new ComposableLambdaHolder(1);
    }

    public ComposableLambdaHolder(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3, final Object o4, final Object o5) {
        final int kind = this.kind;
        final c69 unit = c69.a;
        final int n = 16;
        final int n4 = 128;
        final int n5 = 2;
        switch (kind) {
            case 0: {
                final ContentScope scope = (ContentScope)o;
                final bm8 topAppBarState = (bm8)o2;
                final Action action = (Action)o3;
                final lh1 composer = (lh1)o4;
                final int intValue = ((Number)o5).intValue();
                int n6;
                // Each argument has a two-bit group: 0x6 for the scope, 0x30 for the bm8 and 0x180
                // for the Action. An empty group is filled with the upper bit (4, 32, 256) when
                // the check returns true and the lower bit (2, 16, 128) when it returns false.
                // Bits 0x8 and 0x40 choose h over f. For example, input 0 with all checks true
                // gives 292.
                if ((intValue & 0x6) == 0x0) {
                    n6 = intValue | ((((intValue & 0x8) == 0x0) ? composer.f(scope) : composer.h(scope)) ? 4 : n5);
                }
                else {
                    n6 = intValue;
                }
                if ((intValue & 0x30) == 0x0) {
                    n6 |= ((((intValue & 0x40) == 0x0) ? composer.f(topAppBarState) : composer.h(topAppBarState)) ? 32 : n);
                }
                if ((intValue & 0x180) == 0x0) {
                    n6 |= (composer.h(action) ? 256 : n4);
                }
                // The second argument is false only when bits 0x2, 0x10, 0x80 and 0x400 are all
                // set and bit 0x1 is clear. For example, input 0x400 with all three checks false
                // gives 0x492, and the comparison yields false.
                if (composer.N(n6 & 1, (n6 & 0x493) != 0x492)) {
                    // Passing the mask & 0x3FE keeps bits 1 through 9 and drops bit 0 and
                    // everything above 0x200.
                    ComposeContent.render((ContentScopeImpl)scope, topAppBarState, action, composer, n6 & 0x3FE);
                }
                else {
                    composer.Q();
                }
                return unit;
            }
            default: {
                final ContentScope scope2 = (ContentScope)o;
                final bm8 topAppBarState2 = (bm8)o2;
                final Action action2 = (Action)o3;
                final lh1 composer2 = (lh1)o4;
                final int intValue2 = ((Number)o5).intValue();
                int n11;
                if ((intValue2 & 0x6) == 0x0) {
                    n11 = intValue2 | ((((intValue2 & 0x8) == 0x0) ? composer2.f(scope2) : composer2.h(scope2)) ? 4 : n5);
                }
                else {
                    n11 = intValue2;
                }
                if ((intValue2 & 0x30) == 0x0) {
                    n11 |= ((((intValue2 & 0x40) == 0x0) ? composer2.f(topAppBarState2) : composer2.h(topAppBarState2)) ? 32 : n);
                }
                if ((intValue2 & 0x180) == 0x0) {
                    n11 |= (composer2.h(action2) ? 256 : n4);
                }
                if (composer2.N(n11 & 1, (n11 & 0x493) != 0x492)) {
                    ComposeContent.render((ContentScopeImpl)scope2, topAppBarState2, action2, composer2, n11 & 0x3FE);
                }
                else {
                    composer2.Q();
                }
                return unit;
            }
        }
    }
}
