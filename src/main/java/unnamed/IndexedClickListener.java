/*
 * Click listener that runs one of two actions on its handler, chosen by a fixed index.
 */
package unnamed;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {
    public final int index;
    public final ActionHandler2 holder;

    public IndexedClickListener(ActionHandler2 handler, int i) {
        this.index = i;
        this.holder = handler;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        ActionHandler2 handler = this.holder;
        // Index 0 runs primaryAction, and any other value, including negatives, runs
        // secondaryAction.
        switch (i) {
            case 0:
                handler.primaryAction.invoke();
                return;
            default:
                handler.secondaryAction.invoke();
                return;
        }
    }
}
