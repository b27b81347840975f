/*
 * OkHttp interceptor that sets the User-Agent header on each request, replacing any value already
 * present, from the device info and a fixed OkHttp version string.
 */
package app.push2;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import com.welsarix.duokit.model.DeviceInfo;

public final class UserAgentInterceptor implements Interceptor {
    public final String okHttpVersion = "4.11.0";

    public final DeviceInfo deviceInfo;

    public UserAgentInterceptor(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        DeviceInfo deviceInfo = this.deviceInfo;
        // For example, app version 4.2, OS version 13 and model ModelX give "SampleClient/4.2
        // (Android 13; ModelX) okhttp3/4.11.0".
        builder.header("User-Agent", "SampleClient/" + deviceInfo.getAppVersion() + " (Android " + deviceInfo.getOsVersion() + "; " + deviceInfo.getDeviceModelName() + ") okhttp3/" + this.okHttpVersion);
        return chain.proceed(builder.build());
    }
}
