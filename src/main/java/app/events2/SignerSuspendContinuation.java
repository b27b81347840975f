/*
 * Keeps the suspended state of EventSigner.sign, saving the signer and session state across a
 * suspension. invokeSuspend records the resumed value, marks the label and calls sign again with a
 * null argument and this continuation.
 */
package app.events2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import session.SessionState;

public final class SignerSuspendContinuation extends ContinuationImpl {
    public EventSigner signer;
    public SessionState sessionState;
    public Object result;
    public int label;
    public final EventSigner owner;

    public SignerSuspendContinuation(EventSigner owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the state machine as resumed before re-entering it.
        label |= Integer.MIN_VALUE;
        return EventSigner.sign(owner, null, this);
    }
}
