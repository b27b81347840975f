/*
 * Immutable pair of a required tag and a value that may be null.
 */
package app.tags;

import kotlin.jvm.internal.Intrinsics;


public final class TagValue {
    public final String tag;
    public final String value;

    public TagValue(String tag, String value) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        this.tag = tag;
        this.value = value;
    }
}
