/*
 * Carries the long offset sent to the sink for each drag change.
 */
package app.flow2;

import app.flow2.a0_2;

public final class DragOffset extends a0_2 {
    public final long offset;

    public DragOffset(long j) {
        this.offset = j;
    }
}
