/*
 * Resumption state for WearableNotificationBuilder.buildNotification, with slots for a builder and
 * a string; on resumption it calls that static method again for its builder and with itself.
 */
package notification;

import kotlin.coroutines.Continuation;

public final class NotificationContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public WearableNotificationBuilder L$0;
    public String L$1;
    public Object result;
    public int label;
    public final WearableNotificationBuilder this$0;

    public NotificationContinuation(WearableNotificationBuilder builder, Continuation continuation) {
        super(continuation);
        this.this$0 = builder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit is set before buildNotification is called again with a null second argument.
        this.label |= Integer.MIN_VALUE;
        return WearableNotificationBuilder.buildNotification(this.this$0, null, this);
    }
}
