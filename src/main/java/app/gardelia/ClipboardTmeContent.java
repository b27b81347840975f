/*
 * Immutable value pairing a clipboard URI with a flag; equality and hashing use both fields, so
 * two instances with the same URI and flag are interchangeable as map or set keys.
 */
package app.gardelia;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;


public final class ClipboardTmeContent {
    public final Uri tmeUri;
    public final boolean isTma;

    /**
     * The constructor takes the flag first and then the URI, the reverse of the field order.
     */
    public ClipboardTmeContent(boolean isTma, Uri tmeUri) {
        this.tmeUri = tmeUri;
        this.isTma = isTma;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClipboardTmeContent)) return false;
        ClipboardTmeContent clipboardTmeContent = (ClipboardTmeContent) obj;
        return Intrinsics.areEqual(this.tmeUri, clipboardTmeContent.tmeUri) && this.isTma == clipboardTmeContent.isTma;
    }

    @Override
    public final int hashCode() {
        // Example: a URI hashing to 7 with isTma true gives 7*31 + 1 = 218; with isTma false it
        // gives 217.
        int hashCode = this.tmeUri.hashCode() * 31;
        boolean isTma = this.isTma;
        int tmaHash = isTma ? 1 : 0;
        if (tmaHash != 0) {
            tmaHash = 1;
        }
        return hashCode + tmaHash;
    }

    @Override
    public final String toString() {
        return "TmeContentOnClipboard(tmeUri=" + this.tmeUri + ", isTma=" + this.isTma + ")";
    }
}
