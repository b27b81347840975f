/*
 * Coroutine body that applies an expand-state update. When called without animation on an
 * unlocked, enabled state, it cancels any running job first; update(animate) then runs in every
 * case.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ExpandStateLambda extends SuspendLambdaBase implements Function2 {
    public final ExpandState owner;
    public final boolean animate;

    public ExpandStateLambda(ExpandState owner, boolean animate, Continuation c) {
        super(2, c);
        this.owner = owner;
        this.animate = animate;
    }

    @Override
    public final Continuation create(Object value, Continuation c) {
        return new ExpandStateLambda(owner, animate, c);
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        // Each call creates a new instance for the given continuation and runs it with Unit; the
        // result of invokeSuspend is ignored and Unit is returned.
        ExpandStateLambda lambda = (ExpandStateLambda) create((CoroutineScope2) o1, (Continuation) o2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure result is rethrown here before any state is touched.
        ResultUtils.throwOnFailure(result);

        ExpandState state = owner;
        boolean animate = this.animate;

        if (!animate) {
            if (!state.locked && state.enabled) {
                ExpandJob job = state.job;
                if (job != null) {
                    job.cancel();
                }
            }
        }

        state.update(animate);

        return Unit.INSTANCE;
    }
}
