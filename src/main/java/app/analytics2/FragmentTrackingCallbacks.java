/*
 * Hands a screen name to a fragment's tracker whenever the fragment resumes. A fragment that
 * implements ScreenTrackable has its own name set on its own tracker, while any other fragment
 * only produces a verbose log line. Building an instance installs the given emitter in
 * AnalyticsHolder, so an instance must exist before any tracker calls getEmitter.
 */
package app.analytics2;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import io.Analytics;

public final class FragmentTrackingCallbacks extends FragmentManager.FragmentLifecycleCallbacks {

    public FragmentTrackingCallbacks(UserPropertyLogger analyticsEmitter) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(analyticsEmitter, "analyticsEmitter");
        // A later instance replaces the emitter set by an earlier one.
        AnalyticsHolder.emitter = analyticsEmitter;
    }

    @Override
    public final void onFragmentResumed(FragmentManager fm, Fragment fragment) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fm, "fm");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "f");
        if (fragment instanceof ScreenTrackable) {
            ScreenTrackable screenTrackable = (ScreenTrackable) fragment;
            screenTrackable.getScreenTracker().setScreen(screenTrackable.getScreenName());
        } else {
            Analytics.verbose();
        }
    }
}
