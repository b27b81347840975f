/*
 * Acts as a one-argument callback for a push transaction, with classId choosing the path. Classes
 * 0 and 2 treat the argument as a ReplyPushTransaction, and 1 and any other value treat it as a
 * Throwable. Both paths hand the service, transaction and label to the matching static handler on
 * PushTransactionService.
 */
package app.push3;

import app.notifications.PushNotificationManager;

import com.welsarix.duokit.model.PushTransaction;
import com.welsarix.duokit.model.ReplyPushTransaction;
import com.welsarix.duomobile.push.PushTransactionService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PushTransactionCallback extends Lambda implements Function1 {
    public final PushTransactionService service;
    public final PushTransaction transaction;
    public final String label;
    /**
     * Chosen by the creator. It decides both how invoke casts its argument and whether a reply
     * also marks push approval as successful.
     */
    public final int classId;

    public PushTransactionCallback(PushTransactionService pushTransactionService, PushTransaction pushTransaction, String label, int i) {
        super(1);
        this.classId = i;
        this.service = pushTransactionService;
        this.transaction = pushTransaction;
        this.label = label;
    }

    /**
     * Only classId 0 also sets hasSuccessfullyApprovedPushSetting to true after handling the
     * reply. When classId is 2, invoke still calls this method, but the default branch here skips
     * the flag.
     */
    public final void handleReply(ReplyPushTransaction replyPushTransaction) {
        switch (this.classId) {
            case 0:
                Intrinsics.checkNotNullParameter(replyPushTransaction, "replyPushTransaction");
                PushTransactionService.handleReply(this.service, replyPushTransaction, this.transaction, this.label);
                PushNotificationManager notificationManager = (PushNotificationManager) this.service.notificationManager.getValue();
                notificationManager.hasSuccessfullyApprovedPushSetting.setValue(Boolean.TRUE);
                break;
            default:
                Intrinsics.checkNotNullParameter(replyPushTransaction, "replyPushTransaction");
                PushTransactionService.handleReply(this.service, replyPushTransaction, this.transaction, this.label);
                break;
        }
    }

    /**
     * Always returns Unit. If the argument type does not match the classId, the cast throws
     * ClassCastException before any handler runs.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                handleReply((ReplyPushTransaction) obj);
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter((Throwable) obj, "throwable");
                PushTransactionService.handleFailure(this.service, (Throwable) obj, this.transaction, this.label);
                return Unit.INSTANCE;
            case 2:
                handleReply((ReplyPushTransaction) obj);
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter((Throwable) obj, "throwable");
                PushTransactionService.handleFailure(this.service, (Throwable) obj, this.transaction, this.label);
                return Unit.INSTANCE;
        }
    }
}
