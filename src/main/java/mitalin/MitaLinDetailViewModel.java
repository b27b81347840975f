package mitalin;

import androidx.lifecycle.j1_2;

import com.welsarix.duomobile.ui.security_checkup.MitaLinEntry;

import app.analytics2.ScreenTracker;
import app.analytics2.ScreenTrackerImpl;

import app.labels.AnalyticsLabel;

import security.checkup.MitaLinRepository;

import java.util.Map;

/**
 * View model for one security checkup entry. Tracking calls are forwarded to a tracker owned by
 * this instance.
 */
public final class MitaLinDetailViewModel extends j1_2 implements ScreenTracker {

    public final ScreenTrackerImpl analyticsTracker;

    public final MitaLinRepository deviceHealthRepository;

    public final MitaLinEntry mitaLinEntry;

    public final String screenName;

    /**
     * The analytics screen name is taken from the entry once and does not change for this
     * instance.
     */
    public MitaLinDetailViewModel(MitaLinRepository deviceHealthRepository, MitaLinEntry mitaLinEntry) {
        ah.g_2.G(deviceHealthRepository, "deviceHealthRepository");
        ah.g_2.G(mitaLinEntry, "mitaLinEntry");
        this.deviceHealthRepository = deviceHealthRepository;
        this.mitaLinEntry = mitaLinEntry;
        this.analyticsTracker = new ScreenTrackerImpl();
        this.screenName = mitaLinEntry.getDetailScreenAnalyticName();
    }

    @Override // app.analytics2.ScreenTracker
    public void clearTracking() {
        this.analyticsTracker.clearTracking();
    }

    @Override // app.analytics2.ScreenTracker
    public void trackButtonClick(j1_2 viewModel, String buttonName, Map extraProperties) {
        ah.g_2.G(viewModel, "<this>");
        ah.g_2.G(buttonName, "buttonName");
        ah.g_2.G(extraProperties, "extraProperties");
        this.analyticsTracker.trackButtonClick(viewModel, buttonName, extraProperties);
    }

    @Override // app.analytics2.ScreenTracker
    public void trackScreen(AnalyticsLabel screenName) {
        ah.g_2.G(screenName, "screenName");
        this.analyticsTracker.trackScreen(screenName);
    }
}
