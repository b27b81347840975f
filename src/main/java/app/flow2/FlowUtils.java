/*
 * Constants for the flow package, the two layout modes and a small slop value, plus a lookup that
 * tells whether a pointer with a given id is absent from an event or not pressed.
 */
package app.flow2;

import bk.j_2;

import i1.i_2;

import i1.p_2;

import java.util.List;

public abstract class FlowUtils {
    public static final LayoutMode FILL_MODE;
    public static final LayoutMode FIT_MODE;
    /**
     * Evaluates to about 0.006944, which is 0.125 divided by 18.
     */
    public static final float TOUCH_SLOP = ((float) 0.125 / 18);

    static {
        // Kind 1 is FILL_MODE and kind 2 is FIT_MODE; NavigationSession picks FIT_MODE when its
        // mode is 1.
        FILL_MODE = new LayoutMode(1);
        FIT_MODE = new LayoutMode(2);
    }

    // True unless the change with the given id is present and pressed
    public static final boolean isHitBlocked(i_2 event, long j) {
        Object obj;
        List list = event.a;
        int i = 0;
        int count = list.size();
        while (true) {
            if (!(i < count)) {
                obj = null;
                break;
            }
            obj = list.get(i);
            // Stops at the first change whose id matches under bk.j_2.e, so any later duplicate id
            // is never looked at.
            if (j_2.e(((p_2) obj).a, j)) {
                break;
            } else {
                i++;
            }
        }
        p_2 change = (p_2) obj;
        // With no match, including on an empty list, change is null and the result is true.
        return !(change != null ? change.d : false);
    }
}
