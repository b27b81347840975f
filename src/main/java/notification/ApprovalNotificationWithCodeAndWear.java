/*
 * A notification variant for code-entry approvals that can be answered from a wearable. The phone
 * always shows deny and enter-code actions. The wearable list depends on the device info fetched
 * from the application's component at construction: when the device is unlocked it offers code
 * entry and deny, and otherwise only open-on-handheld.
 */
package notification;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import android.content.Context;
import com.welsarix.duokit.model.DeviceInfo;
import com.welsarix.duokit.model.PushTransaction;
import com.welsarix.duomobile.DuoMobileApplication;
import java.util.List;

public final class ApprovalNotificationWithCodeAndWear extends WearableNotificationBuilder {
    public final DeviceInfo deviceInfo;

    @Override
    public final List getActions() {
        // The phone actions are fixed, in this order: deny, then enter code.
        return CollectionsKt.listOf(new NotificationAction[]{NotificationAction.DENY, NotificationAction.ENTER_CODE});
    }

    @Override
    public final List getWearableActions() {
        DeviceInfo info = this.deviceInfo;
        List actions;
        // The unlock check runs each time the list is requested, so two calls can return different
        // lists; the code action comes before deny here, the reverse of the phone order.
        if (info.isDeviceUnlocked()) {
            actions = CollectionsKt.listOf(new NotificationAction[]{NotificationAction.ENTER_CODE_WEAR, NotificationAction.DENY_WEAR});
        } else {
            actions = CollectionsKt.listOf(NotificationAction.OPEN_ON_HANDHELD);
        }

        return actions;
    }

    public ApprovalNotificationWithCodeAndWear(Context context, String pkey, String displayableKey, PushTransaction pushTransaction) {
        super(context, pkey, displayableKey, pushTransaction);
        // Device info is looked up once, after the superclass has run.
        DeviceInfo info = ((DuoMobileApplication) context.getApplicationContext()).getAppComponent().baseComponent.getDeviceInfo();
        // If the component returns null, this throws and construction fails.
        Intrinsics.checkNotNullParameter(info, "deviceInfo");
        this.deviceInfo = info;
    }
}
