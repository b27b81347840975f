/*
 * A notification variant that shows no action buttons on the phone and only an open-on-handheld
 * action on a wearable, whatever the device state; construction passes everything straight to
 * WearableNotificationBuilder.
 */
package notification;

import kotlin.collections.CollectionsKt;

import android.content.Context;
import com.welsarix.duokit.model.PushTransaction;
import java.util.List;

public final class ApprovalNotificationOpenOnly extends WearableNotificationBuilder {
    @Override
    public final List getActions() {
        return CollectionsKt.emptyList();
    }

    @Override
    public final List getWearableActions() {
        return CollectionsKt.listOf(NotificationAction.OPEN_ON_HANDHELD);
    }

    public ApprovalNotificationOpenOnly(Context context, String pkey, String displayableKey, PushTransaction pushTransaction) {
        super(context, pkey, displayableKey, pushTransaction);
    }
}
