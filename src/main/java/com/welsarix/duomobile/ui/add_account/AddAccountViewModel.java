package com.welsarix.duomobile.ui.add_account;

import android.app.Application;

import androidx.annotation.NonNull;

import java.util.Map;

import unnamed.EventChannel2;
import unnamed.EventData;
import unnamed.EventSink3;
import unnamed.ActionData;
import unnamed.BaseViewModel2;
import unnamed.DispatchingInvoker;
import unnamed.LazyValue;

import unnamed.StringsUtil;

import unnamed.ItemClickEvent;
import unnamed.NicknameEvent;

import unnamed.ItemSelectedAction;

/**
 * Logging calls go to its own event channel, and item clicks are turned into tracked events and a
 * selection command.
 */
public final class AddAccountViewModel extends BaseViewModel2 implements EventSink3 {
    public final Application application;
    public final LazyValue eventHandler;
    public final EventChannel2 events;

    public AddAccountViewModel(@NonNull Application app) {
        super();
        this.events = new EventChannel2();
        this.eventHandler = new LazyValue(new DispatchingInvoker(this, 6));
        // Fails fast with NullPointerException when no application is given.
        app.getClass();
        this.application = app;
    }

    @Override
    public final void flush() {
        this.events.flush();
    }

    @Override
    public final void log(EventData datum, String index, Map extra) {
        datum.getClass();
        index.getClass();
        this.events.log(datum, index, kotlin.collections.MapsKt.emptyMap());
    }

    @Override
    public final void recordDefault(ActionData source, Map extra) {
        source.getClass();
        this.events.recordDefault(source, kotlin.collections.MapsKt.emptyMap());
    }

    public final void onItemClicked(@NonNull AddAccountListItem item, @NonNull String nickname) {
        ItemClickEvent analyticsEvent;
        item.getClass();
        nickname.getClass();
        // Only a nickname with visible text is reported
        if (nickname.length() > 0 && !StringsUtil.isBlank(nickname)) {
            // The nickname event is tracked before the click event, so it comes first in the
            // channel.
            this.events.track(this, new NicknameEvent(nickname));
        }
        if (item instanceof AddAccountListItem.ThirdParty) {
            analyticsEvent = new ItemClickEvent("third_party", 0, ((AddAccountListItem.ThirdParty) item).getAnalyticsIdentifier(), nickname);
        } else if (item instanceof AddAccountListItem.Duo) {
            analyticsEvent = new ItemClickEvent("duo", 0, "duo", nickname);
        } else {
            // Any other item type is rejected with its class name, and nothing is tracked or
            // dispatched.
            throw new IllegalArgumentException("No click event for type " + kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(item.getClass()).getSimpleName());
        }
        this.events.track(this, analyticsEvent);
        // The command is sent only after the click event has been tracked.
        this.commands.dispatch(new ItemSelectedAction(item, 0));
    }
}
