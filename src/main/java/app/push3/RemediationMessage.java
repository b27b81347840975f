/*
 * Holds a title and message pair with value equality. Two instances are equal when both strings
 * match, and the hash is built from the same two fields.
 */
package app.push3;

import kotlin.jvm.internal.Intrinsics;

public final class RemediationMessage {
    public final String message;
    public final String title;

    public RemediationMessage(String title, String message) {
        this.title = title;
        this.message = message;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemediationMessage)) {
            return false;
        }
        RemediationMessage remediationMessage = (RemediationMessage) obj;
        return Intrinsics.areEqual(this.title, remediationMessage.title) && Intrinsics.areEqual(this.message, remediationMessage.message);
    }

    public final int hashCode() {
        // The hash is computed as title.hashCode() * 31 + message.hashCode(). Unlike equals, which
        // compares through areEqual, this throws NullPointerException if either field is null.
        return this.message.hashCode() + (this.title.hashCode() * 31);
    }

    /**
     * Produces text of the form RemediationMessage(title=T, message=M).
     */
    public final String toString() {
        StringBuilder sbM = new StringBuilder("RemediationMessage(title=").append(this.title).append(", message=");
        return sbM.append(this.message).append(")").toString();
    }
}
