package io;

/**
 * The debug log facade of {@link Analytics} under the name its callers use.
 */
public final class DebugLog extends Analytics {
    private DebugLog() {}
}
