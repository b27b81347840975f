package app.push2;

/**
 * Success outcome wrapping arbitrary data. Null data is allowed.
 */
public final class SuccessResult extends RegistrationResult {
    public final Object data;

    public SuccessResult(Object obj) {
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
        if (ah.g_2.o(this.data, successResult.data)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        Object obj = this.data;
        // Null data hashes to 0, so a null payload can still go in hashed collections.
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }

    public final String toString() {
        return "Success(data=" + this.data + ")";
    }
}
