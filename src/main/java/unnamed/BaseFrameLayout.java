/*
 * Abstract FrameLayout base whose constructor passes a null Context; all subclasses share one
 * static InstancePool.
 */
package unnamed;

import android.widget.FrameLayout;

public abstract class BaseFrameLayout extends FrameLayout {
    public static final InstancePool pool = new InstancePool(3);

    protected BaseFrameLayout() {
        super(null);
    }
}
