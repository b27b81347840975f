/*
 * A view model that meets ScreenTracker by handing every call to one ScreenTrackerImpl, after
 * Kotlin non-null checks on the arguments. It also carries an OwnerScopedLiveData event channel
 * that can be reached under two field names.
 */
package mellero;

import androidx.lifecycle.ViewModel;
import kotlin.jvm.internal.Intrinsics;

import app.analytics2.ScreenTracker;
import app.analytics2.ScreenTrackerImpl;
import com.welsarix.duomobile.ui.base.BaseViewModel;
import java.util.Map;
import app.labels.AnalyticsLabel;
import app.ui.support.OwnerScopedLiveData;

public final class AnalyticsTracker extends BaseViewModel implements ScreenTracker {
    /**
     * All tracking state lives in this delegate; the tracker itself holds none.
     */
    public final ScreenTrackerImpl $$delegate_0 = new ScreenTrackerImpl();
    public final OwnerScopedLiveData finishEvent = new OwnerScopedLiveData();
    /**
     * Same object as finishEvent under a second name, so both fields reach the same observers.
     */
    public final OwnerScopedLiveData eventSink = this.finishEvent;

    @Override
    public final void onBackPressed() {
        this.$$delegate_0.onBackPressed();
    }

    @Override
    public final void trackButtonClick(ViewModel trackClick, String buttonName, Map extraProperties) {
        // The label "<this>" marks the receiver view model; a null argument throws before the
        // delegate is reached.
        Intrinsics.checkNotNullParameter(trackClick, "<this>");
        Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        Intrinsics.checkNotNullParameter(extraProperties, "extraProperties");
        this.$$delegate_0.trackButtonClick(trackClick, buttonName, extraProperties);
    }

    @Override
    public final void setScreen(AnalyticsLabel screenName) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        this.$$delegate_0.setScreen(screenName);
    }
}
