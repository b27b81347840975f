/*
 * Lets a TransactionDeniedViewModel's pending transaction be finished through the repository's
 * executeAndRemove, called as a one-argument function that takes the coroutine Continuation. Every
 * value is read from the bound view model when invoke runs, not when the wrapper is built.
 * Equality and hashing depend on the bound receiver, so two wrappers around the same view model
 * compare equal.
 */
package app.push.ui;

import com.welsarix.duokit.model.PushTransaction;

import accounts.DuoAccount;

import app.push4.PushFlowContinuation;
import app.push4.PushTransactionRepository;
import app.push4.TransactionStore;

import java.io.Serializable;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Intrinsics;

// Function reference bound to a TransactionDeniedViewModel; invoked with the coroutine continuation.
public final class DenyTransactionFunction implements Function1, FunctionBase, Serializable {
    public final Object receiver;

    public DenyTransactionFunction(TransactionDeniedViewModel transactionDeniedViewModel) {
        this.receiver = transactionDeniedViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // The receiver is typed Object, so it is cast back here; the constructor only ever stores
        // a TransactionDeniedViewModel.
        TransactionDeniedViewModel transactionDeniedViewModel = (TransactionDeniedViewModel) this.receiver;
        PushTransaction pushTransaction = transactionDeniedViewModel.pushTransaction;
        String urgId = pushTransaction.getUrgId();
        boolean pushReceived = pushTransaction.getPushReceived();
        TransactionStore transactionStore = transactionDeniedViewModel.pushTransactionRepository2;
        boolean openOnHandheld = transactionDeniedViewModel.pushData.openOnHandheld;
        // The store is declared as TransactionStore, so another implementation would make this
        // cast throw ClassCastException.
        PushTransactionRepository pushTransactionRepository = (PushTransactionRepository) transactionStore;
        DuoAccount duoAccount = transactionDeniedViewModel.duoAccount;
        // Only pushReceived and openOnHandheld come from state; the other flags are fixed false
        // and the last argument null. The same account and urgId go to both the continuation and
        // executeAndRemove.
        return pushTransactionRepository.executeAndRemove(new PushFlowContinuation(pushTransactionRepository, duoAccount, urgId, pushReceived, false, false, openOnHandheld, false, null), duoAccount, urgId, (Continuation) obj);
    }

    public final boolean isSameReference(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DenyTransactionFunction)) {
            return false;
        }
        DenyTransactionFunction denyTransactionFunction = (DenyTransactionFunction) obj;
        // Both sides of the class check are the same literal, so it is always true and equality
        // rests on the receiver alone.
        if (Intrinsics.areEqual(this.receiver, denyTransactionFunction.receiver) && Intrinsics.areEqual(TransactionDeniedViewModel.class, TransactionDeniedViewModel.class)) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        return isSameReference(obj);
    }

    // Combines the receiver, the owner class and fixed values for name, signature and flags.
    public final int referenceHashCode() {
        Object obj = this.receiver;
        // A null receiver adds 0, so hashing never throws.
        int hashCode = (obj == null ? 0 : obj.hashCode()) * 31;
        hashCode = ((TransactionDeniedViewModel.class.hashCode() + hashCode) * 31) + 555986002;
        hashCode = (hashCode * 31) + 929492719;
        return ((((hashCode * 31) + 1237) * 31) + 1) * 31;
    }

    @Override
    public final int hashCode() {
        return referenceHashCode();
    }

    @Override
    public final int getArity() { return 1; }

    @Override
    public final String toString() {
        return kotlin.jvm.internal.Reflection.renderLambdaToString((kotlin.jvm.internal.FunctionBase) this);
    }
}
