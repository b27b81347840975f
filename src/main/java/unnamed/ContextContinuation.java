/*
 * Re-enters DriveAccountManager.fetchAccount with this object as its continuation, keeping the
 * resumed value in result.
 */
package unnamed;

import android.content.Context;

public final class ContextContinuation extends Continuation4 {
    public Context context;
    public Object result;
    public final DriveAccountManager handler;
    public int label;

    public ContextContinuation(DriveAccountManager driveAccountManager, Continuation4 continuation) {
        super(continuation);
        this.handler = driveAccountManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets label's top bit before re-entry while keeping its lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.handler.fetchAccount(null, this);
    }
}
