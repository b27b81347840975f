/*
 * Value wrapper around one nullable string token. Two tags are equal when their tokens are equal,
 * including when both are null.
 */
package duo.reactivation;

import kotlin.jvm.internal.Intrinsics;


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
        return Intrinsics.areEqual(this.token, ((ReactivationTag) obj).token);
    }

    @Override
    public final int hashCode() {
        String str = this.token;
        // A null token hashes to 0, which keeps hashCode consistent with equals for two null-token
        // tags.
        if (str == null) {
            return 0;
        }
        return str.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("ReactivationTag(token=").append(this.token).append(")").toString();
    }

}
