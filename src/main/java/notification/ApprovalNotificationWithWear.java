/*
 * A notification variant for plain approvals that can be answered from a wearable. The phone
 * always shows deny and approve actions. The wearable list depends on the device info fetched from
 * the application's component at construction: when the device is unlocked it offers approve and
 * deny, and otherwise only open-on-handheld.
 */
package notification;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import android.content.Context;
import com.welsarix.duokit.model.DeviceInfo;
import com.welsarix.duokit.model.PushTransaction;
import com.welsarix.duomobile.DuoMobileApplication;
import java.util.List;

public final class ApprovalNotificationWithWear extends WearableNotificationBuilder {
    public final DeviceInfo deviceInfo;

    @Override
    public final List getActions() {
        // The phone actions are fixed, in this order: deny, then approve.
        return CollectionsKt.listOf(new NotificationAction[]{NotificationAction.DENY, NotificationAction.APPROVE});
    }

    @Override
    public final List getWearableActions() {
        DeviceInfo info = this.deviceInfo;
        List actions;
        // The unlock check runs each time the list is requested; on a wearable, approve comes
        // before deny, the reverse of the phone order.
        if (info.isDeviceUnlocked()) {
            actions = CollectionsKt.listOf(new NotificationAction[]{NotificationAction.APPROVE_WEAR, NotificationAction.DENY_WEAR});
        } else {
            actions = CollectionsKt.listOf(NotificationAction.OPEN_ON_HANDHELD);
        }

        return actions;
    }

    public ApprovalNotificationWithWear(Context context, String pkey, String displayableKey, PushTransaction pushTransaction) {
        super(context, pkey, displayableKey, pushTransaction);
        // Device info is looked up once, after the superclass has run.
        DeviceInfo info = ((DuoMobileApplication) context.getApplicationContext()).getAppComponent().baseComponent.getDeviceInfo();
        // If the component returns null, this throws and construction fails.
        Intrinsics.checkNotNullParameter(info, "deviceInfo");
        this.deviceInfo = info;
    }
}
