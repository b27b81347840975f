/*
 * Carries the long offset of a fling, kept as ResolveContinuation.target.
 */
package app.flow2;

import app.flow2.a0_2;

public final class FlingOffset extends a0_2 {
    public final long offset;

    public FlingOffset(long j) {
        this.offset = j;
    }
}
