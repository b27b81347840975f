/*
 * Immutable value pairing an event with whether it was recorded while in the foreground; equals,
 * hashCode and toString all use both fields.
 */
package app.events2;

import kotlin.jvm.internal.Intrinsics;

import app.text.Event;

public final class EventQueueMessage {
    public final Event event;
    public final boolean inForeground;

    public EventQueueMessage(Event event, boolean inForeground) {
        this.event = event;
        this.inForeground = inForeground;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EventQueueMessage)) {
            return false;
        }
        EventQueueMessage that = (EventQueueMessage)other;
        // Intrinsics.areEqual also accepts null events, matching two nulls as equal.
        if (!Intrinsics.areEqual(this.event, that.event)) {
            return false;
        }
        return this.inForeground == that.inForeground;
    }

    @Override
    public final int hashCode() {
        int hash = event.hashCode();
        int foreground = this.inForeground ? 1 : 0;
        // Example: an event hashing to 10 gives 10 * 31 + 1 = 311 in the foreground and 310 in the
        // background, so the flag changes the hash.
        return hash * 31 + foreground;
    }

    @Override
    public final String toString() {
        return "EventQueueMessage(event=" + this.event + ", inForeground=" + this.inForeground + ")";
    }
}
