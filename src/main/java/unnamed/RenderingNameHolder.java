/*
 * Holds a snapshot sink and the saved value it returns for the key "renderingName", looked up once
 * at construction. A null sink throws NullPointerException before that lookup.
 */
package unnamed;

public final class RenderingNameHolder extends EventData {
    public final SnapshotSink handle;
    public final SavedValue renderingName;

    public RenderingNameHolder(SnapshotSink handle) {
        handle.getClass();
        super();

        String name = "renderingName";

        this.handle = handle;
        this.renderingName = handle.entryFor(name);
    }


}
