package app.push2;

import app.http.d0_2;
import app.http.i0_2;
import app.http.v_2;

import com.welsarix.duokit.model.DeviceInfo;

public final class UserAgentInterceptor implements v_2 {
    /**
     * This fixed string is appended to every User-Agent as it stands.
     */
    public final String okHttpVersion = "4.11.0";

    public final DeviceInfo deviceInfo;

    public UserAgentInterceptor(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    @Override
    public final i0_2 a(fn.e_2 chain) {
        d0_2 builder = chain.e.p();
        DeviceInfo deviceInfo = this.deviceInfo;
        // Example value: "SampleClient/<app version> (Android <os version>; <device model>)
        // okhttp3/4.11.0".
        builder.b("User-Agent", "SampleClient/" + deviceInfo.getAppVersion() + " (Android " + deviceInfo.getOsVersion() + "; " + deviceInfo.getDeviceModelName() + ") okhttp3/" + this.okHttpVersion);
        return chain.b(builder.a());
    }
}
