package com.welsarix.duomobile.ui.restore;

import androidx.annotation.NonNull;

import java.util.Map;

import unnamed.ActionData;
import unnamed.BaseViewModel2;
import unnamed.ConnectivityChecker;
import unnamed.EventChannel2;
import unnamed.EventData;
import unnamed.EventSink3;
import unnamed.SessionStore;

/**
 * Keeps the checker and the store it was given, plus its own event channel.
 */
public final class RestoreAccountsLinkedViewModel extends BaseViewModel2 implements EventSink3 {
    /**
     * Starts false.
     */
    public boolean restoreStarted;
    public final EventChannel2 events;
    public final ConnectivityChecker repository;
    public final SessionStore useCase;

    public RestoreAccountsLinkedViewModel(@NonNull ConnectivityChecker repository2, @NonNull SessionStore useCase2) {
        super();
        this.events = new EventChannel2();
        // Both dependencies are required; null fails at once with NullPointerException.
        repository2.getClass();
        this.repository = repository2;
        useCase2.getClass();
        this.useCase = useCase2;
    }

    @Override
    public final void flush() {
        this.events.flush();
    }

    @Override
    public final void log(EventData datum, String index, Map extra) {
        datum.getClass();
        index.getClass();
        // The extra map is not forwarded; the channel always gets an empty map.
        this.events.log(datum, index, kotlin.collections.MapsKt.emptyMap());
    }

    @Override
    public final void recordDefault(ActionData source, Map extra) {
        source.getClass();
        this.events.recordDefault(source, kotlin.collections.MapsKt.emptyMap());
    }

    /**
     * Stays null until it is assigned.
     */
    public RestoreAccountsLinkedFragment.RestoreMode restoreMode;
}
