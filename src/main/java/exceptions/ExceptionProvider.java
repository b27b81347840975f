package exceptions;

import app.analytics.AnalyticsLogger;

/**
 * Holds the app-wide exception manager that reports dev-analytics issues. The application sets it
 * once at start; tests set a mock.
 */
public final class ExceptionProvider {
    public static AnalyticsLogger manager;

    public static void setExceptionManager(AnalyticsLogger exceptionManager) {
        manager = exceptionManager;
    }
}
