/*
 * Holds a target width and height for one SizedView, and each field is compared before it is
 * written.
 */
package unnamed;

// Applies a new size to the view and refreshes it when the size changed.
public final class SizeUpdateTask implements Runnable {
    public final SizedView owner;
    public final int xValue;
    public final int yValue;

    public SizeUpdateTask(SizedView owner, int xValue, int yValue) {
        this.owner = owner;
        this.xValue = xValue;
        this.yValue = yValue;
    }

    @Override
    public final void run() {
        SizedView view = owner;
        boolean changed = false;
        if (view.width != xValue) {
            view.width = xValue;
            changed = true;
        }

        if (view.height != yValue) {
            view.height = yValue;
            changed = true;
        }

        // For example, width 10 to 10 and height 5 to 7 writes only height and refreshes once.
        // Equal sizes skip refresh.
        if (changed) {
            view.refresh();
        }
    }
}
