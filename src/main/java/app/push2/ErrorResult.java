/*
 * Failure case of RegistrationResult that holds the throwable a registration step produced;
 * equality, hash and text use that one field.
 */
package app.push2;

public final class ErrorResult<T> extends RegistrationResult<T> {

    public final Throwable throwable;

    public ErrorResult(Throwable throwable) {
        super();
        this.throwable = throwable;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorResult)) {
            return false;
        }
        ErrorResult errorResult = (ErrorResult) obj;
        // areEqual calls the throwable's equals and accepts null on either side.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.throwable, errorResult.throwable)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Unlike equals, this needs a non-null throwable, or it throws NullPointerException.
        return this.throwable.hashCode();
    }

    public final String toString() {
        return "Error(throwable=" + this.throwable + ")";
    }
}
