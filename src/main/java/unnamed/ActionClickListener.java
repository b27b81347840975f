/*
 * Click listener that, when tapped, passes the position that source reports at that moment to
 * target.select. The variant field picks a switch branch, and every variant value leads to the
 * same select call.
 */
package unnamed;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {

    public final int variant;

    public final InputState target;

    public final ViewHolderBase source;

    public ActionClickListener(InputState target, ViewHolderBase source, int variant) {
        this.variant = variant;
        this.target = target;
        this.source = source;
    }

    @Override
    public final void onClick(View view) {
        int variant = this.variant;
        ViewHolderBase source = this.source;
        InputState target = this.target;
        // The position is fetched from source on each click, not captured when the listener is
        // built.
        switch (variant) {
            case 0:
                target.select(source.position());
                return;
            default:
                target.select(source.position());
                return;
        }
    }
}
