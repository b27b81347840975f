package com.welsarix.duomobile.ui.add_account;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.Map;

import analytics.events.SearchEvent;
import app.analytics2.ScreenTracker;
import app.analytics2.ScreenTrackerImpl;
import app.labels.AnalyticsLabel;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;

/**
 * View model of the add-account type picker. Logging calls go to its own screen tracker, and item
 * clicks are turned into tracked events and a selection command.
 */
public final class AddAccountViewModel extends ViewModel implements ScreenTracker {
    public final Application application;
    /** The account types the picker lists: the vendors and Duo, by name. */
    public final Lazy accountTypes;
    public final ScreenTrackerImpl events;
    /** The item picked last; the screen goes on to its activation and clears it. */
    public final MutableLiveData commands;

    public AddAccountViewModel(@NonNull Application app) {
        super();
        this.events = new ScreenTrackerImpl();
        this.accountTypes = LazyKt.lazy(new AddAccountItemsLoader(this));
        this.commands = new MutableLiveData();
        // Fails fast with NullPointerException when no application is given.
        app.getClass();
        this.application = app;
    }

    @Override
    public final void setScreen(AnalyticsLabel screenName) {
        this.events.setScreen(screenName);
    }

    @Override
    public final void onBackPressed() {
        this.events.onBackPressed();
    }

    @Override
    public final void trackButtonClick(ViewModel receiver, String buttonName, Map extraProperties) {
        this.events.trackButtonClick(receiver, buttonName, extraProperties);
    }

    public final void onItemClicked(@NonNull AddAccountListItem item, @NonNull String nickname) {
        SearchEvent analyticsEvent;
        item.getClass();
        nickname.getClass();
        // Only a nickname with visible text is reported
        if (nickname.length() > 0 && !StringsKt.isBlank(nickname)) {
            // The nickname event is tracked before the click event, so it comes first in the
            // channel.
            this.events.trackButtonClick(this, "search", kotlin.collections.MapsKt.mapOf(new kotlin.Pair("search_term", nickname)));
        }
        if (item instanceof AddAccountListItem.ThirdParty) {
            analyticsEvent = new SearchEvent("third_party", ((AddAccountListItem.ThirdParty) item).getAnalyticsIdentifier(), nickname);
        } else if (item instanceof AddAccountListItem.Duo) {
            analyticsEvent = new SearchEvent("duo", "duo", nickname);
        } else {
            // Any other item type is rejected with its class name, and nothing is tracked or
            // dispatched.
            throw new IllegalArgumentException("No click event for type " + kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(item.getClass()).getSimpleName());
        }
        this.events.trackEvent(this, analyticsEvent);
        // The command is sent only after the click event has been tracked.
        this.commands.setValue(item);
    }
}
