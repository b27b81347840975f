/*
 * Remembers the current screen label and sends screen-view, button-click and other events through
 * the global emitter from AnalyticsHolder. setScreen must come first: until a label is set,
 * onBackPressed and trackButtonClick send nothing and report an ANALYTICS_NOT_LOGGED dev issue
 * instead. A back-press handler can be registered once, and it runs after the system_back click is
 * logged.
 */
package app.analytics2;

import android.os.Build;

import androidx.lifecycle.ViewModel;

import app.analytics.AnalyticsLogger;
import app.labels.AnalyticsLabel;
import analytics.errors.DevAnalyticsException;
import analytics.events.ButtonClickEvent;
import analytics.events.ScreenViewEvent;

import com.welsarix.duokit.analytics.exceptions.DevAnalyticsIssue;

import io.Analytics;
import exceptions.ExceptionProvider;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class ScreenTrackerImpl implements ScreenTracker {
    public AnalyticsLabel screenName;
    public Function1 backPressHandler;

    /**
     * Does nothing under the Robolectric fingerprint. Otherwise it needs ExceptionProvider.manager
     * to be set, or it throws IllegalStateException. It logs a DevAnalyticsException carrying this
     * class's simple name as classname metadata.
     */
    public static void reportDevIssue() {
        if (!Intrinsics.areEqual(Build.FINGERPRINT, "robolectric")) {
            AnalyticsLogger analyticsLogger = ExceptionProvider.manager;
            if (analyticsLogger == null) {
                throw new IllegalStateException("ExceptionProvider's manager accessed before initializing.  If testing, please call `ExceptionProvider.setExceptionManager(mock())` first.");
            }

            DevAnalyticsIssue analyticsNotLogged = DevAnalyticsIssue.ANALYTICS_NOT_LOGGED;
            String simpleName = ScreenTrackerImpl.class.getSimpleName();
            Map metadata = MapsKt.mapOf(new Pair("classname", simpleName));
            analyticsLogger.logIssue(new DevAnalyticsException(analyticsNotLogged, null, metadata));
            Analytics.warn();
        }
    }

    @Override // app.analytics2.ScreenTracker
    public final void setScreen(AnalyticsLabel analyticsLabel) {
        Intrinsics.checkNotNullParameter(analyticsLabel, "screenName");
        screenName = analyticsLabel;
        // The label is stored before the event is sent, so the screen stays set even if getEmitter
        // throws.
        AnalyticsHolder.getEmitter().logEvent(new ScreenViewEvent(analyticsLabel));
    }

    @Override // app.analytics2.ScreenTracker
    public final void onBackPressed() {
        AnalyticsLabel analyticsLabel = screenName;
        if (analyticsLabel == null) {
            ScreenTrackerImpl.reportDevIssue();
        } else {
            // The back press is logged as a button click named system_back with no extra
            // properties. The handler is then given the emitter, not the screen.
            AnalyticsHolder.getEmitter().logEvent(new ButtonClickEvent(analyticsLabel, "system_back", MapsKt.emptyMap()));
            Function1 handler = backPressHandler;
            if (handler != null) {
                handler.invoke(AnalyticsHolder.getEmitter());
            }
        }
    }

    @Override // app.analytics2.ScreenTracker
    public final void trackButtonClick(ViewModel viewModel, String str, Map map) {
        Intrinsics.checkNotNullParameter(viewModel, "<this>");
        Intrinsics.checkNotNullParameter(str, "buttonName");
        Intrinsics.checkNotNullParameter(map, "extraProperties");
        AnalyticsLabel analyticsLabel = screenName;
        if (analyticsLabel == null) {
            ScreenTrackerImpl.reportDevIssue();
        } else {
            AnalyticsHolder.getEmitter().logEvent(new ButtonClickEvent(analyticsLabel, str, map));
        }
    }

    /**
     * Sends the event as given, without needing a screen label.
     */
    public final void trackEvent(ViewModel viewModel, FirebaseEvent firebaseEvent) {
        Intrinsics.checkNotNullParameter(viewModel, "<this>");
        Intrinsics.checkNotNullParameter(firebaseEvent, "analyticsEvent");
        AnalyticsHolder.getEmitter().logEvent(firebaseEvent);
    }

    public final void setBackPressHandler(Function1 handler) {
        // A second registration throws even when the same handler is passed.
        if (backPressHandler != null) {
            throw new IllegalStateException("Back press registration should only occur once.");
        }
        backPressHandler = handler;
    }
}
