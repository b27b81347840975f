package com.welsarix.duomobile.screens;

import android.support.v7.app.ActionBarActivity;

import com.welsarix.duomobile.app.DMApplication;
import com.welsarix.duomobile.app.DMApplication.ActivityLifecycleWatcher;
import com.welsarix.duomobile.models.Settings;
import com.welsarix.duomobile.util.Metrics;
import com.welsarix.duomobile.util.SdkLevel;
import com.flurry.android.FlurryAgent;

import timber.log.Timber;

/**
 * Activity that decides whether or not we should be recording Flurry sessions and how to start and
 * stop recording sessions.
 */
public class FlurryActivity extends ActionBarActivity {

    /**
     * Records whether onStart began a session, so onStop ends only a session that was started,
     * even if tracking was switched in between.
     */
    boolean sessionStarted = false;

    @Override
    protected void onStart() {
        super.onStart();

        // Checked on every start, so a change to the tracking setting applies from the next
        // activity start.
        if (Settings.isTrackingEnabled(this)) {
            Timber.b("Starting flurry session");
            Metrics.init(this);
            FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
            sessionStarted = true;
            Metrics.ensureInitialized(this);
        } else {
            sessionStarted = false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        ActivityLifecycleWatcher watcher = ActivityLifecycleWatcher.getInstance();
        // Without platform lifecycle callbacks, visible activities are counted here. A resume from
        // a count of zero marks the app as foregrounded.
        if (!SdkLevel.supportsLifecycleCallbacks()) {
            if (watcher.activityCount == 0) {
                ((DMApplication) getApplication()).onAppForegrounded(this);
            }
            watcher.activityCount++;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        ActivityLifecycleWatcher watcher = ActivityLifecycleWatcher.getInstance();
        // Guarded by the same SDK check as the increment in onResume, so the two stay paired.
        if (!SdkLevel.supportsLifecycleCallbacks()) {
            watcher.activityCount--;
            if (watcher.activityCount == 0) {
                getApplication();
            }
        }

        if (sessionStarted) {
            Timber.b("Stopping flurry session");
            FlurryAgent.onEndSession(this);
        }
    }
}
