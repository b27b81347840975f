package app.mitalin;

import androidx.lifecycle.j0_2;
import androidx.lifecycle.j1_2;

import app.analytics2.ScreenTracker;
import app.analytics2.ScreenTrackerImpl;
import app.labels.AnalyticsLabel;
import app.tags.CoroutineLauncher;
import app.ui.helpers.ComposeHelpers;

import com.welsarix.duomobile.ui.base.BaseViewModel;

import java.util.Map;

import runtime.checks.NullChecks;

import security.checkup.MitaLinRepository;

/**
 * View model for the checkup screen. Its analytics calls are passed to its own ScreenTrackerImpl.
 */
public final class MitaLinViewModel extends BaseViewModel implements ScreenTracker {
    public final MitaLinRepository deviceHealthRepository;
    public final ScreenTrackerImpl analyticsTracker;
    public final j0_2 liveEvents;

    public MitaLinViewModel(MitaLinRepository deviceHealthRepository) {
        NullChecks.requireParam(deviceHealthRepository, "deviceHealthRepository");
        this.deviceHealthRepository = deviceHealthRepository;
        this.analyticsTracker = new ScreenTrackerImpl();
        j0_2 liveData = new j0_2();
        this.liveEvents = liveData;
        // Loading is launched from the constructor on the view model scope, so it starts as soon
        // as the view model exists.
        CoroutineLauncher.launch(ComposeHelpers.getViewModelScope(this), null, 0, new InitialLoad(this, null), 3);
    }

    @Override
    public final void trackScreen(AnalyticsLabel screenName) {
        NullChecks.requireParam(screenName, "screenName");
        this.analyticsTracker.trackScreen(screenName);
    }

    @Override
    public final void flushEvents() {
        this.analyticsTracker.flushEvents();
    }

    @Override
    public final void trackButtonClick(j1_2 receiver, String buttonName, Map extraProperties) {
        // Every argument is checked before forwarding, so a null fails here rather than inside the
        // tracker.
        NullChecks.requireParam(receiver, "<this>");
        NullChecks.requireParam(buttonName, "buttonName");
        NullChecks.requireParam(extraProperties, "extraProperties");
        this.analyticsTracker.trackButtonClick(receiver, buttonName, extraProperties);
    }
}
