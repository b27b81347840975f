/*
 * Suspension frame for BackupRestoreController.applyBackupState: it stores the resumed result,
 * sets the sign bit of label, and calls applyBackupState with null, false and itself.
 */
package unnamed;

public final class RetryContinuation extends Continuation3 {
    public Object result;
    public int label;
    public final BackupRestoreController owner;
    public SessionState state;
    public boolean enabled;

    public RetryContinuation(BackupRestoreController backupRestoreController, Continuation3 continuation3) {
        super(continuation3);
        this.owner = backupRestoreController;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.applyBackupState(null, false, this);
    }
}
