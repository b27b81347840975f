/*
 * Unchecked exception that carries only a retryable flag, set when it is constructed.
 */
package unnamed;

public final class BooleanFlagException extends RuntimeException {
    public final boolean retryable;

    public BooleanFlagException(boolean retryable) {
        this.retryable = retryable;
    }
}
