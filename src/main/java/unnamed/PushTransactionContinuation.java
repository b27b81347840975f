/*
 * Suspend state for PushTransactionRepository.submitPasswordlessReply: the fields keep the
 * account, transaction details, reply response, flags and attempt count across suspension points,
 * and label records the point to resume from.
 */
package unnamed;

import com.welsarix.duokit.model.PushTransaction;
import com.welsarix.duokit.model.ReplyPushTransaction;
import com.welsarix.duokit.model.TransactionData;

public final class PushTransactionContinuation extends Continuation3 {
    public PushAccount account;
    public String transactionId;
    public String accountId;
    public Boolean confirmed;
    public Long timestamp;
    public String pushId;
    public PushTransaction.FetchMethodUsed fetchMethod;
    public TransactionData transactionData;
    public String deviceId;
    public String reason;
    public Object pending;
    public ReplyPushTransaction.Response response;
    public boolean approve;
    public boolean passwordless;
    public boolean stepUp;
    public boolean verified;
    public boolean retried;
    public boolean notified;
    public int attempts;
    public Object result;
    public int label;
    public final PushTransactionRepository owner;

    public PushTransactionContinuation(PushTransactionRepository owner, Continuation3 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resume; the call then re-enters with null and false arguments plus
        // this continuation, whose saved fields hold the working state.
        this.label |= Integer.MIN_VALUE;
        // Unlike BoundsContinuation, the result is returned as is, without wrapping.
        return this.owner.submitPasswordlessReply(null, null, false, false, false, false, null, null, null, null, false, null, false, this);
    }
}
