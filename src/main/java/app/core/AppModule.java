package app.core;

import android.app.Application;

import com.google.android.gms.common.GoogleApiAvailability;

import kotlin.jvm.internal.Intrinsics;

/**
 * Checks Google Play services for the app: config.isGooglePlayServicesAvailable(app).
 */
public final class AppModule implements GooglePlayServicesAvailability {
    public final Application app;
    public final GoogleApiAvailability config;

    /**
     * config is always the shared GoogleApiAvailability; no constructor accepts another value.
     */
    public AppModule(Application app) {
        GoogleApiAvailability defaultConfig = GoogleApiAvailability.getInstance();
        Intrinsics.checkNotNullParameter(app, "app");
        this.app = app;
        this.config = defaultConfig;
    }
}
