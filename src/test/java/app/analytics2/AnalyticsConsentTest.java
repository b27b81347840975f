package app.analytics2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import analytics.events.ItemSelectedEvent;
import app.analytics.AnalyticsManager;
import app.core.AppComponent;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.welsarix.duomobile.DuoMobileApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The user's analytics consent: with tracking allowed (the default) the app's emitter hands
 * events to its reporters; once the user turns tracking off, the reporters are switched off, the
 * choice is stored, and later events no longer reach them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AnalyticsConsentTest.RecordingFirebaseAnalytics.class,
        instrumentedPackages = "com.google.firebase.analytics")
public class AnalyticsConsentTest {

    /** Stands at the reporting service's edge and records what the app sends there. */
    @Implements(FirebaseAnalytics.class)
    public static class RecordingFirebaseAnalytics {
        static final List<String> events = Collections.synchronizedList(new ArrayList<>());
        static final List<Boolean> collectionEnabled = Collections.synchronizedList(new ArrayList<>());

        @Implementation
        protected void logEvent(String name, Bundle params) {
            events.add(name);
        }

        @Implementation
        protected void setAnalyticsCollectionEnabled(boolean enabled) {
            collectionEnabled.add(enabled);
        }
    }

    @Before
    public void clearRecords() {
        RecordingFirebaseAnalytics.events.clear();
        RecordingFirebaseAnalytics.collectionEnabled.clear();
    }

    @Test
    public void turningTrackingOffStopsEventsReachingTheReporters() {
        DuoMobileApplication app = (DuoMobileApplication) RuntimeEnvironment.getApplication();
        AppComponent component = app.getAppComponent();
        UserPropertyLogger emitter = component.getUserPropertyLogger();
        AnalyticsManager manager = component.getAnalyticsManager();

        assertTrue(manager.isAnalyticsAllowed());
        emitter.logEvent(new ItemSelectedEvent("privacy_link", null));
        assertTrue(RecordingFirebaseAnalytics.events.contains("menu_interaction"));

        manager.setAnalyticsEnabled(false, true);
        assertFalse(manager.isAnalyticsAllowed());
        assertEquals(Boolean.FALSE, component.getSettings().enableAnalyticsTracking.getValue());
        assertEquals(Boolean.TRUE, component.getSettings().analyticsDisclosureAcknowledged.getValue());
        List<Boolean> switched = RecordingFirebaseAnalytics.collectionEnabled;
        assertEquals(Boolean.FALSE, switched.get(switched.size() - 1));

        // (Start-up work may still log on a background thread, hence the synchronized lists; only
        // this event is looked for.)
        RecordingFirebaseAnalytics.events.clear();
        emitter.logEvent(new ItemSelectedEvent("privacy_link", null));
        assertFalse(RecordingFirebaseAnalytics.events.contains("menu_interaction"));
    }
}
