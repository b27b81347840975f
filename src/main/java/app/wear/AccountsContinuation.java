/*
 * Keeps the state of a suspended WearableManager.sendAccounts call: the manager and account list
 * saved across the suspension, the value it resumes with, and the label of its resume point.
 */
package app.wear;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

public final class AccountsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public WearableManager spilledManager;
    public ArrayList accounts;
    public Object result;
    public int label;
    public final WearableManager owner;

    public AccountsContinuation(WearableManager owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sign bit marks the continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        // Re-enters sendAccounts with a null first argument and hands over this object as its
        // continuation.
        return this.owner.sendAccounts(null, this);
    }
}
