package app.di;

import android.util.Log;

import ah.g_2;

import app.config.ConfigController;
import app.prefs.Setting;
import app.prefs.StringSetting;
import app.shape.model.Preconditions;

import gg.b_2;
import gg.h_2;

import hg.f_2;
import hg.j_2;

import if_.a_2;

import java.util.HashSet;
import java.util.Map;
import java.util.regex.Matcher;

import org.json.JSONException;

import pg.n_2;

import pj.k_2;

public final class FeatureRepository {
    public final ConfigController remoteConfig;
    public final n_2 store;
    public final Setting localOverrides;
    public final k_2 values;

    public FeatureRepository(ConfigController remoteConfig, n_2 store, StringSetting localFeatureOverrides) {
        g_2.G(remoteConfig, "remoteConfig");
        g_2.G(localFeatureOverrides, "localFeatureOverrides");
        this.remoteConfig = remoteConfig;
        this.store = store;
        this.localOverrides = localFeatureOverrides;
        this.values = new k_2(new DependencyProvider(0, this));
    }

    public final Map getValues() {
        return (Map) this.values.getValue();
    }

    public final Boolean getCachedOverride(String name) {
        g_2.G(name, "name");
        // Locks the overrides map itself, the same monitor setOverride holds, so a read never sees
        // a half-finished update. Returns null when the name has no override.
        synchronized (this.getValues()) {
            return this.getValues().containsKey(name) ? (Boolean) this.getValues().get(name) : null;
        }
    }

    public final boolean getBoolean(String name) {
        g_2.G(name, "name");
        ConfigController remoteConfig = this.remoteConfig;
        remoteConfig.getClass();
        b_2 firebase = remoteConfig.remoteConfig;
        g_2.G(firebase, "<this>");
        j_2 instance = firebase.f;

        // A JSONException in either lookup is swallowed and treated as a missing key, so the code
        // falls through to the next source.
        String value1 = null;
        {
            f_2 config = instance.c.c();
            if (config != null) {
                try {
                    value1 = config.b.getString(name);
                } catch (JSONException e) {
                    // Do nothing.
                }
            }
        }

        a_2 configValue;

        // Listener posts happen only when the first lookup finds the key, and values from the
        // defaults branch or a missing key post nothing.
        if (value1 != null) {
            {
                f_2 config = instance.c.c();
                if (config != null) {
                    synchronized (instance.a) {
                        for (h_2 listener : instance.a) {
                            instance.b.execute(new androidx.emoji2.text.k_2(listener, name, config, 9));
                        }
                    }
                }
            }
            configValue = new a_2(value1, 2);
        } else {
            String value2 = null;
            {
                f_2 defaults = instance.d.c();
                if (defaults != null) {
                    try {
                        value2 = defaults.b.getString(name);
                    } catch (JSONException e) {
                        // Do nothing.
                    }
                }
            }

            if (value2 != null) {
                configValue = new a_2(value2, 1);
            } else {
                Log.w("FirebaseRemoteConfig", "No value of type 'FirebaseRemoteConfigValue' exists for parameter key '" + name + "'.");
                configValue = new a_2("", 0);
            }
        }

        int source = configValue.b;

        boolean value;

        // A source of 0 yields false without any parsing.
        if (source == 0) {
            value = false;
        } else {
            String value3;
            if (source == 0) {
                value3 = "";
            } else {
                value3 = configValue.a;
                if (value3 == null) {
                    throw new IllegalArgumentException("Value is null, and cannot be converted to the desired type.");
                }
            }

            // Whitespace is trimmed before matching, so "  x  " is tested as "x". A string
            // matching neither pattern throws IllegalArgumentException rather than defaulting to
            // false.
            String trimmed = value3.trim();
            Matcher truthy = j_2.e.matcher(trimmed);
            if (truthy.matches()) {
                value = true;
            } else {
                Matcher falsy = j_2.f.matcher(trimmed);
                if (!falsy.matches()) {
                    throw new IllegalArgumentException(Preconditions.format("[Value: ", trimmed, "] cannot be converted to a boolean."));
                }
                value = false;
            }
        }

        return value;
    }


    public final void setOverride(String name, boolean override) {
        g_2.G(name, "name");
        // Updating the map and writing its serialized form happen under one lock, so the stored
        // string always reflects the in-memory map. A repeated name replaces its earlier value.
        synchronized (this.getValues()) {
            this.getValues().put(name, Boolean.valueOf(override));
            String serialized = this.store.i(this.getValues());
            this.localOverrides.setValue(serialized);
        }
    }

}
