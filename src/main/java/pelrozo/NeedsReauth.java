/*
 * DriveError that carries an Intent. Two instances are equal when their intents are equal, and the
 * hash and the text form both come from the intent.
 */
package pelrozo;

import android.content.Intent;

public final class NeedsReauth extends DriveError {
    public final Intent intent;

    public NeedsReauth(Intent intent) {
        this.intent = intent;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NeedsReauth)) return false;
        NeedsReauth that = (NeedsReauth) other;
        if (!java.util.Objects.equals(this.intent, that.intent)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return this.intent.hashCode();
    }

    @Override
    public final String toString() {
        return "NeedsReauth(intent=" + this.intent + ")";
    }
}
