package notification;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import android.content.Context;
import com.welsarix.duokit.model.DeviceInfo;
import com.welsarix.duokit.model.PushTransaction;
import app.core.AppComponent;
import bindings.ViewBindings;
import java.util.List;

/**
 * Approve/deny notification that also offers watch actions depending on the device lock state.
 */
public final class ApprovalNotificationWithWear extends WearableNotificationBuilder {
    public final DeviceInfo deviceInfo;

    @Override
    public final List getActions() {
        // Handheld actions are listed DENY first, then APPROVE.
        return CollectionsKt.listOf(new NotificationAction[]{NotificationAction.DENY, NotificationAction.APPROVE});
    }

    @Override
    public final List getWearableActions() {
        DeviceInfo info = this.deviceInfo;
        List actions;
        // While the device is locked, the watch offers only OPEN_ON_HANDHELD, so approval needs
        // the handheld.
        if (info.isDeviceUnlocked()) {
            actions = CollectionsKt.listOf(new NotificationAction[]{NotificationAction.APPROVE_WEAR, NotificationAction.DENY_WEAR});
        } else {
            actions = CollectionsKt.listOf(NotificationAction.OPEN_ON_HANDHELD);
        }

        return actions;
    }

    public ApprovalNotificationWithWear(Context context, String pkey, String displayableKey, PushTransaction pushTransaction) {
        // Device info is resolved before the superclass runs, so a lookup failure stops
        // construction before any base setup.
        DeviceInfo info = ((AppComponent) ViewBindings.component(context)).baseComponent.getDeviceInfo();
        Intrinsics.checkNotNullParameter(info, "deviceInfo");
        super(context, pkey, displayableKey, pushTransaction);
        this.deviceInfo = info;
    }
}
