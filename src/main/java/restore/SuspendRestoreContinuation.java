/*
 * Holds the suspended state of RestoreManager.applyBackup between resumptions: label records the
 * resume point and the other fields keep values across suspension. On resume, invokeSuspend stores
 * the result and re-enters applyBackup with this continuation.
 */
package restore;

import pelrozo.BackupRestoreState;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendRestoreContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public RestoreManager handler;
    public BackupRestoreState session;
    public boolean started;

    public final RestoreManager owner;

    public SuspendRestoreContinuation(RestoreManager restoreManager, Continuation completion) {
        super(completion);
        this.owner = restoreManager;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // Sign bit marks this continuation as resumed for applyBackup's state machine
        this.label |= Integer.MIN_VALUE;
        return owner.applyBackup(null, false,  this);
    }
}
