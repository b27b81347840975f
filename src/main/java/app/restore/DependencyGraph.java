package app.restore;

import app.device.di.AppComponentApi;

/**
 * Marker for the restore graph. It adds nothing to AppComponentApi.
 */
public interface DependencyGraph extends AppComponentApi {}
