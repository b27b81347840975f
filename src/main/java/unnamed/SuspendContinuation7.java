/*
 * Continuation for AccountTransferReceiver.handlePayload that keeps the suspended frame state;
 * when resumed, it stores the result, sets label's sign bit and calls handlePayload again with
 * itself.
 */
package unnamed;

import java.util.List;

public final class SuspendContinuation7 extends Continuation3 {
    public List frames;
    public Object result;
    public int label;
    public final AccountTransferReceiver owner;

    public SuspendContinuation7(AccountTransferReceiver accountTransferReceiver, Continuation3 completion) {
        super(completion);
        this.owner = accountTransferReceiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.handlePayload(null, this);
    }
}
