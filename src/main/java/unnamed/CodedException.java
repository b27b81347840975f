/*
 * An exception that carries an integer kind and a detail string. Kind 1 leaves the inherited
 * Throwable message null, and getMessage returns detail whatever the kind.
 */
package unnamed;

public final class CodedException extends Exception {
    public final int kind;
    public final String detail;

    private static String superMessage(String detail, int kind) {
        String superMessage;
        switch (kind) {
            case 1:
                superMessage = null;
                break;
            default:
                superMessage = detail;
                break;
        }
        return superMessage;
    }

    public CodedException(String detail, int kind) {
        super(superMessage(detail, kind));
        this.kind = kind;
        this.detail = detail;
    }

    @Override
    public final String getMessage() {
        // Both branches return detail, so kind only changes the message stored through the
        // superclass constructor.
        switch (this.kind) {
            case 0:
                return this.detail;
            default:
                return this.detail;
        }
    }
}
