/*
 * Holder that pairs a LayoutNode with readOnly and compositionTime flags, all set once in the
 * constructor.
 */
package unnamed;

public final class StateHolder {
    public final boolean readOnly;
    public final boolean compositionTime;

    public StateHolder(LayoutNode state, boolean readOnly, boolean compositionTime) {
        this.state = state;
        this.readOnly = readOnly;
        this.compositionTime = compositionTime;
    }

    public final LayoutNode state;
}
