/*
 * Fans analytics calls out to a list of AnalyticsObserver instances behind a consent gate. Each
 * logging method also hands the call to logEmitter, whatever the gate decides. The gate,
 * shouldLog, gets a readable form of the call, and the boolean methods return whether the
 * observers were reached. Permission depends on the stored tracking setting, the mutable enabled
 * flag and initiallyAllowed, which is fixed at construction. Because of that, turning tracking on
 * later does not reach observers through this instance. setAnalyticsEnabled writes both settings,
 * tells observers the resulting state and starts a ProcessPendingJob on the main scope.
 */
package app.analytics2;

import kotlin.jvm.internal.Intrinsics;

import pelrozo.DuoRestoreRepository;
import app.account.state.AccountStateKey;
import app.account.state.StateOption;
import app.analytics.AnalyticsManager;
import app.prefs.BooleanSetting;
import app.prefs.Setting;
import app.prefs.SettingKey;
import io.Analytics;
import kotlin.Lazy;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import java.util.Iterator;
import java.util.List;

public final class AnalyticsEmitterImpl implements UserPropertyLogger, AnalyticsManager {
    /**
     * Holds the result of isAnalyticsAllowed, taken once as the last constructor step. It must
     * stay last, because isAnalyticsAllowed reads enabled and the tracking setting, which are
     * assigned just before.
     */
    public final boolean initiallyAllowed;
    public final DuoRestoreRepository duoRestoreClient;
    public final List analyticsObservers;
    public final CoroutineScope scope;
    public final Lazy backupStateReporter;
    public final Setting analyticsDisclosureAcknowledgedSetting;
    public final AnalyticsLogger2 logEmitter;
    public final Setting analyticsTrackingSetting;
    /**
     * While this is true, isAnalyticsAllowed returns false whatever the setting holds, and
     * setAnalyticsEnabled with desiredState true returns early.
     */
    public boolean enabled;

    public AnalyticsEmitterImpl(boolean enabled, DuoRestoreRepository duoRestoreClient, List analyticsObservers, Lazy backupStateReporter, LoggingAnalyticsEmitter logEmitter, BooleanSetting analyticsTrackingSetting, BooleanSetting analyticsDisclosureAcknowledgedSetting) {
        // The scope is created here rather than passed in, and its only use is to launch
        // ProcessPendingJob.
        CoroutineScope scope = CoroutineScopeKt.MainScope();
        Intrinsics.checkNotNullParameter(duoRestoreClient, "duoRestoreClient");
        Intrinsics.checkNotNullParameter(analyticsObservers, "analyticsObservers");
        Intrinsics.checkNotNullParameter(logEmitter, "logEmitter");
        Intrinsics.checkNotNullParameter(analyticsTrackingSetting, "analyticsTrackingSetting");
        Intrinsics.checkNotNullParameter(analyticsDisclosureAcknowledgedSetting, "analyticsDisclosureAcknowledgedSetting");
        this.enabled = enabled;
        this.duoRestoreClient = duoRestoreClient;
        this.analyticsObservers = analyticsObservers;
        this.backupStateReporter = backupStateReporter;
        this.logEmitter = logEmitter;
        this.analyticsTrackingSetting = analyticsTrackingSetting;
        this.analyticsDisclosureAcknowledgedSetting = analyticsDisclosureAcknowledgedSetting;
        this.scope = scope;
        this.initiallyAllowed = isAnalyticsAllowed();
    }

    @Override
    public final boolean setUserProperty(AccountStateKey key, StateOption val) {
        ((LoggingAnalyticsEmitter) this.logEmitter).setUserProperty(key, val);
        // The log emitter has already received the call, so a false result means only the
        // observers were skipped.
        if (!shouldLog(key.describeState(val))) {
            return false;
        }
        Iterator it = this.analyticsObservers.iterator();
        while (it.hasNext()) {
            ((AnalyticsObserver) it.next()).setUserProperty(key, val);
        }
        return true;
    }

    @Override
    public final boolean setUserId(String psid) {
        // The persona type's string form is prefixed to the psid only in the gate message;
        // observers receive the bare psid.
        PersonaType personaType = PersonaType.MOBILE_PERSONA;
        ((LoggingAnalyticsEmitter) this.logEmitter).setUserId(psid);
        if (!shouldLog(personaType + ": " + psid)) {
            return false;
        }
        Iterator it = this.analyticsObservers.iterator();
        while (it.hasNext()) {
            ((AnalyticsObserver) it.next()).setUserId(psid);
        }
        return true;
    }

    @Override
    public final void logEvent(FirebaseEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // The label is the event name, or else the screen name, or else ERROR_stringifying_
        // followed by the event class's simple name. This means shouldLog always receives a
        // non-null message.
        String label = event.getParams().getEventName(event);
        if (label == null) {
            label = null;
        }
        if (label == null) {
            String label2 = event.getParams().getScreenName(event);
            if (label2 == null) {
                label2 = null;
            }
            if (label2 == null) {
                label = "ERROR_stringifying_".concat(event.getClass().getSimpleName());
            } else {
                label = label2;
            }
        }
        // reportAllStates runs before the observers see the event, so user properties are pushed
        // ahead of every event that passes the gate. The lazy reporter is created on its first
        // use. The log emitter receives the event afterwards in every case.
        if (shouldLog(label)) {
            ((BackupStateReporter) this.backupStateReporter.getValue()).reportAllStates();
            Iterator it = this.analyticsObservers.iterator();
            while (it.hasNext()) {
                ((AnalyticsObserver) it.next()).logEvent(event);
            }
        }
        ((LoggingAnalyticsEmitter) this.logEmitter).logEvent(event);
    }

    @Override
    public final boolean setUserPropertyValues(AccountStateKey key, String[] vals) {
        Intrinsics.checkNotNullParameter(vals, "values");
        ((LoggingAnalyticsEmitter) this.logEmitter).setUserPropertyValues(key, vals);
        if (!shouldLog(key.describeStateList(vals))) {
            return false;
        }
        Iterator it = this.analyticsObservers.iterator();
        while (it.hasNext()) {
            ((AnalyticsObserver) it.next()).setUserPropertyValues(key, vals);
        }
        return true;
    }

    /**
     * Returns true only if analytics is allowed now and was also allowed at construction.
     * Otherwise the message goes to Analytics.info and false is returned. For example, a setting
     * of true with initiallyAllowed false gives false.
     */
    public final boolean shouldLog(String message) {
        if (!isAnalyticsAllowed()) {
            Analytics.info(message);
            return false;
        }
        if (!this.initiallyAllowed) {
            Analytics.info(message);
            return false;
        }
        return true;
    }

    public final boolean isAnalyticsAllowed() {
        Boolean bool = (Boolean) this.analyticsTrackingSetting.getValue();
        // Allowed only when enabled is false and the tracking setting is true. A null setting
        // value counts as true, so an unset setting with enabled false allows analytics.
        return !this.enabled && (bool != null ? bool.booleanValue() : true);
    }

    public final void setAnalyticsEnabled(boolean desiredState, boolean disclosureAcknowledged) {
        // With desiredState true and enabled set, nothing is written or sent; every other
        // combination falls through.
        if (desiredState && this.enabled) {
            Analytics.info();
            return;
        }
        Setting setting = this.analyticsTrackingSetting;
        // Both values are written even when active ends up false below. The tracking value is what
        // isAnalyticsAllowed reads, including when initiallyAllowed is computed by an instance
        // built later on the same setting.
        Boolean bool2 = Boolean.valueOf(desiredState);
        setting.setValue(bool2);
        this.analyticsDisclosureAcknowledgedSetting.setValue(Boolean.valueOf(disclosureAcknowledged));
        Analytics.debug();
        Lazy keysByName = SettingKey.keysByName;
        isAnalyticsAllowed();
        Analytics.debug();
        Analytics.debug();
        // Observers are switched on only if this instance was allowed at construction. For
        // example, desiredState true with initiallyAllowed false gives active false, logs through
        // Analytics.info, and still calls setEnabled(false) on every observer.
        boolean active = desiredState && this.initiallyAllowed;
        if (desiredState && !active) {
            Analytics.info();
        }
        Analytics.info(active ? "enabled" : "disabled");
        Iterator it = this.analyticsObservers.iterator();
        while (it.hasNext()) {
            ((AnalyticsObserver) it.next()).setEnabled(active);
        }
        // On activation, the current states are pushed to the observers right away.
        if (active) {
            ((BackupStateReporter) this.backupStateReporter.getValue()).reportAllStates();
        }
        // This job starts on every call that gets past the early return, whether active is true or
        // not.
        new ProcessPendingJob(this).launchIn(this.scope);
    }
}
