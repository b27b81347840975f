package app.analytics2;

import app.account.state.AccountStateKey;
import app.account.state.StateOption;
import app.analytics.DebugAnalyticsLogger;

/**
 * Writes a readable line to the file log for each analytics call; does nothing while disabled.
 */
public final class LoggingAnalyticsEmitter implements AnalyticsLogger2, DebugAnalyticsLogger {
    public final FileLogger logStore;
    public boolean enabled;

    public LoggingAnalyticsEmitter(FileLogger fileLogger, boolean enabled) {
        ah.g_2.G(fileLogger, "logStore");
        this.logStore = fileLogger;
        this.enabled = enabled;
        // A disabled logger clears the existing log once, on the log store's own scope and IO
        // dispatcher.
        if (!enabled) {
            ClearCacheJob clearCacheJob = new ClearCacheJob(fileLogger, null);
            o5.f_2.K0(fileLogger.appScope, fileLogger.ioDispatcher, 0, clearCacheJob, 2);
        }
    }

    /**
     * Each method returns false, or returns early, while disabled.
     */
    @Override
    public final boolean setUserProperty(AccountStateKey key, StateOption val) {
        if (!this.enabled) {
            return false;
        }
        this.logStore.appendLog(a6.g_2.n("SetUserProperty: ", key.describeState(val)));
        return true;
    }

    @Override
    public final boolean setUserId(String userId) {
        if (!this.enabled) {
            return false;
        }
        this.logStore.appendLog(a6.g_2.o("AssignUserToGroup: Group: 'mobile_persona' value: '", userId, "'"));
        return true;
    }

    /**
     * Preference order is the reverse of AnalyticsEmitterImpl: logName with details first, then
     * analyticsName with properties.
     */
    @Override
    public final void logEvent(FirebaseEvent event) {
        String str;
        ah.g_2.G(event, "event");
        if (!this.enabled) {
            return;
        }
        String label = event.getDescriptor().logName(event);
        if (label == null) {
            label = null;
        }
        if (label != null) {
             str = "AnalyticsEvent: " + event.getDescriptor().logName(event) + " " + event.getDescriptor().logDetails(event);
        } else {
            String uiName = event.getDescriptor().analyticsName(event);
            if (uiName == null) {
                uiName = null;
            }
            if (uiName != null) {
                String uiName2 = event.getDescriptor().analyticsName(event);
                str = qn.b_2.w("AnalyticsEvent: ", uiName2 != null ? uiName2 : null, " ", og.a_2.B0(event.getDescriptor().analyticsProperties(event)));
            } else {
                // Example line for an unnamed event of class Foo: "AnalyticsEvent: analytics
                // logging error parsing Foo instance".
                str = a6.g_2.o("AnalyticsEvent: analytics logging error parsing ", event.getClass().getSimpleName(), " instance");
            }
        }
        this.logStore.appendLog(str);
    }

    @Override
    public final boolean setUserPropertyValues(AccountStateKey key, String[] vals) {
        ah.g_2.G(vals, "values");
        if (!this.enabled) {
            return false;
        }
        this.logStore.appendLog(a6.g_2.n("SetUserProperty: ", key.describeStateList(vals)));
        return true;
    }
}
