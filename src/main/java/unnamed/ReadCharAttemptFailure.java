/*
 * Singleton outcome of a failed read-character attempt that reports ResultKind.FAILURE; all
 * instances compare equal, share one constant hash and print as "ReadCharAttemptFailure".
 */
package unnamed;

public final class ReadCharAttemptFailure extends AttemptOutcome implements HasResultKind, ReadCharOutcome {

    public static final ReadCharAttemptFailure INSTANCE = new ReadCharAttemptFailure();
    public static final ResultKind RESULT = ResultKind.FAILURE;

    @Override
    public final ResultKind getResult() {
        return RESULT;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Equality depends only on the class, matching the constant hashCode, so any other
        // instance still equals INSTANCE.
        if (!(o instanceof ReadCharAttemptFailure)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1786623;
    }

    @Override
    public final String toString() {
        return "ReadCharAttemptFailure";
    }
}
