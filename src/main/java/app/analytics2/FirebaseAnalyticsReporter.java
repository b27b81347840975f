/*
 * Forwards analytics calls to Firebase Analytics through the AnalyticsObserver interface. The
 * enabled flag given at construction is applied at once, and setEnabled switches both analytics
 * collection and the app's data-collection default. Single-valued user properties and events with
 * a screen name reach Firebase, while array properties and user ids go no further than this class.
 */
package app.analytics2;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.helpers.SecurityHelper;
import io.Analytics;
import kotlin.text.StringsKt;
import app.account.state.AccountStateKey;
import app.account.state.StateOption;

public final class FirebaseAnalyticsReporter implements AnalyticsObserver {
    public final FirebaseAnalytics firebaseAnalytics;
    public final FirebaseApp collectionSettings;

    public FirebaseAnalyticsReporter(FirebaseAnalytics firebaseAnalytics, FirebaseApp appConfig, boolean enabled) {
        Intrinsics.checkNotNullParameter(firebaseAnalytics, "firebaseAnalytics");
        this.firebaseAnalytics = firebaseAnalytics;
        this.collectionSettings = appConfig;
        // Goes through the same path as later toggles, so the initial flag also sets the
        // data-collection default.
        setEnabled(enabled);
    }

    @Override
    public final void setUserPropertyValues(AccountStateKey accountStateKey, String[] values) {
        Intrinsics.checkNotNullParameter(values, "values");
    }

    @Override
    public final void setEnabled(boolean enabled) {
        Analytics.log(enabled);
        this.firebaseAnalytics.setAnalyticsCollectionEnabled(enabled);
        Analytics.log(enabled);
        // Also the default for every Firebase product's data collection.
        this.collectionSettings.setDataCollectionDefaultEnabled(Boolean.valueOf(enabled));
    }

    @Override
    public final void setUserProperty(AccountStateKey accountStateKey, StateOption stateOption) {
        // Property names are cut to their first 24 characters; e.g. a 30-character entity key
        // loses its last 6.
        String propertyName = StringsKt.take(SecurityHelper.getEntityKey(accountStateKey), 24);
        String str = stateOption.getParams().getEventName(stateOption);
        if (str == null) {
            str = null;
        }
        // A missing event name is logged as an error and sent as "ERROR", so the property still
        // gets a value.
        if (str == null) {
            stateOption.toString();
            Analytics.logError();
            str = "ERROR";
        }
        this.firebaseAnalytics.setUserProperty(propertyName, str);
    }

    @Override
    public final void setUserId(String userId) {
    }

    @Override
    public final void logEvent(FirebaseEvent firebaseEvent) {
        Intrinsics.checkNotNullParameter(firebaseEvent, "event");
        // The Firebase name (e.g. "screen_load") goes with buildExtras; getEventName is the
        // Amplitude display name.
        String name = firebaseEvent.getParams().getScreenName(firebaseEvent);
        String str = name == null ? null : name;
        // Events whose params give no screen name are dropped without being sent.
        if (str != null) {
            Object[] logArgs = new Object[3];
            logArgs[0] = str;
            logArgs[1] = ":";
            // The extras bundle is built once and used for both the log line and the Firebase
            // call.
            Bundle bundle = firebaseEvent.getParams().buildExtras(firebaseEvent);
            logArgs[2] = String.valueOf(bundle);
            Analytics.log(logArgs);
            this.firebaseAnalytics.logEvent(str, bundle);
        }
    }
}
