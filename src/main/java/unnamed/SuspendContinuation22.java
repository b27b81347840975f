/*
 * Continuation for checkBackedUpAccounts. It stores the resume result and sets the sign bit of
 * label before re-entering checkBackedUpAccounts(false, this) with itself as the continuation.
 */
package unnamed;

public final class SuspendContinuation22 extends ContinuationImpl {
    public boolean Z$0;
    public int label;
    public Object result;
    public final BackupRestoreController this$0;

    public SuspendContinuation22(BackupRestoreController backupRestoreController, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = backupRestoreController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.checkBackedUpAccounts(false, this);
    }
}
