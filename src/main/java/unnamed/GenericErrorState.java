/*
 * Wraps a Throwable as an ErrorState with value semantics. Two instances are equal when
 * EntryMatcher.matches accepts their throwables, the hash is the throwable's own hash, and
 * toString shows it as GenericError.
 */
package unnamed;

public final class GenericErrorState implements ErrorState {
    public final Throwable throwable;

    public GenericErrorState(Throwable throwable) {
        this.throwable = throwable;
    }

    @Override
    public final Throwable getThrowable() {
        return this.throwable;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GenericErrorState other)) {
            return false;
        }
        if (!EntryMatcher.matches(this.throwable, other.throwable)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.throwable.hashCode();
    }

    @Override
    public final String toString() {
        return "GenericError(throwable=" + this.throwable + ")";
    }
}
