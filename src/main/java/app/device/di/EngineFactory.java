/*
 * Builds one SecurityComponents object in the constructor. The constructor rejects null arguments,
 * assembles a fixed list of five OkHttp interceptors and hands that list, with the application, to
 * SecurityComponents. getEngine, the EngineProvider method, then asks that object for its
 * FipsHttpClient on each call.
 */
package app.device.di;

import app.di.FeatureFlags;
import app.push2.DuoAuthInterceptor;
import app.push2.DuoRequestInterceptor;
import app.push2.PushHostInterceptor;
import app.push2.UserAgentInterceptor;
import app.security.FipsHttpClient;
import app.security.SecurityComponents;
import app.support.ReferenceHolder;

import android.app.Application;

import com.welsarix.duokit.model.DeviceInfo;

import okhttp3.Interceptor;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.List;

public final class EngineFactory implements EngineProvider {
    public final SecurityComponents engine;

    public EngineFactory(Application context, FeatureFlags ignored, DeviceInfo deviceInfo) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(ignored, "ignored");
        Intrinsics.checkNotNullParameter(deviceInfo, "deviceInfo");

        ReferenceHolder holder = new ReferenceHolder(26);
        // Arrays.asList gives a fixed-size list over the array, in the order written.
        // DuoRequestInterceptor appears twice, built through two constructors, one taking the
        // holder and one taking deviceInfo.
        List interceptors = Arrays.asList(new Interceptor[]{
                new PushHostInterceptor(),
                new DuoRequestInterceptor(holder),
                new DuoRequestInterceptor(deviceInfo),
                new DuoAuthInterceptor(SimpleFactory.CURRENT_TIME),
                new UserAgentInterceptor(deviceInfo),
        });
        SecurityComponents sdkController = new SecurityComponents(context, interceptors);
        this.engine = sdkController;
    }

    @Override
    public final FipsHttpClient getEngine() {
        return this.engine.getEngine();
    }
}
