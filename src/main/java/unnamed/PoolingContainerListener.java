/*
 * Disposes an owning container when the watched view detaches from its window; attaching does
 * nothing. Kind 0 always disposes. Any other kind walks up the parent chain and disposes only if
 * no ancestor View has a true pooling-container tag.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import com.welsarix.duomobile.R;

import java.util.Iterator;

public final class PoolingContainerListener implements View.OnAttachStateChangeListener {
    public final Container owner;
    public final int kind;

    public PoolingContainerListener(Container owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    private void noopDetach(View v) {
    }

    private void noopAttach(View v) {
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
        int kind = this.kind;
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        int kind = this.kind;
        Container container = this.owner;
        switch (kind) {
            case 0:
                container.dispose();
                break;
            default:
                ViewParent parent = container.getParent();
                // Builds a sequence that starts at the direct parent and steps upward with
                // ParentSteps.NEXT.
                Iterator it = SequenceBuilders.generate(ParentSteps.NEXT, parent).iterator();
                // The loop runs exactly once. The return inside it leaves without disposing.
                do {
                    // Skip disposal while any ancestor is marked as a pooling container.
                    while (it.hasNext()) {
                        ViewParent vp = (ViewParent) it.next();
                        // Parents that are not Views cannot carry a tag and are passed over.
                        if (!(vp instanceof View)) continue;
                        View view = (View) vp;
                        view.getClass();
                        Object tag = view.getTag(R.id.is_pooling_container_tag);
                        // A missing tag or one that is not a Boolean counts as false.
                        Boolean poolingTag = tag instanceof Boolean ? (Boolean) tag : null;

                        if (!(poolingTag != null ? poolingTag.booleanValue() : false)) continue;
                        return;
                    }
                    // Reached only after no ancestor reported the pooling tag.
                    container.dispose();
                } while (false);
                break;
        }
    }
}
