/*
 * Carries the suspended state of AddAccountPresenter.addAccount. On resumption, invokeSuspend
 * stores the resume value in result and calls addAccount again with null and this same object, so
 * addAccount can read back result and label.
 */
package app.accountadd;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RestoreContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AddAccountPresenter owner;

    public RestoreContinuation(AddAccountPresenter addAccountPresenter, Continuation continuation) {
        super(continuation);
        this.owner = addAccountPresenter;
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.addAccount(null, this);
    }
}
