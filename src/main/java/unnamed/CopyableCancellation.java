/*
 * A CancellationException that carries a BlockLambda excluded from serialization. Its a() returns
 * a fresh copy with the same message and debug info, and with this instance as the cause.
 */
package unnamed;

import java.util.concurrent.CancellationException;

@SuppressWarnings("serial")
public final class CopyableCancellation extends CancellationException implements ro1 {
    public final transient BlockLambda debugInfo;

    public CopyableCancellation(String message, BlockLambda debugInfo) {
        super(message);
        this.debugInfo = debugInfo;
    }

    @Override
    public final Throwable a() {
        String message = this.getMessage();
        // A null message becomes the empty string in the copy.
        if (message == null) message = "";
        CopyableCancellation copy = new CopyableCancellation(message, debugInfo);
        copy.initCause(this);
        return copy;
    }
}
