package app.analytics2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import kotlin.coroutines.Continuation;
import lang.Unit;
import logging.Analytics;
import sessions.SessionConfig;
import support.KotlinSupport;
import text.StringUtils;
import time.Duration;
import time.DurationUnit;

/**
 * Session settings read from manifest meta-data; the no-arg form is also a bundle of sanitized
 * analytics parameters.
 */
public final class ManifestConfig implements SessionConfig {
    public final Bundle metadata;

    public ManifestConfig() {
        this.metadata = new Bundle();
    }

    @Override
    public Boolean getSessionsEnabled() {
        Bundle bundle = this.metadata;
        // An absent key yields null rather than false, so callers can tell unset from disabled.
        if (bundle.containsKey("firebase_sessions_enabled")) {
            return Boolean.valueOf(bundle.getBoolean("firebase_sessions_enabled"));
        }
        return null;
    }

    @Override
    public Duration getRestartTimeout() {
        Bundle bundle = this.metadata;
        if (bundle.containsKey("firebase_sessions_sessions_restart_timeout")) {
            // The manifest value is whole seconds; for example, 1800 gives a 30-minute timeout.
            return new Duration(KotlinSupport.toDuration(bundle.getInt("firebase_sessions_sessions_restart_timeout"), DurationUnit.SECONDS));
        }
        return null;
    }

    @Override
    public Double getSamplingRate() {
        Bundle bundle = this.metadata;
        if (bundle.containsKey("firebase_sessions_sampling_rate")) {
            return Double.valueOf(bundle.getDouble("firebase_sessions_sampling_rate"));
        }
        return null;
    }

    @Override
    public Object flush(Continuation continuation) {
        return Unit.INSTANCE;
    }

    public ManifestConfig(Context context) {
        Bundle bundle;
        try {
            PackageManager packageManager = context.getPackageManager();
            // Flag 128 is PackageManager.GET_META_DATA; without it, metaData is not filled in.
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 128);
            if (applicationInfo.metaData != null) {
                bundle = applicationInfo.metaData;
            } else {
                // With no meta-data, every getter returns null.
                bundle = Bundle.EMPTY;
            }
            this.metadata = bundle;
        } catch (Throwable th) {
            // Checked exceptions such as NameNotFoundException propagate unwrapped and undeclared.
            throw sneakyThrow(th);
        }
    }

    public void putString(String str, String str2) {
        KotlinSupport.checkNotNullParameter(str, "key");
        KotlinSupport.checkNotNullParameter(str2, "value");
        String sanitizeKey = BundleBuilder.sanitizeKey(str);
        // Values are cut to 100 characters, and keys to 40 by sanitizeKey.
        String truncate = StringUtils.truncate(100, str2);
        this.metadata.putString(sanitizeKey, truncate);
    }

    public void putLong(long j, String str) {
        KotlinSupport.checkNotNullParameter(str, "key");
        String sanitizeKey = BundleBuilder.sanitizeKey(str);
        this.metadata.putLong(sanitizeKey, j);
    }

    public Bundle snapshot() {
        Bundle bundle = this.metadata;
        // More than 25 entries is reported, but the copy still holds every entry.
        if (bundle.size() > 25) {
            Analytics.reportError();
        }
        // Callers get a new Bundle, so later puts do not change it.
        return new Bundle(bundle);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
