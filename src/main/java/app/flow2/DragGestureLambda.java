/*
 * Handles one pointer change of a drag. The change is first fed to e_2.a with the gesture state,
 * then dropped when f_2.D holds for it; otherwise change.a() is called and the offset from f_2.c1
 * goes to the sink as a DragOffset.
 */
package app.flow2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;



import i1.p_2;

import ik.b0_2;

import j1.d_2;

import j1.e_2;

import app.tags.f_2;

import pj.n_2;

import tm.g_2;

import tm.x_2;

import y0.c_2;

public final class DragGestureLambda extends Lambda implements Function1 {
    public final boolean inverted;
    public final d_2 gestureState;
    public final x_2 sink;

    public DragGestureLambda(d_2 gestureState, g_2 channel, boolean z) {
        super(1);
        this.gestureState = gestureState;
        this.sink = channel;
        this.inverted = z;
    }

    @Override
    public final Object invoke(Object event) {
        p_2 change = (p_2) event;
        e_2.a(this.gestureState, change);
        // Returns before reading the offset, so nothing reaches the sink for such a change.
        if (f_2.D(change)) {
            return n_2.a;
        }
        long c1 = f_2.c1(change, false);
        change.a();
        // When inverted, both components read by c_2.c and c_2.d are negated and repacked by
        // b0_2.f, so components 3 and -2 are sent as -3 and 2.
        DragOffset dragOffset = new DragOffset(this.inverted ? b0_2.f(c_2.c(c1) * -1.0f, c_2.d(c1) * -1.0f) : c1);
        this.sink.n(dragOffset);
        return n_2.a;
    }
}
