/*
 * Verification event carrying the created push transaction; equality and hash code delegate
 * entirely to that transaction, so events for equal transactions compare equal.
 */
package app.gardelia;

import kotlin.jvm.internal.Intrinsics;

import com.welsarix.duokit.model.PushTransaction;


public final class TransactionCreatedEvent implements VerifyEvent {
    public final PushTransaction pushTransaction;

    public TransactionCreatedEvent(PushTransaction pushTransaction) {
        this.pushTransaction = pushTransaction;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TransactionCreatedEvent)) {
            return false;
        }
        return Intrinsics.areEqual(this.pushTransaction, ((TransactionCreatedEvent) obj).pushTransaction);
    }

    @Override
    public final int hashCode() {
        return this.pushTransaction.hashCode();
    }

    @Override
    public final String toString() {
        // The string label is TrustedEndpointsVerifyTransactionCreated, not the class name, so
        // this is what appears in logs.
        return "TrustedEndpointsVerifyTransactionCreated(pushTransaction=" + this.pushTransaction + ")";
    }
}
