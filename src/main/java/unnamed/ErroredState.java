/*
 * Represents a load state that carries an internal error. Equality and hash depend only on that
 * error, and toString renders it as Errored(cause=...).
 */
package unnamed;

import com.jalrador.sdk2.inquiry.network.core.InternalErrorInfo;

public final class ErroredState extends LoadState {
    public final InternalErrorInfo error;

    public ErroredState(InternalErrorInfo error) {
        super();
        // A null error is rejected at construction, so hashCode can always dereference the field.
        if (error == null) {
            throw new NullPointerException();
        }
        this.error = error;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ErroredState)) return false;
        ErroredState other = (ErroredState) obj;
        // Two instances are equal when their errors are equal, whatever their identity.
        if (!EqualityChecks.areEqual(this.error, other.error)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        return "Errored(cause=" + this.error + ")";
    }
}
