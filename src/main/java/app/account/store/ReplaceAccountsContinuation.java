/*
 * Keeps the suspended state of AccountRepository.fetchAccountInfo. result holds the resume value.
 * iterator keeps the loop position, accountRef is a shared mutable holder for one local, and
 * pushAccount and repository keep further locals. On resume it sets the high bit of label and
 * calls fetchAccountInfo again.
 */
package app.account.store;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import accounts.DuoAccount;

public final class ReplaceAccountsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public DuoAccount pushAccount;
    public kotlin.jvm.internal.Ref.ObjectRef accountRef;
    public Iterator iterator;
    public AccountRepository repository;
    public final AccountRepository owner;

    public ReplaceAccountsContinuation(AccountRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchAccountInfo(null, this);
    }
}
