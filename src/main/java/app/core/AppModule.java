package app.core;

import android.app.Application;

public final class AppModule implements Module {
    public final Application app;
    public final mb.c_2 config;

    /**
     * config is always mb.c_2.d; no constructor accepts another value.
     */
    public AppModule(Application app) {
        mb.c_2 defaultConfig = mb.c_2.d;
        ah.g_2.G(app, "app");
        this.app = app;
        this.config = defaultConfig;
    }
}
