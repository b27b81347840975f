/*
 * Forwards the ScreenTracker calls to its own ScreenTrackerImpl after Kotlin null checks, and
 * keeps two mutable fields for the screen: a restoreStarted flag and the restore mode.
 */
package com.welsarix.duomobile.ui.restore;

import androidx.lifecycle.ViewModel;

import com.welsarix.duomobile.ui.base.BaseViewModel;

import java.util.Map;

import app.analytics2.ScreenTracker;
import app.analytics2.ScreenTrackerImpl;
import app.labels.AnalyticsLabel;
import kotlin.jvm.internal.Intrinsics;

/**
 * View model of the accounts-linked screen: the restore mode it was opened for, plus its own
 * tracker.
 */
public final class RestoreAccountsLinkedViewModel extends BaseViewModel implements ScreenTracker {
    /**
     * Starts false; nothing in this class sets it.
     */
    public boolean restoreStarted;
    public final ScreenTrackerImpl events = new ScreenTrackerImpl();

    @Override
    public final void setScreen(AnalyticsLabel screenName) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        this.events.setScreen(screenName);
    }

    @Override
    public final void onBackPressed() {
        this.events.onBackPressed();
    }

    @Override
    public final void trackButtonClick(ViewModel viewModel, String buttonName, Map<String, String> extraProperties) {
        // checkNotNullParameter throws on null; extraProperties is not checked and reaches the
        // tracker as given.
        Intrinsics.checkNotNullParameter(viewModel, "<this>");
        Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        this.events.trackButtonClick(viewModel, buttonName, extraProperties);
    }

    /**
     * Null until assigned from outside.
     */
    public RestoreAccountsLinkedFragment.RestoreMode restoreMode;
}
