package app.sync;

import app.analytics.AnalyticsManager;
import app.analytics2.CrashReporterFactory;
import app.analytics2.CrashlyticsReporter;

/**
 * Keeps crash reporting in step with the user's analytics choice. sync() runs each time the app
 * comes to the foreground: the first call builds the reporter, later calls re-apply the choice.
 */
public final class SyncManager {
    public final AnalyticsManager analyticsManager;
    public final CrashReporterFactory crashReporterFactory;
    public CrashlyticsReporter crashReporter;

    public SyncManager(AnalyticsManager analyticsManager, CrashReporterFactory crashReporterFactory) {
        this.analyticsManager = analyticsManager;
        this.crashReporterFactory = crashReporterFactory;
    }

    public final void sync() {
        boolean allowed = this.analyticsManager.isAnalyticsAllowed();
        if (this.crashReporter == null) {
            this.crashReporter = this.crashReporterFactory.createReporter(allowed);
        } else {
            this.crashReporter.setCollectionEnabled(allowed);
        }
    }
}
