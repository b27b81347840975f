/*
 * Holds five flag values copied from a FlagSnapshotBuilder: one Long, one FlagValue and three
 * Booleans. Each cast throws ClassCastException if the builder field holds another type.
 */
package unnamed;

public final class FlagSnapshot {
    public final Long longValue;
    public final FlagValue stringValue;
    public final Boolean boolValue1;
    public final Boolean boolValue2;
    public final Boolean boolValue3;

    public FlagSnapshot(FlagSnapshotBuilder builder) {
        this.longValue = (Long) builder.longValue;
        this.stringValue = (FlagValue) builder.stringValue;
        this.boolValue1 = (Boolean) builder.boolValue1;
        this.boolValue2 = (Boolean) builder.boolValue2;
        this.boolValue3 = (Boolean) builder.boolValue3;
    }
}
