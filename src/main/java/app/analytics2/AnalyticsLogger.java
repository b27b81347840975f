/*
 * Forwards user properties and events to an Amplitude client that is created lazily, and builds a
 * fresh Identify for each update through the entry factory. Each sent event is also mirrored as a
 * text breadcrumb on the shared logger. The constructor stores the logger, the lazy client and the
 * factory, then calls setEnabled, which resolves the client at once and applies the opt-out flag.
 * Property writers turn a state option into a string through its params provider, and logEvent
 * drops any event whose provider yields no event name.
 */
package app.analytics2;


import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import app.account.state.AccountStateKey;
import app.account.state.StateOption;
import analytics.bundle.AnalyticsPropertiesProvider;
import app.helpers.SecurityHelper;
import app.security.SecurityServiceFactory;
import com.amplitude.android.Amplitude;
import com.amplitude.core.events.Identify;
import exceptions.ExceptionProvider;
import io.Analytics;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Sends user properties and events to the Amplitude client from lazyManager and leaves breadcrumbs
 * on the shared logger.
 */
public final class AnalyticsLogger implements AnalyticsObserver {
    /**
     * The fourteen user property names that setEnabled(true) clears in a single identify call.
     */
    public static final List RESERVED_PROPERTIES = CollectionsKt.listOf((Object[]) new String[]{"Has Duo Account", "Has Third Party Account", "Has Offline Windows Account", "Has Duo Admin Account", "Account Restoration State", "Instant Restore Capable", "Backup Enablement State", "Akeys", "Pkeys", "In Work Profile", "Bluetooth Allowed", "has_duo_admin_account", "instant_restore_capable", "bluetooth_allowed"});
    public final Function0 factory;
    public final app.analytics.AnalyticsLogger logger;
    public final Lazy lazyManager;

    public AnalyticsLogger(Application application, boolean z) {
        app.analytics.AnalyticsLogger analyticsLogger = ExceptionProvider.manager;
        // ExceptionProvider.manager must be set before construction, or this throws.
        if (analyticsLogger == null) {
            throw new IllegalStateException("ExceptionProvider's manager accessed before initializing.  If testing, please call `ExceptionProvider.setExceptionManager(mock())` first.");
        }
        SecurityServiceFactory securityServiceFactory = new SecurityServiceFactory(application, 2);
        // The factory is wrapped here but not run. The first getValue call, made by setEnabled
        // below, creates the client.
        Lazy lazyValue = LazyKt.lazy(securityServiceFactory);
        ServiceFactory serviceFactory = ServiceFactory.ENTRY_FACTORY;
        Intrinsics.checkNotNullParameter(application, "context");
        this.logger = analyticsLogger;
        this.lazyManager = lazyValue;
        this.factory = serviceFactory;
        // This must stay after the field assignments, because setEnabled reads lazyManager and
        // factory and would find them null if run earlier.
        setEnabled(z);
    }

    @Override
    public final void setUserProperty(AccountStateKey accountStateKey, StateOption stateOption) {
        String entityKey = SecurityHelper.getEntityKey(accountStateKey);
        AnalyticsPropertiesProvider params = stateOption.getParams();
        String stateOption2 = params.getEventName(stateOption);
        // A missing name is reported, and the property is still written with the literal value
        // ERROR rather than being skipped.
        if (stateOption2 == null) {
            stateOption.toString();
            Analytics.reportError();
            stateOption2 = "ERROR";
        }
        Amplitude client = (Amplitude) this.lazyManager.getValue();
        // Each call gets a new builder, since ENTRY_FACTORY returns a new Identify every time.
        Identify identify = (Identify) this.factory.invoke();
        identify.set(entityKey, stateOption2);
        client.identify(identify);
    }

    @Override
    public final void setUserId(String str) {
    }

    @Override
    public final void logEvent(FirebaseEvent firebaseEvent) {
        String objLeaveBreadcrumb;
        Intrinsics.checkNotNullParameter(firebaseEvent, "event");
        String eventName = firebaseEvent.getParams().getEventName(firebaseEvent);
        if (eventName == null) {
            // Without an event name nothing is tracked, no breadcrumb is left and logSent is not
            // called.
            return;
        }
        Amplitude client = (Amplitude) this.lazyManager.getValue();
        Map mapBuildProperties = firebaseEvent.getParams().buildProperties(firebaseEvent);
        Unit unit = null;
        // The event is sent without properties when buildProperties returns null.
        client.track(eventName, mapBuildProperties == null ? null : MapsKt.toMutableMap(mapBuildProperties));
        String eventName2 = firebaseEvent.getParams().getEventName(firebaseEvent);
        if (eventName2 != null) {
            String eventName3 = firebaseEvent.getParams().getEventName(firebaseEvent);
            // For example, event name tap with properties {b=2, a=1} gives the breadcrumb A: tap
            // {a=1, b=2}, because formatParams sorts the entries.
            objLeaveBreadcrumb = "A: " + eventName3 + " " + FirebaseEvent.formatParams(firebaseEvent.getParams().buildProperties(firebaseEvent));
        } else {
            objLeaveBreadcrumb = null;
        }
        if (objLeaveBreadcrumb != null) {
            this.logger.leaveBreadcrumb(objLeaveBreadcrumb);
            unit = Unit.INSTANCE;
        }
        // Reached only when the event name, read again here, comes back null after the first read
        // succeeded.
        if (unit == null) {
            Analytics.reportError();
        }
        Objects.toString(firebaseEvent.getParams().buildProperties(firebaseEvent));
        Analytics.logSent();
    }

    @Override
    public final void setUserPropertyValues(AccountStateKey accountStateKey, String[] strArr) {
        Intrinsics.checkNotNullParameter(strArr, "values");
        Amplitude client = (Amplitude) this.lazyManager.getValue();
        Identify identify = (Identify) this.factory.invoke();
        // Unlike setUserProperty, the array is written as it is, with no name lookup and no ERROR
        // fallback.
        identify.set(SecurityHelper.getEntityKey(accountStateKey), strArr);
        client.identify(identify);
    }

    @Override
    public final void setEnabled(boolean z) {
        Amplitude client = (Amplitude) this.lazyManager.getValue();
        // Opt-out is the inverse of the flag, so setEnabled(false) stops sending but clears no
        // property.
        client.getConfiguration().setOptOut(!z);
        if (z) {
            Identify identify = (Identify) this.factory.invoke();
            // Unsets every reserved user property (Amplitude sends "-" for an unset).
            Iterator it = RESERVED_PROPERTIES.iterator();
            while (it.hasNext()) {
                identify.unset((String) it.next());
            }
            client.identify(identify);
        }
    }
}
