/*
 * Holds one DeviceInfo, which must not be null.
 */
package notification;

import kotlin.jvm.internal.Intrinsics;

import com.welsarix.duokit.model.DeviceInfo;

public final class DeviceInfoHolder {
    public final DeviceInfo deviceInfo;

    public DeviceInfoHolder(DeviceInfo deviceInfo) {
        Intrinsics.checkNotNullParameter(deviceInfo, "deviceInfo");
        this.deviceInfo = deviceInfo;
    }
}
