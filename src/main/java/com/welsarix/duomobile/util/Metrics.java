/*
 * Wraps the Flurry analytics API. init sets Flurry's logging and HTTPS options and uses a random
 * UUID, created once per install and kept in private SharedPreferences, as the user id.
 * ensureInitialized runs init at most once per process, and only while tracking is enabled. The
 * logging methods do not call it themselves, so callers must. Each public log method checks
 * Settings.isTrackingEnabled at call time, so turning tracking off stops events even after init.
 * The parameterised variants and logErrorEvent all pass through logEventWithParams.
 */
package com.welsarix.duomobile.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.welsarix.duokit.exceptions.Exceptions$DuoAPIException;
import com.welsarix.duokit.exceptions.Exceptions$HttpException;
import com.welsarix.duomobile.models.Settings;
import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import timber.log.Timber;

/**
 * General class to abstract Metrics API.
 */
public class Metrics {

    private static final String METRICS_PREFERENCES_HANDLE = "com.welsarix.duomobile.metrics";
    private static final String UUID_KEY = "UUID";

    /**
     * Plain static flag with no synchronisation. It stays false while tracking is disabled, so a
     * later call after tracking is enabled still runs init.
     */
    private static boolean initialized = false;

    public static void init(Context context) {
        FlurryAgent.setLogEnabled(false);
        FlurryAgent.setLogLevel(11);
        FlurryAgent.setUseHttps(true);

        String uuid;
        SharedPreferences metricsPrefs = context.getSharedPreferences(METRICS_PREFERENCES_HANDLE,
                Context.MODE_PRIVATE);
        // Reusing the stored value keeps the same user id across launches. A new one is generated
        // only when the preference is absent.
        uuid = metricsPrefs.getString(UUID_KEY, null);
        if (uuid == null) {  // no UUID generated
            uuid = UUID.randomUUID().toString();
            SharedPreferences.Editor ed = metricsPrefs.edit();
            ed.putString(UUID_KEY,uuid);
            // commit writes synchronously, so the UUID is persisted before Flurry receives it
            // below.
            ed.commit();
        }
        FlurryAgent.setUserId(uuid);
    }

    public static void ensureInitialized(Context context) {
        if (!initialized) {
            // With tracking off, nothing is set up and the next call checks the setting again.
            if (Settings.isTrackingEnabled(context)) {
                init(context);
                initialized = true;
            }
        }
    }

    public static void logActivate(Context ctx, String origin, String type) {
        if(Settings.isTrackingEnabled(ctx)) {
            HashMap<String,String> params = new HashMap<>();
            params.put("source", origin);
            params.put("type", type);
            Metrics.logEventWithParams(ctx, Metrics$EventName.ACTIVATE, params);
        }
    }

    public static void logActivateFailed(Context ctx, String origin, String reason) {
        if(Settings.isTrackingEnabled(ctx)) {
            HashMap<String,String> params = new HashMap<>();
            params.put("source", origin);
            params.put("reason", reason);
            Metrics.logEventWithParams(ctx, Metrics$EventName.ACTIVATE_FAILED, params);
        }
    }

    public static void logThirdPartyActivateFailed(Context ctx, String origin, String reason) {
        if(Settings.isTrackingEnabled(ctx)) {
            HashMap<String,String> params = new HashMap<>();
            params.put("source", origin);
            params.put("reason", reason);
            Metrics.logEventWithParams(ctx, Metrics$EventName.THIRD_PARTY_ACTIVATE_FAILED, params);
        }
    }

    public static void logEvent(Context ctx, Metrics$EventName event) {
        if(Settings.isTrackingEnabled(ctx)) {
            Timber.e("logEvent " + event.name());
            FlurryAgent.logEvent(event.name());
        }
    }
    private static void logEventWithParams(Context ctx, Metrics$EventName event, Map<String,String> params) {
        if(Settings.isTrackingEnabled(ctx)) {
            Timber.e("logEvent " + event.name() + ": " + params.toString());
            FlurryAgent.logEvent(event.name(), params);
        }
    }

    public static void logTimedEvent(Context ctx, Metrics$EventName event) {
        if(Settings.isTrackingEnabled(ctx)) {
            Timber.e("logEvent " + event.name());
            // The true flag starts a timed event, which endTimedEvent closes by matching the same
            // event name.
            FlurryAgent.logEvent(event.name(), true);
        }
    }

    public static void logTimedEventWithParams(Context ctx, Metrics$EventName event, Map<String,String> params) {
        if(Settings.isTrackingEnabled(ctx)) {
            // Only the event name is logged here, not the params, unlike logEventWithParams.
            Timber.e("logEvent " + event.name());
            FlurryAgent.logEvent(event.name(), params, true);
        }
    }

    public static void endTimedEvent(Context ctx, Metrics$EventName event) {
        if(Settings.isTrackingEnabled(ctx)) {
            Timber.e("endTimeEvent " + event.name());
            FlurryAgent.endTimedEvent(event.name());
        }
    }

    // logs a metrics event after being passed an error.
    public static void logErrorEvent(Context ctx, Metrics$EventName event, Throwable throwable,
                                     HashMap<String,String> eventData) {
        // A fresh map leaves the caller's eventData untouched. Keys written below overwrite the
        // same keys from eventData, so a caller's "name" entry is replaced by the exception class
        // name.
        HashMap<String,String> params = new HashMap<String,String>();
        if (eventData != null)
            params.putAll(eventData);

        // information from base Throwable
        params.put("name", throwable.getClass().getName());
        // A null message is left out, so "reason" is absent rather than null.
        if (throwable.getMessage() != null)
            params.put("reason", throwable.getMessage());

        // information from Duo subtypes of Throwable
        if (throwable instanceof Exceptions$HttpException) {
            Exceptions$HttpException httpErr = (Exceptions$HttpException)throwable;
            // http_status is stored as getCode returns it, while duo_code below goes through
            // String.valueOf.
            params.put("http_reason", httpErr.getMessage());
            params.put("http_status", httpErr.getCode());
            // Checked only inside the HttpException branch, so duo_code is added only for
            // throwables that are both types.
            if (throwable instanceof Exceptions$DuoAPIException) {
                Exceptions$DuoAPIException apiErr = (Exceptions$DuoAPIException)throwable;
                params.put("duo_code", String.valueOf(apiErr.error.getCode()));
            }

        }

        // The tracking check happens here, after the params are built, so building them costs the
        // same whether or not tracking is on.
        logEventWithParams(ctx, event, params);
    }
}
