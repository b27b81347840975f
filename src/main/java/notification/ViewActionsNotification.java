/*
 * A notification variant that shows a single view-actions button on the phone. On a wearable it
 * shows view-actions when the device is unlocked, and otherwise only open-on-handheld. The device
 * info comes once from the application's component.
 */
package notification;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import android.content.Context;
import com.welsarix.duokit.model.DeviceInfo;
import com.welsarix.duokit.model.PushTransaction;
import com.welsarix.duomobile.DuoMobileApplication;
import java.util.List;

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
        // The unlock check runs each time the list is requested, so a locked device gets
        // open-on-handheld instead.
        if (info.isDeviceUnlocked()) {
            actions = CollectionsKt.listOf(NotificationAction.VIEW_ACTIONS);
        } else {
            actions = CollectionsKt.listOf(NotificationAction.OPEN_ON_HANDHELD);
        }

        return actions;
    }

    public ViewActionsNotification(Context context, String pkey, String displayableKey, PushTransaction pushTransaction) {
        super(context, pkey, displayableKey, pushTransaction);
        // Device info is looked up once, after the superclass has run.
        DeviceInfo info = ((DuoMobileApplication) context.getApplicationContext()).getAppComponent().baseComponent.getDeviceInfo();
        // If the component returns null, this throws and construction fails.
        Intrinsics.checkNotNullParameter(info, "deviceInfo");
        this.deviceInfo = info;
    }
}
