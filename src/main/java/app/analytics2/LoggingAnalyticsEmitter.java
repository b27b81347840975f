/*
 * Writes one readable line for each analytics call to a FileLogger while enabled, and does nothing
 * otherwise. The boolean methods return whether a line was written. When built disabled, it
 * launches a ClearCacheJob on the logger's app scope and IO dispatcher at construction.
 */
package app.analytics2;

import kotlin.jvm.internal.Intrinsics;

import app.account.state.AccountStateKey;
import app.account.state.StateOption;
import app.analytics.DebugAnalyticsLogger;

public final class LoggingAnalyticsEmitter implements AnalyticsLogger2, DebugAnalyticsLogger {
    public final FileLogger logStore;
    /**
     * While this is false, every method returns before touching logStore.
     */
    public boolean enabled;

    public LoggingAnalyticsEmitter(FileLogger fileLogger, boolean enabled) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fileLogger, "logStore");
        this.logStore = fileLogger;
        this.enabled = enabled;
        if (!enabled) {
            new ClearCacheJob(fileLogger).launchIn(fileLogger.appScope, fileLogger.ioDispatcher);
        }
    }

    @Override
    public final boolean setUserProperty(AccountStateKey key, StateOption val) {
        if (!this.enabled) {
            return false;
        }
        this.logStore.appendLog("SetUserProperty: " + key.describeState(val));
        return true;
    }

    @Override
    public final boolean setUserId(String userId) {
        if (!this.enabled) {
            return false;
        }
        // The user ID is written into the line as given, inside single quotes.
        this.logStore.appendLog("AssignUserToGroup: Group: 'mobile_persona' value: '" + userId + "'");
        return true;
    }

    @Override
    public final void logEvent(FirebaseEvent event) {
        String str;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "event");
        if (!this.enabled) {
            return;
        }
        // The screen name is tried before the event name. A screen event gets its name plus
        // buildExtras, an event with an event name gets that name plus formatParams of
        // buildProperties, and anything else gets an error line naming the class. This order is
        // the reverse of AnalyticsEmitterImpl.logEvent, which tries the event name first.
        String label = event.getParams().getScreenName(event);
        if (label == null) {
            label = null;
        }
        if (label != null) {
             str = "AnalyticsEvent: " + event.getParams().getScreenName(event) + " " + event.getParams().buildExtras(event);
        } else {
            String uiName = event.getParams().getEventName(event);
            if (uiName == null) {
                uiName = null;
            }
            if (uiName != null) {
                String uiName2 = event.getParams().getEventName(event);
                str = "AnalyticsEvent: " + uiName2 + " " + FirebaseEvent.formatParams(event.getParams().buildProperties(event));
            } else {
                str = "AnalyticsEvent: analytics logging error parsing " + event.getClass().getSimpleName() + " instance";
            }
        }
        this.logStore.appendLog(str);
    }

    @Override
    public final boolean setUserPropertyValues(AccountStateKey key, String[] vals) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vals, "values");
        if (!this.enabled) {
            return false;
        }
        this.logStore.appendLog("SetUserProperty: " + key.describeStateList(vals));
        return true;
    }
}
