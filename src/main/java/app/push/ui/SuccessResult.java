/*
 * A PushValidation result pairing a parsed push transaction with its account; equals, hashCode and
 * toString all use both fields.
 */
package app.push.ui;

import kotlin.jvm.internal.Intrinsics;


import accounts.DuoAccount;

import com.welsarix.duokit.model.PushTransaction;

public final class SuccessResult extends PushValidation {
    public final DuoAccount duoAccount;
    public final PushTransaction pushTransaction;

    /**
     * The constructor takes the transaction first, the reverse of the field declaration order.
     */
    public SuccessResult(PushTransaction pushTransaction, DuoAccount duoAccount) {
        this.pushTransaction = pushTransaction;
        this.duoAccount = duoAccount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SuccessResult)) {
            return false;
        }
        SuccessResult successResult = (SuccessResult) other;
        if (!Intrinsics.areEqual(this.pushTransaction, successResult.pushTransaction)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.duoAccount, successResult.duoAccount)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Account hash plus 31 times transaction hash: for example account hash 2 and transaction
        // hash 5 give 2 + 5*31 = 157; overflow wraps as int arithmetic.
        return this.duoAccount.hashCode() + (this.pushTransaction.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Success(pushTransaction=" + this.pushTransaction + ", duoAccount=" + this.duoAccount + ")";
    }

}
