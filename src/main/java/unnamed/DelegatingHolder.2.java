/*
 * EventData subclass holding a required SnapshotSink; a null sink throws NullPointerException at
 * construction.
 */
package unnamed;

public final class DelegatingHolder extends EventData {
    public final SnapshotSink delegate;

    public DelegatingHolder(SnapshotSink sink) {
        super();
        sink.getClass();
        this.delegate = sink;
    }
}
