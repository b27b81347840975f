/*
 * Frame value for a composition stack trace that stores only a group offset; the source-info
 * argument is not kept, and the text form shows null in its place.
 */
package unnamed;

public final class ComposeStackTraceFrame {
    public final Integer groupOffset;

    public ComposeStackTraceFrame(SourceInfo sourceInfo, Integer groupOffset) {
        this.groupOffset = groupOffset;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Two frames compare equal when EqualityUtils.equal accepts their group offsets.
        return this == obj || (!(obj instanceof ComposeStackTraceFrame) ? false : EqualityUtils.equal(null, null) && EqualityUtils.equal(this.groupOffset, ((ComposeStackTraceFrame) obj).groupOffset));
    }

    @Override // java.lang.Object
    public final int hashCode() {
        throw null;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "ComposeStackTraceFrame(sourceInfo=" + null + ", groupOffset=" + this.groupOffset + ")";
    }
}
