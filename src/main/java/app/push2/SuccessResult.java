/*
 * Success case of RegistrationResult that holds the produced data, which may be null; equality,
 * hash and text depend on data alone.
 */
package app.push2;

public final class SuccessResult<T> extends RegistrationResult<T> {
    public final T data;

    public SuccessResult(T obj) {
        super();
        this.data = obj;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuccessResult)) {
            return false;
        }
        SuccessResult successResult = (SuccessResult) obj;
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.data, successResult.data)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        Object obj = this.data;
        // Null data hashes to 0, which matches equals treating two null-data results as equal.
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }

    public final String toString() {
        return "Success(data=" + this.data + ")";
    }
}
