/*
 * Continuation for a suspending call on its owner. It keeps the resume result, the state label and
 * two saved values, and on resumption it sets the sign bit of label and calls the owner's i(null,
 * null, this) again.
 */
package unnamed;

import com.jalrador.sdk2.inquiry.shared.inquiry_session.InquirySessionConfig;

public final class SuspendContinuation10 extends ContinuationImpl {
    public Object L$0;
    public InquirySessionConfig L$1;
    public int label;
    public Object result;
    public final com.jalrador.sdk2.inquiry.internal.network.c this$0;

    public SuspendContinuation10(com.jalrador.sdk2.inquiry.internal.network.c owner, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.i(null, null, this);
    }
}
