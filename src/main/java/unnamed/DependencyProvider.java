/*
 * Supplies one of three dependencies held by a Callback, chosen by mode: 0 gives primary, 1 gives
 * fallbackMode, and any other value gives snapshotSink.
 */
package unnamed;

import com.jalrador.sdk2.inquiry.FallbackMode;

public final class DependencyProvider implements Supplier {

    public final int mode;
    public final Callback source;

    public DependencyProvider(Callback callback, int mode) {
        this.mode = mode;
        this.source = callback;
    }

    @Override
    public final Object get() {
        switch (mode) {
            case 0:
                return (PrimaryDependency) source.primary;
            case 1:
                FallbackMode fallbackMode = (FallbackMode) source.fallbackMode;
                // Only fallbackMode and snapshotSink pass through checkNotNull before being
                // returned; primary gets no check.
                ProvidesChecks.checkNotNull(fallbackMode);
                return fallbackMode;
            default:
                SnapshotSink snapshotSink = (SnapshotSink) source.snapshotSink;
                ProvidesChecks.checkNotNull(snapshotSink);
                return snapshotSink;
        }
    }
}
