/*
 * One-argument function that casts its argument to Function1, queues it on owner through
 * enqueueAction, and returns Unit.
 */
package restore;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RestoreUnitLambda extends Lambda implements Function1
{
    public final BaseSignInViewModel owner;
    public final int index;
    
    public RestoreUnitLambda(final BaseSignInViewModel owner, final int index) {
        super(1);
        this.owner = owner;
        this.index = index;
    }
    
    @Override
    public final Object invoke(final Object o) {
        final Unit unit = Unit.INSTANCE;
        // Every index, 0 or otherwise, takes the same path, so index never changes the outcome. An
        // argument that is not a Function1 fails the cast with ClassCastException.
        switch (index) {
            default: {
                final Function1 function1 = (Function1)o;
                switch (index) {
                    case 0:
                        owner.enqueueAction(function1);
                        break;
                    default:
                        owner.enqueueAction(function1);
                        break;
                }
                break;
            }
        }
        return unit;
    }
}
