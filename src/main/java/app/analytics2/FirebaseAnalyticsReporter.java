package app.analytics2;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.f1_2;
import com.google.android.gms.internal.measurement.g1_2;
import com.google.android.gms.internal.measurement.h1_2;
import com.google.android.gms.internal.measurement.q1_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import appconfig.AppConfig;
import appconfig.CollectionSettingChanged;
import dataconfig.CollectionSettingsStore;
import events.Event;
import app.helpers.SecurityHelper;
import io.Analytics;
import support.RuntimeHelpers;
import text.StringOps;
import app.account.state.AccountStateKey;
import app.account.state.StateOption;
import utils.CollectionUtils;

/**
 * Forwards user properties and events to Firebase Analytics. User IDs and array properties are
 * ignored.
 */
public final class FirebaseAnalyticsReporter implements AnalyticsObserver {
    public final FirebaseAnalytics firebaseAnalytics;
    public final AppConfig collectionSettings;

    public FirebaseAnalyticsReporter(FirebaseAnalytics firebaseAnalytics, AppConfig appConfig, boolean enabled) {
        RuntimeHelpers.checkNotNullParameter(firebaseAnalytics, "firebaseAnalytics");
        this.firebaseAnalytics = firebaseAnalytics;
        this.collectionSettings = appConfig;
        // The enabled flag is applied during construction, so the collection setting is written
        // before any report is made.
        setEnabled(enabled);
    }

    @Override
    public final void setUserPropertyValues(AccountStateKey accountStateKey, String[] values) {
        RuntimeHelpers.checkNotNullParameter(values, "values");
    }

    @Override
    public final void setEnabled(boolean enabled) {
        Analytics.log(enabled);
        FirebaseAnalytics analytics = this.firebaseAnalytics;
        Boolean enabledValue = enabled;
        f1_2 measurement = analytics.a;
        measurement.e(new g1_2(measurement, enabledValue, 1));
        Analytics.log(enabled);
        AppConfig appConfig = this.collectionSettings;
        Boolean collectionEnabled = enabled;
        appConfig.checkNotDeleted();
        CollectionSettingsStore store = (CollectionSettingsStore) appConfig.dataCollectionConfig.get();
        // Java monitors are reentrant, so the inner lock on the same store does not block.
        synchronized (store) {
            boolean equals = Boolean.TRUE.equals(collectionEnabled);
            // The preference is written on every call. The change event fires only when the
            // in-memory flag differs.
            store.preferences.edit().putBoolean("firebase_data_collection_default_enabled", equals).apply();
            synchronized (store) {
                if (store.enabled != equals) {
                    store.enabled = equals;
                    store.publisher.publish(new Event(new CollectionSettingChanged(equals)));
                }
            }
        }
    }

    @Override
    public final void setUserProperty(AccountStateKey accountStateKey, StateOption stateOption) {
        // Property names are cut to at most 24 characters before being sent.
        String propertyName = StringOps.truncate(24, SecurityHelper.getEntityKey(accountStateKey));
        String str = stateOption.serializer().nameOf(stateOption);
        if (str == null) {
            str = null;
        }
        // A value with no serialized name is logged as an error and sent as "ERROR", so the
        // property is still set.
        if (str == null) {
            stateOption.toString();
            Analytics.logError();
            str = "ERROR";
        }
        f1_2 measurement = this.firebaseAnalytics.a;
        measurement.e(new h1_2(measurement, null, propertyName, str, false));
    }

    @Override
    public final void setUserId(String userId) {
    }

    @Override
    public final void logEvent(FirebaseEvent firebaseEvent) {
        RuntimeHelpers.checkNotNullParameter(firebaseEvent, "event");
        String name = firebaseEvent.serializer().nameOf(firebaseEvent);
        String str = name == null ? null : name;
        // Events whose serializer gives no name are dropped without being logged or sent.
        if (str != null) {
            Object[] logArgs = new Object[3];
            logArgs[0] = str;
            logArgs[1] = ":";
            Bundle bundle = firebaseEvent.serializer().toBundle(firebaseEvent);
            logArgs[2] = CollectionUtils.toDisplayString(bundle);
            Analytics.log(logArgs);
            f1_2 measurement = this.firebaseAnalytics.a;
            measurement.e(new q1_2(measurement, null, str, bundle, false));
        }
    }
}
