/*
 * Emitter that AnalyticsHolder installs under a Robolectric fingerprint. logEvent checks its
 * argument and drops the event, while setUserId, setUserProperty and setUserPropertyValues throw
 * IllegalStateException on every call. Only event logging may therefore reach it.
 */
package app.analytics2;

import kotlin.jvm.internal.Intrinsics;

import app.account.state.AccountStateKey;
import app.account.state.StateOption;

public final class NoOpAnalyticsEmitter implements UserPropertyLogger {
    @Override
    public final void logEvent(FirebaseEvent event) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "event");
    }

    @Override
    public final boolean setUserId(String psid) {
        throw new IllegalStateException();
    }

    @Override
    public final boolean setUserProperty(AccountStateKey key, StateOption val) {
        throw new IllegalStateException();
    }

    @Override
    public final boolean setUserPropertyValues(AccountStateKey key, String[] vals) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vals, "values");
        throw new IllegalStateException();
    }
}
