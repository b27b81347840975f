/*
 * Wraps one add-account list item in a view model with its own EventChannel2, and passes each
 * EventSink3 call (flush, log, recordDefault) to that channel after checking required arguments
 * for null.
 */
package com.welsarix.duomobile.ui.add_account;

import java.util.Map;

import unnamed.EventChannel2;
import unnamed.EventData;
import unnamed.EventSink3;
import unnamed.ActionData;
import unnamed.BaseViewModel2;
import unnamed.PrivateKeyEncoder;

public final class AddAccountItemViewModel extends BaseViewModel2 implements EventSink3
{
    public final AddAccountListItem item;
    public final EventChannel2 events;

    public AddAccountItemViewModel(AddAccountListItem item)
    {
        super();
        this.item = item;
        this.events = new EventChannel2();
    }

    @Override
    public final void flush() {
        this.events.flush();
    }

    @Override
    public final void log(EventData datum, String index, Map extra) {
        // These getClass calls throw NullPointerException on a null datum or index before anything
        // reaches the channel.
        datum.getClass();
        index.getClass();
        this.events.log(datum, index, kotlin.collections.MapsKt.emptyMap());
    }

    @Override
    public final void recordDefault(ActionData source, Map extra) {
        source.getClass();
        this.events.recordDefault(source, kotlin.collections.MapsKt.emptyMap());
    }

    public static final PrivateKeyEncoder lock = new PrivateKeyEncoder();
}
