/*
 * Wraps an int kind; FlowUtils builds the kind 1 and kind 2 instances.
 */
package app.flow2;

import app.flow2.g0_2;

public final class LayoutMode implements g0_2 {
    public final int kind;

    public LayoutMode(int i) {
        this.kind = i;
    }
}
