/*
 * Bottom-sheet state holding an error message, with value equality on that message. errorMessage
 * is assumed non-null because equals and hashCode call methods on it.
 */
package unnamed;

public final class ErrorState extends BottomSheetHelper {
    public final String errorMessage;

    public ErrorState(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorState)) {
            return false;
        }
        return this.errorMessage.equals(((ErrorState) obj).errorMessage);
    }

    @Override
    public final int hashCode() {
        return this.errorMessage.hashCode();
    }

    @Override
    public final String toString() {
        // Prints as Error(errorMessage=...), using the label Error rather than the class name.
        return StringTails.join("Error(errorMessage=", this.errorMessage, ")");
    }
}
