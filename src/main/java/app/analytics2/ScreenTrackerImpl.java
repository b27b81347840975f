package app.analytics2;

import android.os.Build;

import androidx.lifecycle.j1_2;

import app.analytics.AnalyticsLogger;
import app.labels.AnalyticsLabel;
import analytics.errors.DevAnalyticsException;
import analytics.events.ButtonClickEvent;
import analytics.events.ScreenViewEvent;

import com.welsarix.duokit.analytics.exceptions.DevAnalyticsIssue;

import io.Analytics;
import vb.ViewBindings;

import java.util.Map;

/**
 * Per-screen tracker. Click and back events need setScreen to have been called first.
 */
public final class ScreenTrackerImpl implements ScreenTracker {
    public AnalyticsLabel screenName;
    public ak.k_2 backPressHandler;

    /**
     * Records that an event was dropped for lack of a screen name.
     */
    public static void reportDevIssue() {
        // Skipped under a Robolectric fingerprint, so tests need no exception manager.
        if (!ah.g_2.o(Build.FINGERPRINT, "robolectric")) {
            AnalyticsLogger analyticsLogger = ViewBindings.exceptionManager;
            if (analyticsLogger == null) {
                // Outside tests, the exception manager must be installed before any event is
                // dropped.
                throw new IllegalStateException("ExceptionProvider's manager accessed before initializing.  If testing, please call `ExceptionProvider.setExceptionManager(mock())` first.");
            }

            DevAnalyticsIssue analyticsNotLogged = DevAnalyticsIssue.ANALYTICS_NOT_LOGGED;
            String simpleName = ScreenTrackerImpl.class.getSimpleName();
            Map metadata = og.a_2.e0(new pj.g_2("classname", simpleName));
            analyticsLogger.logIssue(new DevAnalyticsException(analyticsNotLogged, null, metadata));
            Analytics.warn();
        }
    }

    @Override // app.analytics2.ScreenTracker
    public final void setScreen(AnalyticsLabel analyticsLabel) {
        ah.g_2.G(analyticsLabel, "screenName");
        // Overwrites the previous screen; later clicks are attributed to the newest one.
        screenName = analyticsLabel;
        AnalyticsHolder.getEmitter().logEvent(new ScreenViewEvent(analyticsLabel));
    }

    /**
     * Without a screen name, no click is logged and the handler is not called.
     */
    @Override // app.analytics2.ScreenTracker
    public final void onBackPressed() {
        AnalyticsLabel analyticsLabel = screenName;
        if (analyticsLabel == null) {
            ScreenTrackerImpl.reportDevIssue();
        } else {
            // The back press is logged as a click with the fixed name "system_back".
            AnalyticsHolder.getEmitter().logEvent(new ButtonClickEvent(analyticsLabel, "system_back", qj.w_2.a));
            // The handler runs after the click event is logged, and receives the current emitter.
            ak.k_2 handler = backPressHandler;
            if (handler != null) {
                handler.invoke(AnalyticsHolder.getEmitter());
            }
        }
    }

    @Override // app.analytics2.ScreenTracker
    public final void trackButtonClick(j1_2 viewModel, String str, Map map) {
        ah.g_2.G(viewModel, "<this>");
        ah.g_2.G(str, "buttonName");
        ah.g_2.G(map, "extraProperties");
        // The click is dropped and reported as a dev issue if no screen was set.
        AnalyticsLabel analyticsLabel = screenName;
        if (analyticsLabel == null) {
            ScreenTrackerImpl.reportDevIssue();
        } else {
            AnalyticsHolder.getEmitter().logEvent(new ButtonClickEvent(analyticsLabel, str, map));
        }
    }

    /**
     * Needs no screen name; the event is passed on unchanged.
     */
    public final void trackEvent(j1_2 viewModel, FirebaseEvent firebaseEvent) {
        ah.g_2.G(viewModel, "<this>");
        ah.g_2.G(firebaseEvent, "analyticsEvent");
        AnalyticsHolder.getEmitter().logEvent(firebaseEvent);
    }

    public final void setBackPressHandler(ak.k_2 handler) {
        // A second non-null registration throws. Registering null first leaves the slot open.
        if (backPressHandler != null) {
            throw new IllegalStateException("Back press registration should only occur once.");
        }
        backPressHandler = handler;
    }
}
