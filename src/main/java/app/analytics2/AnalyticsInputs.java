package app.analytics2;

import java.util.List;

/**
 * Plain value holder for the account counter.
 */
public final class AnalyticsInputs {
    public final UserPropertyLogger analyticsEmitter;
    public final List accounts;
    public final rm.a0_2 ioDispatcher;
    public final rm.a0_2 mainDispatcher;

    public AnalyticsInputs(List accounts, rm.a0_2 ioDispatcher, rm.a0_2 mainDispatcher, UserPropertyLogger analyticsEmitter) {
        ah.g_2.G(ioDispatcher, "ioDispatcher");
        ah.g_2.G(mainDispatcher, "mainDispatcher");
        ah.g_2.G(analyticsEmitter, "analyticsEmitter");
        // Only accounts is stored unchecked; the counter iterates it, so it has to be a non-null
        // list.
        this.accounts = accounts;
        this.ioDispatcher = ioDispatcher;
        this.mainDispatcher = mainDispatcher;
        this.analyticsEmitter = analyticsEmitter;
    }
}
