/*
 * Suspension state for revokeAccess. It stores the context, the resume result and a label, and
 * invokeSuspend re-enters revokeAccess with a null first argument and this object, so that method
 * can read the saved state.
 */
package unnamed;

import android.content.Context;

/** Suspension state for {@link DriveAccountManager#revokeAccess}. */
public final class FactoryContinuation extends Continuation2 {
    public Context context;
    public Object result;
    public int label;
    public final DriveAccountManager owner;

    public FactoryContinuation(DriveAccountManager driveAccountManager, Continuation2 continuation) {
        super(continuation);
        this.owner = driveAccountManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of the label and keeps its other bits.
        this.label |= Integer.MIN_VALUE;
        return this.owner.revokeAccess(null, this);
    }
}
