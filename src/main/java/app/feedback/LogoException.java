/*
 * Checked exception whose int-taking constructors choose behaviour from kind: kinds 3 to 6 require
 * a non-null message, kind 4 also fixes the cause, and kind 8 substitutes a fixed message about
 * inaccessible properties.
 */
package app.feedback;

import kotlin.jvm.internal.Intrinsics;


public final class LogoException extends Exception {
    public LogoException() {
    }

    public LogoException(String message, Throwable cause) {
        super(message, cause);
    }

    public LogoException(String message, int kind) {
        super(checkMessage(message, kind));
        // initCause may succeed only once, so setting it to null here makes any later initCause
        // call throw IllegalStateException.
        if (kind == 4) {
            // Kind 4 fixes the cause as absent
            initCause(null);
        }
    }

    public LogoException(Throwable cause) {
        super(cause);
    }

    public LogoException(IllegalAccessException exception, int kind) {
        super(kind != 8 ?
                (exception == null ? null : exception.toString()) :
                "Cannot obtain the delegate of a non-accessible property. " +
                        "Use \"isAccessible = true\" to make the property accessible",
                exception);
    }

    private static String checkMessage(String message, int kind) {
        if (kind >= 3 && kind <= 6) {
            Intrinsics.checkNotNullParameter(message, "message");
        }
        return message;
    }
}
