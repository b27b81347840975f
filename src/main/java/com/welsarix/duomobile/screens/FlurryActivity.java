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

    /**
     * Records whether this activity is currently counted as visible, so a resume without a stop
     * in between does not count it twice.
     */
    boolean activityCounted = false;

    @Override
    protected void onStart() {
        super.onStart();

        // Checked on every start, so a change to the tracking setting applies from the next
        // activity start.
        if (Settings.isTrackingEnabled(this)) {
            Timber.e("Starting flurry session");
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
        if (!SdkLevel.supportsLifecycleCallbacks() && !activityCounted) {
            if (watcher.activityCount == 0) {
                ((DMApplication) getApplication()).onAppForegrounded(this);
            }
            watcher.activityCount++;
            activityCounted = true;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        ActivityLifecycleWatcher watcher = ActivityLifecycleWatcher.getInstance();
        // Guarded by the same checks as the increment in onResume, so the two stay paired.
        if (!SdkLevel.supportsLifecycleCallbacks() && activityCounted) {
            activityCounted = false;
            watcher.activityCount--;
            if (watcher.activityCount == 0) {
                getApplication();
            }
        }

        if (sessionStarted) {
            Timber.e("Stopping flurry session");
            FlurryAgent.onEndSession(this);
        }
    }
}
