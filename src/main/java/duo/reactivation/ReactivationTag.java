package duo.reactivation;

import ah.g_2;

import analytics.events.EventLabels;

/**
 * Wraps an optional token. Two tags with null tokens are equal.
 */
public final class ReactivationTag {
    public final String token;

    public ReactivationTag(String str) {
        this.token = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReactivationTag)) {
            return false;
        }
        return g_2.o(this.token, ((ReactivationTag) obj).token);
    }

    @Override
    public final int hashCode() {
        String str = this.token;
        // A null token hashes to 0, matching equality on null.
        if (str == null) {
            return 0;
        }
        return str.hashCode();
    }

    @Override
    public final String toString() {
        return EventLabels.appendAll(new StringBuilder("ReactivationTag(token="), this.token, ")");
    }

}
