/*
 * Holds feature state from two sources: a lazily built map of local overrides and a remote
 * configuration. Reads and writes of the map lock on the map itself, and each write stores the
 * whole map as JSON in a string setting.
 */
package app.di;

import app.config.ConfigController;
import app.prefs.Setting;
import app.prefs.StringSetting;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class FeatureRepository {
    public final ConfigController remoteConfig;
    public final Gson store;
    public final Setting localOverrides;
    public final Lazy values;

    public FeatureRepository(ConfigController remoteConfig, Gson store, StringSetting localFeatureOverrides) {
        Intrinsics.checkNotNullParameter(remoteConfig, "remoteConfig");
        Intrinsics.checkNotNullParameter(localFeatureOverrides, "localFeatureOverrides");
        this.remoteConfig = remoteConfig;
        this.store = store;
        this.localOverrides = localFeatureOverrides;
        // The map is built on the first getValues call rather than here, so the provider receives
        // a fully constructed repository.
        this.values = LazyKt.lazy(new DependencyProvider(0, this));
    }

    public final Map getValues() {
        return (Map) this.values.getValue();
    }

    public final Boolean getCachedOverride(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        // Locking on the map keeps the containsKey and get pair atomic against setOverride. A key
        // mapped to null also yields null, so the caller falls back to the remote value.
        synchronized (this.getValues()) {
            return this.getValues().containsKey(name) ? (Boolean) this.getValues().get(name) : null;
        }
    }

    /**
     * The remote value of the flag; a missing key reads as false.
     */
    public final boolean getBoolean(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        ConfigController remoteConfig = this.remoteConfig;
        remoteConfig.getClass();
        FirebaseRemoteConfig firebase = remoteConfig.remoteConfig;
        return firebase.getBoolean(name);
    }


    public final void setOverride(String name, boolean override) {
        Intrinsics.checkNotNullParameter(name, "name");
        // The put and the serialization happen under one lock, so the saved JSON holds the map
        // just written, together with earlier overrides.
        synchronized (this.getValues()) {
            this.getValues().put(name, Boolean.valueOf(override));
            String serialized = this.store.toJson(this.getValues());
            this.localOverrides.setValue(serialized);
        }
    }

}
