package mellero;

import app.analytics2.ScreenTracker;
import app.analytics2.ScreenTrackerImpl;
import androidx.lifecycle.j1_2;
import com.welsarix.duomobile.ui.base.BaseViewModel;
import intrinsics.Intrinsics;
import java.util.Map;
import app.labels.AnalyticsLabel;
import app.ui.support.OwnerScopedLiveData;

/**
 * Implements ScreenTracker by checking arguments and then handing every call to one
 * ScreenTrackerImpl.
 */
public final class AnalyticsTracker extends BaseViewModel implements ScreenTracker {
    public final ScreenTrackerImpl $$delegate_0 = new ScreenTrackerImpl();
    public final OwnerScopedLiveData eventTracker = new OwnerScopedLiveData();
    /**
     * Same object as eventTracker under a second name, so both fields reach the same observers.
     */
    public final OwnerScopedLiveData eventSink = this.eventTracker;

    @Override
    public final void clearTracking() {
        this.$$delegate_0.clearTracking();
    }

    @Override
    public final void trackClick(j1_2 trackClick, String buttonName, Map extraProperties) {
        Intrinsics.G(trackClick, "<this>");
        Intrinsics.G(buttonName, "buttonName");
        // Every argument is checked here, so a null fails before the delegate is reached.
        Intrinsics.G(extraProperties, "extraProperties");
        this.$$delegate_0.trackClick(trackClick, buttonName, extraProperties);
    }

    @Override
    public final void trackScreen(AnalyticsLabel screenName) {
        Intrinsics.G(screenName, "screenName");
        this.$$delegate_0.trackScreen(screenName);
    }
}
