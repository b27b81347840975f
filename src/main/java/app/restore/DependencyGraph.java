package app.restore;

import app.device.di.DuoKitComponentApi;

/**
 * Marker for the restore graph. It adds nothing to DuoKitComponentApi.
 */
public interface DependencyGraph extends DuoKitComponentApi {}
