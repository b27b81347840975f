/*
 * Holds the state of one suspended call to retryEach for push registration: an attempt count,
 * pending items, the token, an index, and the resume position in label. invokeSuspend stores the
 * resumed result and calls retryEach again with this object, so the call continues where it
 * stopped.
 */
package app.push3;

import com.welsarix.duomobile.push.PushRegistrationJobIntentService;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RegisterPushTokenContinuation extends ContinuationImpl {
    public int attemptCount;
    public ArrayList pendingItems;
    public PushRegistrationJobIntentService service;
    public final PushRegistrationJobIntentService this$0;
    public String token;
    public int index;
    public Object result;
    /**
     * Records where the suspended function should resume. invokeSuspend also sets the sign bit on
     * it.
     */
    public int label;

    public RegisterPushTokenContinuation(PushRegistrationJobIntentService pushService, Continuation continuation) {
        super(continuation);
        this.this$0 = pushService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The result is stored before retryEach is re-entered so that the resumed call can read it
        // from this object.
        this.result = obj;
        // Sign bit marks the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return PushRegistrationJobIntentService.Companion.retryEach(this.this$0, null, 0, null, this);
    }
}
