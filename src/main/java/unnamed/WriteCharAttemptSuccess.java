/*
 * A singleton event whose result is always CharResult.SUCCESS. Equality depends only on the type,
 * the hash is a fixed constant, and the text is the class name.
 */
package unnamed;

public final class WriteCharAttemptSuccess extends NamedEvent implements LoggableEvent, WriteCharAttempt {
    public static final WriteCharAttemptSuccess INSTANCE;
    public static final CharResult RESULT;

    static {
        INSTANCE = new WriteCharAttemptSuccess();
        RESULT = CharResult.SUCCESS;
    }

    @Override
    public final CharResult getResult() {
        return WriteCharAttemptSuccess.RESULT;
    }

    public final boolean equals(final Object o) {
        // Any object of this class equals any other, so the shared INSTANCE and any separately
        // created object compare equal.
        return this == o || (o instanceof WriteCharAttemptSuccess && true);
    }

    public final int hashCode() {
        return -143897963;
    }

    public final String toString() {
        return "WriteCharAttemptSuccess";
    }
}
