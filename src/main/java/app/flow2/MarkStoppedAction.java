/*
 * Suspend action that sets its j0_2 owner's b flag and then calls owner.d.f(null). invoke builds a
 * fresh instance for the given continuation, runs its invokeSuspend once with Unit and returns
 * Unit, so the call completes without suspending.
 */
package app.flow2;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;


import kotlin.coroutines.Continuation;


import app.flow2.j0_2;


import xb.g_2;

public final class MarkStoppedAction extends SuspendLambda implements Function2 {
    public final j0_2 owner;

    public MarkStoppedAction(j0_2 owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new MarkStoppedAction(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return j(scope, continuation);
    }

    public final Object j(Object scope, Object continuation) {
        // Only the continuation is kept by the copy; the scope is cast and then dropped.
        MarkStoppedAction action = (MarkStoppedAction) create((CoroutineScope) scope, (Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        g_2.K(obj);
        j0_2 owner = this.owner;
        // b is written before d.f(null), so anything that call runs on this thread sees b already
        // true.
        owner.b = true;
        owner.d.f(null);
        return kotlin.Unit.INSTANCE;
    }
}
