package app.analytics2;

import android.app.Application;

import app.account.state.AccountStateKey;
import app.account.state.StateOption;
import app.analytics.Logger;
import analytics.bundle.AnalyticsPropertiesProvider;
import app.api.Client;
import app.helpers.SecurityHelper;
import app.security.SecurityServiceFactory;
import app.text.Event;
import app.text.EventBuilder;
import base.DefaultBase;
import bindings.ViewBindings;
import collections.MapUtils;
import functions.Function0;
import lang.Lazy;
import lang.LazyValue;
import lang.Unit;
import logging.Analytics;
import strings.StringUtils;
import support.KotlinSupport;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Sends user properties and events to the Client from lazyManager and leaves breadcrumbs on the
 * shared logger.
 */
public final class AnalyticsLogger implements AnalyticsObserver {
    /**
     * Properties reset to "-" each time analytics is enabled; both display and snake_case
     * spellings are listed.
     */
    public static final List RESERVED_PROPERTIES = KotlinSupport.listOf((Object[]) new String[]{"Has Duo Account", "Has Third Party Account", "Has Offline Windows Account", "Has Duo Admin Account", "Account Restoration State", "Instant Restore Capable", "Backup Enablement State", "Akeys", "Pkeys", "In Work Profile", "Bluetooth Allowed", "has_duo_admin_account", "instant_restore_capable", "bluetooth_allowed"});
    public final Function0 factory;
    public final Logger logger;
    public final Lazy lazyManager;

    public AnalyticsLogger(Application application, boolean z) {
        app.analytics.AnalyticsLogger analyticsLogger = ViewBindings.analyticsLogger;
        // ViewBindings.analyticsLogger must be set before construction, or this throws.
        if (analyticsLogger == null) {
            throw new IllegalStateException("ExceptionProvider's manager accessed before initializing.  If testing, please call `ExceptionProvider.setExceptionManager(mock())` first.");
        }
        SecurityServiceFactory securityServiceFactory = new SecurityServiceFactory(application, 2);
        LazyValue lazyValue = new LazyValue(securityServiceFactory);
        ServiceFactory serviceFactory = ServiceFactory.ENTRY_FACTORY;
        KotlinSupport.checkNotNullParameter(application, "context");
        this.logger = analyticsLogger;
        this.lazyManager = lazyValue;
        this.factory = serviceFactory;
        // Runs last because setEnabled(true) reads lazyManager and factory, which must already be
        // assigned.
        setEnabled(z);
    }

    @Override
    public final void setUserProperty(AccountStateKey accountStateKey, StateOption stateOption) {
        String entityKey = SecurityHelper.getEntityKey(accountStateKey);
        AnalyticsPropertiesProvider params = stateOption.getParams();
        String stateOption2 = params.getEventName(stateOption);
        // An unmapped option is reported and sent with the value "ERROR" instead of being dropped.
        if (stateOption2 == null) {
            stateOption.toString();
            Analytics.reportError();
            stateOption2 = "ERROR";
        }
        Client client = (Client) this.lazyManager.getValue();
        // Each call gets a new builder, since ENTRY_FACTORY returns a new DefaultBase every time.
        EventBuilder eventBuilder = (DefaultBase) this.factory.invoke();
        eventBuilder.addProperty(1, entityKey, stateOption2);
        Client.submit(client, eventBuilder);
    }

    /**
     * No-op; user IDs are not sent anywhere.
     */
    @Override
    public final void setUserId(String str) {
    }

    @Override
    public final void logEvent(FirebaseEvent firebaseEvent) {
        String objLeaveBreadcrumb;
        KotlinSupport.checkNotNullParameter(firebaseEvent, "event");
        String eventName = firebaseEvent.getParams().getEventName(firebaseEvent);
        // Events without a name are dropped before anything is recorded.
        if (eventName == null) {
            return;
        }
        Client client = (Client) this.lazyManager.getValue();
        Map mapBuildProperties = firebaseEvent.getParams().buildProperties(firebaseEvent);
        Unit unit = null;
        client.getClass();
        Event event = new Event();
        event.name = eventName;
        // params stays null when buildProperties returns null.
        event.params = mapBuildProperties == null ? null : MapUtils.toMutableMap(mapBuildProperties);
        client.record(event);
        String eventName2 = firebaseEvent.getParams().getEventName(firebaseEvent);
        if (eventName2 != null) {
            String eventName3 = firebaseEvent.getParams().getEventName(firebaseEvent);
            // Breadcrumb text looks like "A: login {method=pin}", with properties sorted.
            objLeaveBreadcrumb = StringUtils.concat("A: ", eventName3, " ", FirebaseEvent.formatParams(firebaseEvent.getParams().buildProperties(firebaseEvent)));
        } else {
            objLeaveBreadcrumb = null;
        }
        if (objLeaveBreadcrumb != null) {
            ((app.analytics.AnalyticsLogger) this.logger).leaveBreadcrumb(objLeaveBreadcrumb);
            unit = Unit.INSTANCE;
        }
        // Reports only when no breadcrumb was left, that is, when the second name lookup returned
        // null.
        if (unit == null) {
            Analytics.reportError();
        }
        // buildProperties runs up to three times per event, so it must give the same result on
        // every call.
        Objects.toString(firebaseEvent.getParams().buildProperties(firebaseEvent));
        Analytics.logSent();
    }

    @Override
    public final void setUserPropertyValues(AccountStateKey accountStateKey, String[] strArr) {
        KotlinSupport.checkNotNullParameter(strArr, "values");
        Client client = (Client) this.lazyManager.getValue();
        EventBuilder eventBuilder = (DefaultBase) this.factory.invoke();
        eventBuilder.addProperty(1, SecurityHelper.getEntityKey(accountStateKey), strArr);
        Client.submit(client, eventBuilder);
    }

    @Override
    public final void setEnabled(boolean z) {
        // The global flag changes first; disabling sends nothing, while enabling resets the
        // reserved properties.
        Analytics.setEnabled(z);
        if (z) {
            Lazy lazy = this.lazyManager;
            lazy.getValue();
            Client client = (Client) lazy.getValue();
            EventBuilder eventBuilder = (DefaultBase) this.factory.invoke();
            // Sets every reserved user property to "-".
            Iterator it = RESERVED_PROPERTIES.iterator();
            while (it.hasNext()) {
                eventBuilder.addProperty(7, (String) it.next(), "-");
            }
            Client.submit(client, eventBuilder);
        }
    }
}
