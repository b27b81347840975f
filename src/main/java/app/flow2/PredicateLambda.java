/*
 * Function1 from a pointer change to Boolean, with two behaviours chosen by kind. Kind 0 asks
 * owner.q. Any other kind needs owner to be a NavigationSession and tests whether the offset from
 * f_2.c1 is non-zero on the component picked by its layoutMode.
 */
package app.flow2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;



import i1.p_2;

import app.tags.f_2;

import app.flow2.j_2;

import y0.c_2;

public final class PredicateLambda extends Lambda implements Function1
{
    public final int kind;
    public final j_2 owner;

    public PredicateLambda(j_2 owner, int i)
    {
        super(1);
        this.kind = i;
        this.owner = owner;
    }

    public final Boolean test(p_2 change)
    {
        switch (this.kind) {
            case 0:
                return (Boolean) this.owner.q.invoke(change);
            default:
                // Throws ClassCastException if owner is a j_2 that is not a NavigationSession.
                NavigationSession navigationSession = (NavigationSession) this.owner;
                long c1 = f_2.c1(change, true);
                switch (navigationSession.layoutMode.kind) {
                    // Kind 1 (FILL_MODE) tests c_2.c, and any other, FIT_MODE included, tests
                    // c_2.d; with components 0 and 5, FIT gives true and FILL false.
                    case 1:
                        // Negative zero counts as zero here, while NaN counts as non-zero.
                        return Boolean.valueOf(Math.abs(c_2.c(c1)) != 0.0f);
                    default:
                        return Boolean.valueOf(Math.abs(c_2.d(c1)) != 0.0f);
                }
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Both branches call test, so the kind switch there does not change the result.
        switch (this.kind) {
            case 0:
                return test((p_2) obj);
            default:
                return test((p_2) obj);
        }
    }
}
