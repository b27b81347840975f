/*
 * Holds the saved state of a suspended AddAccountViewModel.createAccount call and, on resumption,
 * calls that static method again with itself.
 */
package app.addaccount.scan;

import kotlin.coroutines.Continuation;

public final class CreateAccountContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public Throwable throwable;
    public final AddAccountViewModel viewModel;

    public CreateAccountContinuation(AddAccountViewModel addAccountViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = addAccountViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets label's sign bit, which Kotlin coroutine state machines read to tell a resumption
        // from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return AddAccountViewModel.createAccount(this.viewModel, null, false, this);
    }
}
