package app.analytics;

/**
 * A logger that also receives each dev-analytics issue as a readable line (the debug file log).
 */
public interface DebugAnalyticsLogger {}
