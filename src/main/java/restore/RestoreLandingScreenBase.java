/*
 * A view model for the restore landing screen that implements ScreenTracker by forwarding every
 * call to its own ScreenTrackerImpl. All screen-name, resume and button-click tracking therefore
 * goes through the one tracker instance created with the view model.
 */
package restore;

import java.util.Map;

import com.welsarix.duomobile.ui.base.BaseViewModel;

import app.analytics2.ScreenTracker;
import app.analytics2.ScreenTrackerImpl;
import kotlin.jvm.internal.Intrinsics;
import app.labels.AnalyticsLabel;

public final class RestoreLandingScreenBase extends BaseViewModel implements ScreenTracker {
    public final ScreenTrackerImpl screenTracker = new ScreenTrackerImpl();

    @Override
    public final void trackButtonClick(androidx.lifecycle.ViewModel receiver, String buttonName, Map extraProperties) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        Intrinsics.checkNotNullParameter(extraProperties, "extraProperties");
        this.screenTracker.trackButtonClick(receiver, buttonName, extraProperties);
    }

    @Override
    public final void trackOnResume() {
        this.screenTracker.trackOnResume();
    }

    @Override
    public final void setScreen(AnalyticsLabel analyticsLabel) {
        // Each forwarding method rejects null arguments before delegating, so the tracker never
        // receives a null screen name, button name or property map.
        Intrinsics.checkNotNullParameter(analyticsLabel, "screenName");
        this.screenTracker.setScreen(analyticsLabel);
    }
}
