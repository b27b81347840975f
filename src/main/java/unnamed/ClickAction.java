/*
 * Click listener that passes host.a a new kd wrapping listener. Kind 0 builds it with 9, and every
 * other kind builds it with 8.
 */
package unnamed;

import android.view.View;

public final class ClickAction implements View.OnClickListener {
    public final ProgressController host;
    public final Action listener;
    public final int kind;

    public ClickAction(ProgressController host, Action listener, int kind) {
        this.kind = kind;
        this.host = host;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Action listener = this.listener;
        ProgressController host = this.host;
        switch (i) {
            case 0:
                host.a(new kd(listener, 9));
                return;
            default:
                host.a(new kd(listener, 8));
                return;
        }
    }
}
