package app.analytics2;

import androidx.fragment.app.Fragment;

import io.Analytics;

/**
 * Fragment lifecycle hook that reports screen views for trackable fragments.
 */
public final class FragmentTrackingCallbacks extends ik.b0_2 {

    public FragmentTrackingCallbacks(UserPropertyLogger analyticsEmitter) {
        super();
        ah.g_2.G(analyticsEmitter, "analyticsEmitter");
        // Constructing this sets the global emitter, which every ScreenTrackerImpl reads. It has
        // to exist before any screen event is logged.
        AnalyticsHolder.emitter = analyticsEmitter;
    }

    @Override // ik.b0_2
    public final void P(androidx.fragment.app.r0_2 fm, Fragment fragment) {
        ah.g_2.G(fm, "fm");
        ah.g_2.G(fragment, "f");
        // Fragments that do not implement ScreenTrackable produce no analytics event, only a
        // verbose log line.
        if (fragment instanceof ScreenTrackable) {
            ScreenTrackable screenTrackable = (ScreenTrackable) fragment;
            screenTrackable.getScreenTracker().setScreen(screenTrackable.getScreenName());
        } else {
            Analytics.verbose();
        }
    }
}
