/*
 * One-shot continuation that starts a two-argument suspend block, passing the completion and
 * itself. label moves from 0 to 1 on the first resume, which invokes the block, and from 1 to 2 on
 * the next resume, which returns the resumed value. A later resume reports that the coroutine had
 * already completed.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendInvoker2 extends Continuation2 {
    public int label;
    public final SuspendFunction2 block;
    public final Continuation completion;

    public SuspendInvoker2(Continuation continuation, ExecutionContext context, SuspendFunction2 suspendFunction2, Continuation completion) {
        super(context, continuation);
        this.block = suspendFunction2;
        this.completion = completion;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int label = this.label;
        if (label != 0) {
            if (label == 1) {
                this.label = 2;
                ResultChecks.throwOnFailure(obj);
                return obj;
            }
            ExceptionThrowers2.throwIllegalState("This coroutine had already completed");
            return null;
        }
        this.label = 1;
        // A failure result delivered before the start is rethrown before the block runs.
        ResultChecks.throwOnFailure(obj);
        SuspendFunction2 suspendFunction2 = this.block;
        suspendFunction2.getClass();
        // The block's arity is checked to be 2 before it is invoked with completion and this
        // frame.
        TypeChecks.checkFunctionArity(2, suspendFunction2);
        return suspendFunction2.invoke(this.completion, this);
    }
}
