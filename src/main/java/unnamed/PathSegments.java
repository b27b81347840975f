/*
 * Wraps a list of path segments and renders it as the segments joined by slashes; EMPTY wraps the
 * shared empty list.
 */
package unnamed;

import java.util.List;

public final class PathSegments {
    public static final PathSegments EMPTY = new PathSegments(EmptyListHolder.INSTANCE);

    public final List segments;

    public PathSegments(List elements) {
        this.segments = elements;
    }

    @Override
    public final String toString() {
        return CollectionUtilsKt.joinToString(this.segments, "/", null, null, 0, null, SegmentFormatters.PLAIN, 30);
    }
}
