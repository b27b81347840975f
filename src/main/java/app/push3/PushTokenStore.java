/*
 * Keeps the current push token in a private preferences file whose name is the package name plus
 * ".gcm". It records a creation time whenever the token changes, and passes every saved token to
 * PushRegistrationEnqueuer for registration. saveToken is the method that ComponentAdapter tag 0
 * calls after its token task yields a value.
 */
package app.push3;

import app.prefs.LongSetting;
import app.prefs.Setting;
import app.di.FeatureImpl;
import clock.Clock;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessaging;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class PushTokenStore {
    public final Context context;
    public final Clock clock;
    public final FirebaseMessaging messaging;
    public final SharedPreferences prefs;
    public final FeatureImpl proactiveRefresh;
    public final Function2 tokenEnqueuer;
    public final Setting tokenCreationTime;

    public PushTokenStore(Application context, LongSetting tokenCreationTime, Clock clock, FeatureImpl proactiveRefresh) {
        PushRegistrationEnqueuer push3RegistrationEnqueuer = PushRegistrationEnqueuer.INSTANCE;
        FirebaseMessaging firebaseMessaging;
        // The shared messaging instance is fetched while holding the class lock.
        synchronized (FirebaseMessaging.class) {
            firebaseMessaging = FirebaseMessaging.getInstance();
        }
        Intrinsics.checkNotNullExpressionValue(firebaseMessaging, "getInstance()");
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + ".gcm", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026m\", Context.MODE_PRIVATE)");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(tokenCreationTime, "fcmTokenCreationTime");
        Intrinsics.checkNotNullParameter(clock, "clock");
        Intrinsics.checkNotNullParameter(proactiveRefresh, "proactivePushTokenRefresh");
        this.context = context;
        this.tokenCreationTime = tokenCreationTime;
        this.clock = clock;
        this.proactiveRefresh = proactiveRefresh;
        this.tokenEnqueuer = push3RegistrationEnqueuer;
        this.messaging = firebaseMessaging;
        this.prefs = sharedPreferences;
    }

    /**
     * A missing value and a blank value both come back as null, so callers never see an empty
     * token.
     */
    public final String getStoredToken() {
        String string = this.prefs.getString("gcm_token", null);
        if (string == null || kotlin.text.StringsKt.isBlank(string)) {
            return null;
        }
        return string;
    }

    /**
     * The comparison with the stored token happens before the write. Reversing that order would
     * make the token always look unchanged, so the creation time would never be updated.
     */
    public final void saveToken(String str) {
        Intrinsics.checkNotNullParameter(str, "token");
        // Only a new value updates the creation time. For example, if nothing is stored and "abc"
        // arrives, the time is recorded; saving "abc" again keeps the original time.
        if (!Intrinsics.areEqual(str, getStoredToken())) {
            Long lCurrentTimeMillis = this.clock.currentTimeMillis();
            this.tokenCreationTime.setValue(lCurrentTimeMillis);
        }
        // The write and the registration enqueue happen even when the token is unchanged. apply()
        // writes the value to disk asynchronously.
        this.prefs.edit().putString("gcm_token", str).apply();
        Function2 tokenEnqueuer = this.tokenEnqueuer;
        Context context = this.context;
        tokenEnqueuer.invoke(context, str);
    }
}
