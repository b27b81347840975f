package notification;

import kotlin.coroutines.Continuation;

/**
 * Saved state of a suspended buildNotification call on the base builder.
 */
public final class ShowNotificationContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public BaseNotificationBuilder L$0;
    public String L$1;
    public Object result;
    public int label;
    public final BaseNotificationBuilder this$0;

    public ShowNotificationContinuation(BaseNotificationBuilder builder, Continuation continuation) {
        super(continuation);
        this.this$0 = builder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks re-entry with the state kept in the L$ fields.
        this.label |= Integer.MIN_VALUE;
        return BaseNotificationBuilder.buildNotification(this.this$0, null, this);
    }
}
