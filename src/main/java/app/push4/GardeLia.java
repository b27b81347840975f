/*
 * Value holder pairing an urgId string with a web-view flag, with value-based equality, hashing
 * and text form. GardeLiaCache keeps one of these and clears it once the repository no longer
 * contains its urgId.
 */
package app.push4;

import kotlin.jvm.internal.Intrinsics;

public final class GardeLia {
    public final String urgId;
    public final boolean isAuthFromWebView;

    public GardeLia(String urgId, boolean isAuthFromWebView) {
        this.urgId = urgId;
        this.isAuthFromWebView = isAuthFromWebView;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof GardeLia) {
                GardeLia that = (GardeLia) other;
                // Two instances are equal only when the urgId strings match, compared null-safely,
                // and the flags agree.
                if (Intrinsics.areEqual(this.urgId, that.urgId) && this.isAuthFromWebView == that.isAuthFromWebView) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int hash = this.urgId.hashCode() * 31;
        int webViewFlag = this.isAuthFromWebView ? 1 : 0;
        // Adds 1 when the flag is set and 0 otherwise, so the hash is urgId.hashCode()*31 + flag.
        // For example, urgId "a" (hash 97) with the flag set gives 97*31+1 = 3008.
        return hash + (webViewFlag != 0 ? 1 : webViewFlag);
    }

    @Override
    public final String toString() {
        String urgId = this.urgId;
        boolean isAuthFromWebView = this.isAuthFromWebView;
        StringBuilder builder = new StringBuilder("GardeLia(urgId=");
        builder.append(urgId);
        builder.append(", isAuthFromWebView=");
        builder.append(isAuthFromWebView);
        return builder.append(")").toString();
    }
}
