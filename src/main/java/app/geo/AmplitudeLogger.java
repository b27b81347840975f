/*
 * Sends the app's log messages to Android's Log under the single tag "Amplitude", with one method
 * per severity. Each method logs only when HashUtils.compare with a first argument of 2 returns
 * zero or less. INSTANCE is a shared object, though the public constructor still allows others.
 */
package app.geo;

import kotlin.jvm.internal.Intrinsics;


import android.util.Log;

import app.logging.Logger2;

import app.util.HashUtils;

public final class AmplitudeLogger implements Logger2 {
    /**
     * Shared instance; LocationProvider writes its warnings through it.
     */
    public static final AmplitudeLogger INSTANCE = new AmplitudeLogger();

    public AmplitudeLogger() {
        super();
    }

    // Each method logs only when the configured level (2) does not exceed the message's level.
    @Override
    public final void close() {
        // close() releases nothing; it only writes a fixed info line about an opt-out config.
        if (HashUtils.compare(2, 2) <= 0) {
            Log.i("Amplitude", "Skip event for opt out config.");
        }
    }

    @Override
    public final void debug(String message) {
        // A null message throws here, before any gate check or logging.
        Intrinsics.checkNotNullParameter(message, "message");
        // Uses 1 as the second argument, so debug output depends on what compare(2, 1) returns.
        if (HashUtils.compare(2, 1) <= 0) {
            Log.d("Amplitude", message);
        }
    }

    @Override
    public final void error(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (HashUtils.compare(2, 4) <= 0) {
            Log.e("Amplitude", message);
        }
    }

    @Override
    public final void warn(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (HashUtils.compare(2, 3) <= 0) {
            Log.w("Amplitude", message);
        }
    }
}
