/*
 * Handles the three buttons of the analytics disclosure screen, chosen by the action code given at
 * construction: 0 for continue, 1 for turning analytics off, and any other value for the privacy
 * link. Each branch first records a button click with an empty property map through the fragment's
 * presenter. It then changes analytics settings, posts a navigation event to the presenter's event
 * channel, or opens a link.
 */
package app.enrollment;

import android.view.View;

import app.analytics.AnalyticsSink;
import app.analytics2.AnalyticsEmitterImpl;
import app.analytics2.AnalyticsGate;
import app.analytics2.ProcessPendingJob;
import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.enrollment.AnalyticsDisclosureFragment;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsDisclosureButtonListener implements View.OnClickListener {
    public final int action;
    public final AnalyticsDisclosureFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        java.util.Map properties = kotlin.collections.MapsKt.emptyMap();
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                EnrollmentPracticeDenyViewModel presenter = this.fragment.getPresenter();
                presenter.trackButtonClick(presenter, "continue", properties);
                // The cast is needed because the acknowledgement setting and the coroutine scope
                // are fields of the concrete emitter.
                AnalyticsEmitterImpl emitter = (AnalyticsEmitterImpl) presenter.analyticsEnabler.analyticsManager;
                Boolean acknowledged = Boolean.TRUE;
                emitter.analyticsDisclosureAcknowledgedSetting.setValue(acknowledged);
                // The acknowledgement is stored before ProcessPendingJob is launched on the
                // emitter's scope, so the job starts with the flag already set.
                new ProcessPendingJob(emitter).launchIn(emitter.scope);
                // Action 1 of EnrollmentStepNavigationAction leads to the almost-there destination
                // for the presenter's account type.
                presenter.eventChannel.setValue(new EnrollmentStepNavigationAction(presenter, 1));
                return;
            case 1:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                EnrollmentPracticeDenyViewModel presenter2 = this.fragment.getPresenter();
                presenter2.trackButtonClick(presenter2, "disable", properties);
                AnalyticsGate analyticsEnabler = presenter2.analyticsEnabler;
                // Settings only change when analytics is currently on. The disabled-dialog event
                // is posted afterwards either way.
                if (analyticsEnabler.isAnalyticsEnabled()) {
                    Boolean disabled = Boolean.FALSE;
                    analyticsEnabler.trackingSetting.setValue(disabled);
                    // The enabled state is read again after the write instead of being assumed
                    // false, and that value goes to the emitter. The secondary sink is told to
                    // disable on next launch only when this reading says off and a sink exists.
                    boolean enabled = analyticsEnabler.isAnalyticsEnabled();
                    ((AnalyticsEmitterImpl) analyticsEnabler.analyticsManager).setAnalyticsEnabled(enabled, true);
                    if (!enabled) {
                        AnalyticsSink sink = analyticsEnabler.manager.secondary;
                        if (sink != null) {
                            sink.disableOnNextLaunch();
                        }
                    }
                }
                presenter2.eventChannel.setValue(EnrollmentNavigationActions.ANALYTICS_DISABLED_DIALOG);
                return;
            default:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                EnrollmentPracticeDenyViewModel presenter3 = this.fragment.getPresenter();
                presenter3.trackButtonClick(presenter3, "privacy", properties);
                // This default branch serves every action code other than 0 and 1.
                presenter3.externalActivityLauncher.openUrlResource(R.string.PREFS_TRACK_LEARN_MORE_LINK);
                return;
        }
    }

    public AnalyticsDisclosureButtonListener(AnalyticsDisclosureFragment analyticsDisclosureFragment, int action) {
        this.action = action;
        this.fragment = analyticsDisclosureFragment;
    }
}
