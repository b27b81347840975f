/*
 * View model that implements ScreenTracker by forwarding each call to its own ScreenTrackerImpl.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import app.analytics2.ScreenTracker;
import app.analytics2.ScreenTrackerImpl;
import app.labels.AnalyticsLabel;

import com.welsarix.duomobile.ui.base.BaseViewModel;

import kotlin.collections.MapsKt;

import java.util.Map;

public final class DelegatingTracker extends BaseViewModel implements ScreenTracker {
    public final ScreenTrackerImpl delegate = new ScreenTrackerImpl();

    @Override
    public final void onBackPressed() {
        this.delegate.onBackPressed();
    }

    @Override
    public final void trackButtonClick(ViewModel event, String value, Map params) {
        // Event and value must be non-null, or NullPointerException is thrown before anything is
        // forwarded.
        if (event == null) throw null;
        if (value == null) throw null;
        // An empty map from MapsKt is forwarded in place of the params argument.
        this.delegate.trackButtonClick(event, value, MapsKt.emptyMap());
    }

    @Override
    public final void setScreen(AnalyticsLabel action) {
        if (action == null) throw null;
        this.delegate.setScreen(action);
    }
}
