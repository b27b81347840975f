package notification;

import com.welsarix.duokit.model.DeviceInfo;

/**
 * Keeps a DeviceInfo whose presence is checked at construction.
 */
public final class DeviceInfoHolder {
    public final DeviceInfo deviceInfo;

    public DeviceInfoHolder(DeviceInfo deviceInfo) {
        ah.g_2.G(deviceInfo, "deviceInfo");
        this.deviceInfo = deviceInfo;
    }
}
