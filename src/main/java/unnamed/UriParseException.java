/*
 * Checked exception built from either a message or a wrapped cause.
 */
package unnamed;

public final class UriParseException extends Exception {
    public UriParseException(String str) {
        super(str);
    }

    public UriParseException(Throwable th) {
        super(th);
    }
}
