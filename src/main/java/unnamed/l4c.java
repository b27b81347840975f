/*
 * Value object for a library name: equality and hash depend only on libraryName, and toString
 * reports fixed values for the other two options.
 */
package unnamed;

public final class l4c {
    public final String libraryName;

    public l4c(String libraryName) {
        this.libraryName = libraryName;
    }

    @Override
    public final boolean equals(Object other) {
        if(other == this) {
            return true;
        }
        return other instanceof l4c ? this.libraryName.equals(((l4c)other).libraryName) : false;
    }

    @Override
    public final int hashCode() {
        // A null libraryName makes equals and hashCode throw NullPointerException.
        return ((this.libraryName.hashCode() ^ 0xF4243) * 0xF4243 ^ 0x4CF) * 0xF4243 ^ 1;
    }

    @Override
    public final String toString() {
        return dv0.q(new StringBuilder("MLKitLoggingOptions{libraryName="), this.libraryName,
                ", enableFirelog=true, firelogEventType=1}");
    }
}
