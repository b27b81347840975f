/*
 * A value type for a processing screen state that holds only a title; two instances are equal when
 * their titles are equal.
 */
package unnamed;

public final class Processing extends js6 {
    public final a59 title;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Processing) {
                Processing other = (Processing)obj;
                if (this.title.equals(other.title)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash uses only the integer field a of the title.
        return Integer.hashCode(this.title.a);
    }

    @Override
    public final String toString() {
        return "Processing(title=" + this.title + ")";
    }

    public Processing(a59 title) {
        this.title = title;
    }
}
