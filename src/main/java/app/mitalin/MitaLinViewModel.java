/*
 * View model for the checkup screen. It holds the repository, a LiveData for events and a screen
 * tracker to which its three ScreenTracker methods delegate. The constructor calls launch on a new
 * InitialLoad given this view model, after all fields are assigned.
 */
package app.mitalin;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import kotlin.jvm.internal.Intrinsics;


import app.analytics2.ScreenTracker;
import app.analytics2.ScreenTrackerImpl;
import app.labels.AnalyticsLabel;

import com.welsarix.duomobile.ui.base.BaseViewModel;

import java.util.Map;


import security.checkup.MitaLinRepository;

public final class MitaLinViewModel extends BaseViewModel implements ScreenTracker {
    public final MitaLinRepository deviceHealthRepository;
    public final ScreenTrackerImpl analyticsTracker;
    /**
     * Created without an initial value.
     */
    public final MutableLiveData liveEvents;

    public MitaLinViewModel(MitaLinRepository deviceHealthRepository) {
        Intrinsics.checkNotNullParameter(deviceHealthRepository, "deviceHealthRepository");
        this.deviceHealthRepository = deviceHealthRepository;
        this.analyticsTracker = new ScreenTrackerImpl();
        MutableLiveData liveData = new MutableLiveData();
        this.liveEvents = liveData;
        // Runs last, so the repository, tracker and LiveData are already set when InitialLoad
        // starts.
        new InitialLoad(this).launch();
    }

    @Override
    public final void setScreen(AnalyticsLabel screenName) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        this.analyticsTracker.setScreen(screenName);
    }

    @Override
    public final void onBackPressed() {
        this.analyticsTracker.onBackPressed();
    }

    @Override
    public final void trackButtonClick(ViewModel receiver, String buttonName, Map extraProperties) {
        // receiver is the view model the click is attributed to; all three arguments are
        // null-checked before the call is passed on.
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        Intrinsics.checkNotNullParameter(extraProperties, "extraProperties");
        this.analyticsTracker.trackButtonClick(receiver, buttonName, extraProperties);
    }
}
