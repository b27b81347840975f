/*
 * Immutable pairing of an int message type with an optional event, compared, hashed and printed
 * using both parts.
 */
package analytics.core;

import kotlin.jvm.internal.Intrinsics;


import app.shape.model.Preconditions;

import hashing.HashUtils;

import names.TypeNames;

public final class WriteQueueMessage {
    public final r6.a_2 event;
    public final int type;

    public WriteQueueMessage(int i, r6.a_2 event) {
        // The type is validated before it is stored, but event may be null.
        Preconditions.checkType(i, "type");
        this.type = i;
        this.event = event;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WriteQueueMessage)) {
            return false;
        }
        WriteQueueMessage writeQueueMessage = (WriteQueueMessage) obj;
        if (this.type != writeQueueMessage.type) {
            return false;
        }
        return Intrinsics.areEqual(this.event, writeQueueMessage.event);
    }

    @Override
    public final int hashCode() {
        // Uses the standard 31-multiplier combine. A null event adds 0, so the hash is then just
        // hashOf(type) * 31.
        int iHashCode = HashUtils.hashOf(this.type) * 31;
        r6.a_2 event = this.event;
        return iHashCode + (event == null ? 0 : event.hashCode());
    }

    @Override
    public final String toString() {
        // The type is printed by name through TypeNames rather than as its raw int.
        String strTypeName = TypeNames.typeName(this.type);
        r6.a_2 event = this.event;
        return "WriteQueueMessage(type=" + strTypeName + ", event=" + event + ")";
    }
}
