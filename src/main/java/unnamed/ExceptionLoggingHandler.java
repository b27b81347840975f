/*
 * Uncaught-exception handler that first passes the throwable to a CrashReporter. It then hands the
 * throwable to the handler it was built with or, when that is null, exits the process with status
 * 1.
 */
package unnamed;

public final class ExceptionLoggingHandler implements Thread.UncaughtExceptionHandler {
    public final CrashReporter crashReporter;
    public final Thread.UncaughtExceptionHandler defaultHandler;

    public ExceptionLoggingHandler(CrashReporter crashReporter, Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
        this.crashReporter = crashReporter;
        this.defaultHandler = uncaughtExceptionHandler;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        this.crashReporter.report(throwable);
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = this.defaultHandler;
        if (uncaughtExceptionHandler != null) {
            uncaughtExceptionHandler.uncaughtException(thread, throwable);
        } else {
            // The runtime-error call below runs only if System.exit returns instead of halting the
            // process.
            System.exit(1);
            RuntimeErrors.throwRuntimeMessage("System.exit returned normally, while it was supposed to halt JVM.");
        }
    }
}
