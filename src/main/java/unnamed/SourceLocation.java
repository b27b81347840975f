/*
 * Mutable holder for an integer location, in which Integer.MIN_VALUE means that no location is
 * known.
 */
package unnamed;

public final class SourceLocation {
    public int location;

    public SourceLocation(int i) {
        this.location = i;
    }

    public final boolean hasLocation() {
        // Any other value, including 0 or negatives, counts as a location.
        return this.location != Integer.MIN_VALUE;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append("{ location = ");
        return StringBuilderUtils.appendAndBuild(this.location, " }", sb);
    }
}
