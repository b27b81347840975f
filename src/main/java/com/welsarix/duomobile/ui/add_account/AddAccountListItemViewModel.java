/*
 * Wraps one add-account list item in a view model and meets the ScreenTracker contract by
 * forwarding setScreen, onBackPressed and trackButtonClick unchanged to a ScreenTrackerImpl that
 * each instance creates for itself.
 */
package com.welsarix.duomobile.ui.add_account;

import androidx.lifecycle.ViewModel;

import com.welsarix.duomobile.ui.base.BaseViewModel;

import app.analytics2.ScreenTracker;
import app.analytics2.ScreenTrackerImpl;

import app.labels.AnalyticsLabel;

import java.util.Map;

public final class AddAccountListItemViewModel extends BaseViewModel implements ScreenTracker {

    /**
     * The item this view model presents, fixed at construction.
     */
    public final AddAccountListItem addAccountListItem;

    public final ScreenTrackerImpl analyticsTracker;

    public AddAccountListItemViewModel(AddAccountListItem addAccountListItem) {
        this.addAccountListItem = addAccountListItem;
        this.analyticsTracker = new ScreenTrackerImpl();
    }

    @Override
    public final void setScreen(AnalyticsLabel screenName) {
        this.analyticsTracker.setScreen(screenName);
    }

    @Override
    public final void onBackPressed() {
        this.analyticsTracker.onBackPressed();
    }

    @Override
    public final void trackButtonClick(ViewModel viewModel, String buttonName, Map extraProperties) {
        // The view model, button name and extra properties pass through untouched.
        this.analyticsTracker.trackButtonClick(viewModel, buttonName, extraProperties);
    }
}
