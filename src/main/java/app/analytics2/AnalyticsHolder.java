/*
 * Global holder for the shared UserPropertyLogger that screen tracking emits through.
 * FragmentTrackingCallbacks sets it, and under a Robolectric build fingerprint, class loading
 * installs a NoOpAnalyticsEmitter instead.
 */
package app.analytics2;

import kotlin.jvm.internal.Intrinsics;

import android.os.Build;

public final class AnalyticsHolder {
    public static UserPropertyLogger emitter;
    public static final AnalyticsHolder INSTANCE;

    static {
        INSTANCE = new AnalyticsHolder();
        if (kotlin.jvm.internal.Intrinsics.areEqual(Build.FINGERPRINT, "robolectric")) {
            emitter = new NoOpAnalyticsEmitter();
        }
    }

    /**
     * Throws an uninitialized-property exception if nothing has set emitter yet. That intrinsic
     * always throws, so the throw null after it is never reached.
     */
    public static UserPropertyLogger getEmitter() {
        UserPropertyLogger userPropertyLogger = emitter;
        if (userPropertyLogger != null) {
            return userPropertyLogger;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("analyticsEmitter");
        throw null;
    }

}
