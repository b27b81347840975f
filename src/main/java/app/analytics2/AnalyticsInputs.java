/*
 * Bundles an account list with an emitter and two coroutine dispatchers so that
 * AccountCountCollector can read them together. The emitter and both dispatchers are checked for
 * null, but the account list is not. A null list is therefore stored as given and fails only when
 * AccountCountCollector iterates it.
 */
package app.analytics2;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AnalyticsInputs {
    public final UserPropertyLogger analyticsEmitter;
    public final List accounts;
    public final kotlinx.coroutines.CoroutineDispatcher ioDispatcher;
    public final kotlinx.coroutines.CoroutineDispatcher mainDispatcher;

    public AnalyticsInputs(List accounts, kotlinx.coroutines.CoroutineDispatcher ioDispatcher, kotlinx.coroutines.CoroutineDispatcher mainDispatcher, UserPropertyLogger analyticsEmitter) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ioDispatcher, "ioDispatcher");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainDispatcher, "mainDispatcher");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(analyticsEmitter, "analyticsEmitter");
        this.accounts = accounts;
        this.ioDispatcher = ioDispatcher;
        this.mainDispatcher = mainDispatcher;
        this.analyticsEmitter = analyticsEmitter;
    }
}
