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

import app.http.v_2;

import ah.g_2;

import java.util.List;

/**
 * Builds one SecurityComponents with a fixed interceptor list and serves its engine.
 */
public final class EngineFactory implements EngineProvider {
    public final SecurityComponents engine;

    public EngineFactory(Application context, FeatureFlags ignored, DeviceInfo deviceInfo) {
        g_2.G(context, "context");
        g_2.G(ignored, "ignored");
        g_2.G(deviceInfo, "deviceInfo");

        ReferenceHolder holder = new ReferenceHolder(26);
        // The interceptors are handed to SecurityComponents in this list order, so moving an entry
        // changes that order. DuoRequestInterceptor appears twice through different constructors,
        // once with the holder and once with deviceInfo.
        List interceptors = g_2.R0(new v_2[]{
                new PushHostInterceptor(),
                new DuoRequestInterceptor(holder),
                new DuoRequestInterceptor(deviceInfo),
                new DuoAuthInterceptor(SimpleFactory.numberProvider),
                new UserAgentInterceptor(deviceInfo),
        });
        SecurityComponents sdkController = new SecurityComponents(context, interceptors);
        this.engine = sdkController;
    }

    /**
     * Every call delegates to the single SecurityComponents built in the constructor.
     */
    @Override
    public final FipsHttpClient getEngine() {
        return this.engine.getEngine();
    }
}
