/*
 * A BaseViewModel whose only state is a ScreenTrackerImpl; it forwards back presses, button clicks
 * and screen names to that tracker.
 */
package restore;

import java.util.Map;

import androidx.lifecycle.ViewModel;
import app.analytics2.ScreenTracker;
import app.analytics2.ScreenTrackerImpl;
import app.labels.AnalyticsLabel;
import com.welsarix.duomobile.ui.base.BaseViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenTrackingFragment extends BaseViewModel implements ScreenTracker
{
    public final ScreenTrackerImpl tracker;
    
    /**
     * Each instance gets its own new tracker.
     */
    public ScreenTrackingFragment() {
        this.tracker = new ScreenTrackerImpl();
    }
    
    @Override
    public final void onBackPressed() {
        this.tracker.onBackPressed();
    }
    
    @Override
    public final void trackButtonClick(final ViewModel viewModel, final String s, final Map map) {
        Intrinsics.checkNotNullParameter(viewModel, "<this>");
        Intrinsics.checkNotNullParameter(s, "buttonName");
        Intrinsics.checkNotNullParameter(map, "extraProperties");
        this.tracker.trackButtonClick(viewModel, s, map);
    }
    
    @Override
    public final void setScreen(final AnalyticsLabel analyticsLabel) {
        Intrinsics.checkNotNullParameter(analyticsLabel, "screenName");
        this.tracker.setScreen(analyticsLabel);
    }
}
