/*
 * Holds the detail screen's state: the repository and entry it is built with, the entry's
 * analytics screen name, and a screen tracker. Every ScreenTracker call is forwarded unchanged to
 * that tracker after non-null checks, so the view model can be used wherever a ScreenTracker is
 * expected.
 */
package mitalin;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModel;


import com.welsarix.duomobile.ui.security_checkup.MitaLinEntry;

import app.analytics2.ScreenTracker;
import app.analytics2.ScreenTrackerImpl;

import app.labels.AnalyticsLabel;

import security.checkup.MitaLinRepository;

import java.util.Map;

public final class MitaLinDetailViewModel extends ViewModel implements ScreenTracker {

    public final ScreenTrackerImpl analyticsTracker;

    public final MitaLinRepository deviceHealthRepository;

    public final MitaLinEntry mitaLinEntry;

    public final String screenName;

    public MitaLinDetailViewModel(MitaLinRepository deviceHealthRepository, MitaLinEntry mitaLinEntry) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deviceHealthRepository, "deviceHealthRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mitaLinEntry, "mitaLinEntry");
        this.deviceHealthRepository = deviceHealthRepository;
        this.mitaLinEntry = mitaLinEntry;
        // A new tracker is created for each view model instance.
        this.analyticsTracker = new ScreenTrackerImpl();
        // The screen name is read once from the entry at construction and stays fixed for the view
        // model's lifetime.
        this.screenName = mitaLinEntry.getDetailScreenAnalyticName();
    }

    @Override // app.analytics2.ScreenTracker
    public void onBackPressed() {
        this.analyticsTracker.onBackPressed();
    }

    @Override // app.analytics2.ScreenTracker
    public void trackButtonClick(ViewModel viewModel, String buttonName, Map extraProperties) {
        // viewModel is passed through as is, so callers may report clicks for a view model other
        // than this one.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(extraProperties, "extraProperties");
        this.analyticsTracker.trackButtonClick(viewModel, buttonName, extraProperties);
    }

    @Override // app.analytics2.ScreenTracker
    public void setScreen(AnalyticsLabel screenName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(screenName, "screenName");
        this.analyticsTracker.setScreen(screenName);
    }
}
