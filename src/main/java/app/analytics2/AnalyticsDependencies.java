/*
 * Holds the objects the analytics setup works with: the force-disable monitor, the accounts store,
 * the emitter, the restore and backup reporters, and two dispatcher fields. Only five of these
 * come from the caller. The constructor fills both dispatcher fields from static fields rather
 * than from parameters.
 */
package app.analytics2;

import kotlin.jvm.internal.Intrinsics;

import app.account.store.AccountsRepository;
import app.monitor.ForceDisableAnalyticsMonitor;
import rm.s1_2;

public final class AnalyticsDependencies {
    public final ForceDisableAnalyticsMonitor analyticsMonitor;
    public final AccountsRepository accountsRepository;
    public final rm.a0_2 ioDispatcher;
    public final rm.a0_2 mainDispatcher;
    public final UserPropertyLogger analyticsEmitter;
    public final RestoreDependencies restoreUsageEmitter;
    public final BackupStateReporter userPropertyInstrumentation;

    /**
     * Every argument and both static values are checked against null before any field is set, so a
     * null throws before the object is built. The error names the value as given in its check, for
     * example forceDisableAnalyticsMonitor for the analyticsMonitor parameter.
     */
    public AnalyticsDependencies(ForceDisableAnalyticsMonitor analyticsMonitor, BackupStateReporter userPropertyInstrumentation, AccountsRepository accountsRepository, UserPropertyLogger analyticsEmitter, RestoreDependencies restoreUsageEmitter) {
        xm.c_2 ioDispatcher = rm.n0_2.c;
        s1_2 mainDispatcher = wm.q_2.a;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(analyticsMonitor, "forceDisableAnalyticsMonitor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userPropertyInstrumentation, "userPropertyInstrumentation");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(accountsRepository, "accountsRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(analyticsEmitter, "analyticsEmitter");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(restoreUsageEmitter, "restoreUsageEmitter");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ioDispatcher, "ioDispatcher");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainDispatcher, "mainDispatcher");
        this.analyticsMonitor = analyticsMonitor;
        this.userPropertyInstrumentation = userPropertyInstrumentation;
        this.accountsRepository = accountsRepository;
        this.analyticsEmitter = analyticsEmitter;
        this.restoreUsageEmitter = restoreUsageEmitter;
        this.ioDispatcher = ioDispatcher;
        this.mainDispatcher = mainDispatcher;
    }
}
