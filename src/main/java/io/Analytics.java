/*
 * Sends every facade call through write, which takes its priority from the method called and uses
 * that method's own name as the event. The argument array is then sent to Timber. The named
 * subclasses in this package only hide their constructors, so calls made through them reach these
 * same static methods. The class keeps no state of its own, and what appears in the log depends on
 * the Timber trees planted elsewhere.
 */
package io;

import android.util.Log;

import java.util.Arrays;

import timber.log.Timber;

/**
 * The app's debug log facade. Each call site names what happened by the method it calls; the
 * arguments (ids, labels, a Throwable) are written after it to the Timber log. The other loggers
 * of this package are the same facade under their callers' names.
 */
public class Analytics {
    /** The Timber forest the calls go to; callers touch it to make sure logging is set up. */
    public static final Timber.Forest DEFAULT = Timber.Forest;
    /**
     * Refers to the same forest object as DEFAULT; the two names can be used interchangeably.
     */
    public static final Timber.Forest logger = DEFAULT;

    /**
     * Protected so the named facades can extend this class. Each of them makes its own constructor
     * private, leaving only the static calls.
     */
    protected Analytics() {}

    /** Writes the event name and its arguments at the given priority, with any Throwable among them. */
    protected static void write(int priority, String event, Object... args) {
        // Keeps the last Throwable among the arguments. For (id, ex1, ex2), ex2 is passed to
        // Timber as the throwable, while ex1 appears only in the text. With no Throwable, t stays
        // null and Timber logs the message alone.
        Throwable t = null;
        for (Object arg : args) {
            // A null element fails instanceof, is skipped here, and is printed as "null" in the
            // text.
            if (arg instanceof Throwable) t = (Throwable) arg;
        }
        // The event and the array are passed as format arguments, not spliced into the format, so
        // a percent sign in either cannot break formatting. For example, info("abc", 42) logs
        // "info [abc, 42]" at INFO.
        Timber.log(priority, t, "%s %s", event, Arrays.toString(args));
    }

    /**
     * The verbose group; for these methods the priority follows the name.
     */
    public static void v(Object... args) { write(Log.VERBOSE, "v", args); }
    public static void verbose(Object... args) { write(Log.VERBOSE, "verbose", args); }
    public static void trace(Object... args) { write(Log.VERBOSE, "trace", args); }
    /**
     * The debug group.
     */
    public static void d(Object... args) { write(Log.DEBUG, "d", args); }
    public static void debug(Object... args) { write(Log.DEBUG, "debug", args); }
    public static void log(Object... args) { write(Log.DEBUG, "log", args); }
    /**
     * Most methods from here on log at INFO, whatever their prefix.
     */
    public static void info(Object... args) { write(Log.INFO, "info", args); }
    public static void logInfo(Object... args) { write(Log.INFO, "logInfo", args); }
    public static void logMessage(Object... args) { write(Log.INFO, "logMessage", args); }
    public static void logSuccess(Object... args) { write(Log.INFO, "logSuccess", args); }
    public static void logSkipped(Object... args) { write(Log.INFO, "logSkipped", args); }
    public static void logVerified(Object... args) { write(Log.INFO, "logVerified", args); }
    public static void logStart(Object... args) { write(Log.INFO, "logStart", args); }
    public static void logBackupData(Object... args) { write(Log.INFO, "logBackupData", args); }
    public static void logTransactionReceived(Object... args) { write(Log.INFO, "logTransactionReceived", args); }
    public static void onSuccess(Object... args) { write(Log.INFO, "onSuccess", args); }
    public static void onReconnectSucceeded(Object... args) { write(Log.INFO, "onReconnectSucceeded", args); }
    public static void onPasscodeChanged(Object... args) { write(Log.INFO, "onPasscodeChanged", args); }
    public static void trackEvent(Object... args) { write(Log.INFO, "trackEvent", args); }
    public static void trackNavigation(Object... args) { write(Log.INFO, "trackNavigation", args); }
    public static void trackSkipped(Object... args) { write(Log.INFO, "trackSkipped", args); }
    public static void trackSecurityAlert(Object... args) { write(Log.INFO, "trackSecurityAlert", args); }
    public static void trackActivityResult(Object... args) { write(Log.INFO, "trackActivityResult", args); }
    public static void trackAccountRemoved(Object... args) { write(Log.INFO, "trackAccountRemoved", args); }
    public static void report(Object... args) { write(Log.INFO, "report", args); }
    /**
     * Logs at DEBUG even though it sits among the INFO methods.
     */
    public static void logSent(Object... args) { write(Log.DEBUG, "logSent", args); }
    public static void reportValue(Object... args) { write(Log.INFO, "reportValue", args); }
    /**
     * The priority is set per method, not by name pattern: validate and discard log at VERBOSE,
     * while ensureInitialized and flush log at DEBUG.
     */
    public static void validate(Object... args) { write(Log.VERBOSE, "validate", args); }
    public static void ensureInitialized(Object... args) { write(Log.DEBUG, "ensureInitialized", args); }
    public static void prepareIssueReport(Object... args) { write(Log.INFO, "prepareIssueReport", args); }
    public static void flush(Object... args) { write(Log.DEBUG, "flush", args); }
    public static void event(Object... args) { write(Log.INFO, "event", args); }
    public static void record(Object... args) { write(Log.INFO, "record", args); }
    public static void discard(Object... args) { write(Log.VERBOSE, "discard", args); }
    /**
     * The warning group; logNoAccount and logMissingCredentials also log at WARN.
     */
    public static void w(Object... args) { write(Log.WARN, "w", args); }
    public static void warn(Object... args) { write(Log.WARN, "warn", args); }
    public static void logWarning(Object... args) { write(Log.WARN, "logWarning", args); }
    public static void logNoAccount(Object... args) { write(Log.WARN, "logNoAccount", args); }
    public static void logMissingCredentials(Object... args) { write(Log.WARN, "logMissingCredentials", args); }
    public static void e(Object... args) { write(Log.ERROR, "e", args); }
    public static void error(Object... args) { write(Log.ERROR, "error", args); }
    public static void exception(Object... args) { write(Log.ERROR, "exception", args); }
    public static void failure(Object... args) { write(Log.ERROR, "failure", args); }
    /**
     * A call with no arguments still writes the event, for example "logError []" at ERROR.
     */
    public static void logError(Object... args) { write(Log.ERROR, "logError", args); }
    public static void logFailure(Object... args) { write(Log.ERROR, "logFailure", args); }
    public static void logFetchFailed(Object... args) { write(Log.ERROR, "logFetchFailed", args); }
    public static void logPushFailure(Object... args) { write(Log.ERROR, "logPushFailure", args); }
    public static void logEncryptionFailure(Object... args) { write(Log.ERROR, "logEncryptionFailure", args); }
    public static void logAccountError(Object... args) { write(Log.ERROR, "logAccountError", args); }
    public static void accountError(Object... args) { write(Log.ERROR, "accountError", args); }
    public static void onReconnectFailed(Object... args) { write(Log.ERROR, "onReconnectFailed", args); }
    public static void onCaughtException(Object... args) { write(Log.ERROR, "onCaughtException", args); }
    public static void recordFailure(Object... args) { write(Log.ERROR, "recordFailure", args); }
    public static void reportError(Object... args) { write(Log.ERROR, "reportError", args); }
    public static void trackError(Object... args) { write(Log.ERROR, "trackError", args); }
    /**
     * Logs at WARN, unlike the other track methods in this error block, which log at ERROR.
     */
    public static void trackUnknownAlert(Object... args) { write(Log.WARN, "trackUnknownAlert", args); }
}
