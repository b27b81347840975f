/*
 * Helpers that add accessibility page actions and map a wrapped value through a target.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class l4b {
    public static final void addPageActions(i4 info, dv7 node) {
        yu7 config = node.d;
        cm5 props = config.a;
        hb7 role = (hb7)config.a.g(iv7.x);
        // Page actions are added only when m4b.a(node) holds and the role is absent or its a is
        // not 8. Each direction is added only when its property is present, and the property's a
        // is passed to e4.
        if(m4b.a(node) && (role == null || role.a != 8)) {
            q3 pageUp = (q3)(props.g(xu7.x));
            if(pageUp != null) {
                info.b(new e4(android.R.id.accessibilityActionPageUp, pageUp.a));  // id:accessibilityActionPageUp
            }

            q3 pageDown = (q3)(props.g(xu7.z));
            if(pageDown != null) {
                info.b(new e4(android.R.id.accessibilityActionPageDown, pageDown.a));  // id:accessibilityActionPageDown
            }

            q3 pageLeft = (q3)(props.g(xu7.y));
            if(pageLeft != null) {
                info.b(new e4(android.R.id.accessibilityActionPageLeft, pageLeft.a));  // id:accessibilityActionPageLeft
            }

            q3 pageRight = (q3)(props.g(xu7.A));
            if(pageRight != null) {
                info.b(new e4(android.R.id.accessibilityActionPageRight, pageRight.a));  // id:accessibilityActionPageRight
            }
        }
    }

    public static boolean b(bl5 target, Object value, xf3 block) {
        yj4 wrapper = l6b.b(value);
        List items = wrapper.a;
        // A single item returns false without calling target. An empty list still reaches g, with
        // an empty mapped list.
        if(items.size() == 1) {
            return false;
        }

        ArrayList mapped = new ArrayList(gc1.e(10, wrapper));
        for(Object item: items) {
            mapped.add(target.c(item));
        }

        return target.g(mapped, block);
    }
}
