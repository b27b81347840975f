/*
 * Base class for a back-press callback. Subclasses implement handleBackPress and may override the
 * gesture hooks, which by default only reject a null event. setEnabled stores the enabled flag and
 * then runs enabledChangedCallback if one is set. cancelAll cancels every handle held in
 * cancellables.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BackPressHandler {

    public Action enabledChangedCallback;

    public boolean enabled;

    /**
     * A copy-on-write list makes the iteration in cancelAll run over a snapshot, so a cancel()
     * that adds or removes handles cannot cause a ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList cancellables;

    public BackPressHandler(boolean z) {
        this.enabled = z;
        this.cancellables = new CopyOnWriteArrayList();
    }

    public void onAdded() {
    }

    public abstract void handleBackPress();

    public void handleBackStarted(BackGestureEvent backGestureEvent) {
        // getClass is called only to throw NullPointerException on a null event; the default hook
        // does nothing else.
        backGestureEvent.getClass();
    }

    public void handleBackProgressed(BackGestureEvent backGestureEvent) {
        backGestureEvent.getClass();
    }

    /**
     * Handles are cancelled in insertion order, and they stay in the list afterwards.
     */
    public final void cancelAll() {
        Iterator it = this.cancellables.iterator();
        while (it.hasNext()) {
            ((CancelHandle) it.next()).cancel();
        }
    }

    public final void setEnabled(boolean z) {
        // The flag is stored before the callback runs, so the callback reads the new value.
        this.enabled = z;
        Action action = this.enabledChangedCallback;
        if (action != null) {
            action.invoke();
        }
    }
}
