/*
 * Click listener that invokes one of two callbacks: kind 0 calls onPrimaryClick, and any other
 * kind calls onSecondaryClick. The clicked view is ignored.
 */
package unnamed;

import android.view.View;

public final class ViewClickHandler implements View.OnClickListener {

    public final int kind;
    public final ClickCallbacks callbacks;

    public ViewClickHandler(final ClickCallbacks callbacks, final int kind) {
        this.kind = kind;
        this.callbacks = callbacks;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0: {
                this.callbacks.onPrimaryClick.invoke();
                break;
            }
            default: {
                this.callbacks.onSecondaryClick.invoke();
                break;
            }
        }
    }
}
