/*
 * ScrollParent callback reporting a view's consumed and unconsumed x/y deltas.
 */
package unnamed;

import android.view.View;

public interface ViewTransformListener extends ScrollParent {
    void onTransform(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed);
}
