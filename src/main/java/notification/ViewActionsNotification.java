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
 * Offers VIEW_ACTIONS instead of approve or deny.
 */
public final class ViewActionsNotification extends WearableNotificationBuilder {
    public final DeviceInfo deviceInfo;

    @Override
    public final List getActions() {
        return CollectionsKt.listOf(NotificationAction.VIEW_ACTIONS);
    }

    @Override
    public final List getWearableActions() {
        DeviceInfo info = this.deviceInfo;
        List actions;
        // An unlocked device lets the watch view actions, while a locked one only opens on the
        // handheld.
        if (info.isDeviceUnlocked()) {
            actions = CollectionsKt.listOf(NotificationAction.VIEW_ACTIONS);
        } else {
            actions = CollectionsKt.listOf(NotificationAction.OPEN_ON_HANDHELD);
        }

        return actions;
    }

    public ViewActionsNotification(Context context, String pkey, String displayableKey, PushTransaction pushTransaction) {
        // Resolved before the superclass runs, so a lookup failure stops construction early.
        DeviceInfo info = ((AppComponent) ViewBindings.component(context)).baseComponent.getDeviceInfo();
        Intrinsics.checkNotNullParameter(info, "deviceInfo");
        super(context, pkey, displayableKey, pushTransaction);
        this.deviceInfo = info;
    }
}
