/*
 * Cancellation exception whose mode picks a preset stack trace array instead of capturing the
 * current stack.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public abstract class ModeCancellationException extends CancellationException {
    public final int mode;

    public ModeCancellationException(String message, int mode) {
        super(message);
        this.mode = mode;
    }

    @Override
    public final Throwable fillInStackTrace() {
        // Modes 0 and 1 each have their own array, and any other mode uses the default one.
        // Because super is never called, the stack is never walked.
        switch (this.mode) {
            case 0:
                this.setStackTrace(CancellationTraces.EMPTY_STACK_TRACE);
                return this;

            case 1:
                this.setStackTrace(StreamReader.EMPTY_STACK_TRACE);
                return this;
        }

        this.setStackTrace(DefaultTraces.EMPTY_STACK_TRACE);
        return this;
    }
}
