/*
 * Abstract host that reports readiness and finds views by integer id.
 */
package unnamed;

import android.view.View;

public abstract class ViewHost {
    public abstract boolean isReady();

    public abstract View findViewById(int i);
}
