/*
 * Records a wearable's state. It stores a formatted summary when device info is present, and it
 * publishes status labels to the analytics store under WEARABLE_STATUSES.
 */
package unnamed;

import com.welsarix.duokit.util.WearableResponse;

import app.account.state.AccountStateKey;
import app.analytics2.AnalyticsStateStore;
import app.prefs.Setting;

import java.util.ArrayList;

import kotlin.Lazy;

public final class WearableStatusUpdater {
    public final DeviceInfoFormatter deviceFormatter;
    public final Setting summaryState;
    // Lazy: the store reaches back to this device info through the analytics emitter.
    public final Lazy<AnalyticsStateStore> statusNotifier;

    public WearableStatusUpdater(DeviceInfoFormatter deviceFormatter, Setting summaryState, Lazy<AnalyticsStateStore> statusNotifier) {
        this.deviceFormatter = deviceFormatter;
        this.summaryState = summaryState;
        this.statusNotifier = statusNotifier;
    }

    public final void updateStatus(boolean hasWatch, boolean isInstalled, WearableResponse.DeviceInfo deviceInfo) {
        // A null deviceInfo counts as no passcode and notifications off.
        boolean hasPin = deviceInfo == null || !deviceInfo.getHasPasscode() ? false : true;
        boolean notificationsOn = deviceInfo == null || !deviceInfo.getNotificationsEnabled() ? false : true;
        // Without device info, the stored summary keeps its previous value.
        if (deviceInfo != null) {
            String summary = deviceFormatter.format(deviceInfo);
            summaryState.setValue(summary);
        }
        ArrayList status = new ArrayList();
        if (hasWatch) {
            status.add("has watch");
        }
        if (isInstalled) {
            status.add("installed");
        }
        if (hasPin) {
            status.add("pin enabled");
        }
        if (notificationsOn) {
            status.add("notifications enabled");
        }
        // Labels keep this fixed order, and an empty array is still written when every flag is
        // false. getValue() here is the only place the lazy store is obtained.
        statusNotifier.getValue().setStateArray(AccountStateKey.WEARABLE_STATUSES, (String[]) status.toArray(new String[0]));
    }
}
