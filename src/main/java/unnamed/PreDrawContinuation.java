/*
 * Pre-draw listener that waits until a ViewSizeSource reports a size, then unregisters itself and
 * resumes a GattContinuation with that size exactly once.
 */
package unnamed;

import android.view.ViewTreeObserver;

public final class PreDrawContinuation implements ViewTreeObserver.OnPreDrawListener {
    public boolean resumed;
    public final ViewSizeSource $this_trackIfSizePopulated;
    public final ViewTreeObserver $viewTreeObserver;
    public final GattContinuation $this_callbackFlow;

    public PreDrawContinuation(ViewSizeSource source, ViewTreeObserver viewTreeObserver, GattContinuation continuation) {
        this.$this_trackIfSizePopulated = source;
        this.$viewTreeObserver = viewTreeObserver;
        this.$this_callbackFlow = continuation;
    }

    @Override
    public final boolean onPreDraw() {
        ScaleType size = this.$this_trackIfSizePopulated.currentSize();
        if (size != null) {
            ViewTreeObserver viewTreeObserver = this.$viewTreeObserver;
            // A stored observer can stop being alive; removal then goes through the view's current
            // observer instead.
            if (viewTreeObserver.isAlive()) {
                viewTreeObserver.removeOnPreDrawListener(this);
            } else {
                this.$this_trackIfSizePopulated.view.getViewTreeObserver().removeOnPreDrawListener(this);
            }
            // The resumed flag keeps a later pre-draw pass from resuming the continuation a second
            // time.
            if (!this.resumed) {
                this.resumed = true;
                this.$this_callbackFlow.resumeWith(size);
            }
        }
        // Returning true lets every draw proceed, including those before a size is known.
        return true;
    }
}
