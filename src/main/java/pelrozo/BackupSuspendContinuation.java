/*
 * Continuation for RestoreCallbackCollector.emit: it keeps the resumed value and re-enters emit
 * with itself.
 */
package pelrozo;

import kotlin.coroutines.Continuation;

public final class BackupSuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final RestoreCallbackCollector owner;

    public BackupSuspendContinuation(RestoreCallbackCollector restoreCallbackCollector, Continuation continuation) {
        super(continuation);
        this.owner = restoreCallbackCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label follows the Kotlin coroutine convention that marks this
        // call as a resumption of the suspended emit.
        this.label = this.label | Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
