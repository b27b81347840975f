/*
 * When a RecyclerView attaches the item that holds the watched view, this listener scrolls the
 * list by the least amount that brings the view fully into sight. It acts only if the view has
 * been laid out or has a size, and only if the view is shorter than the list. Detach events are
 * ignored.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollToFocusListener extends ChildAttachCallback {
    public final View view;

    public ScrollToFocusListener(View view) {
        this.view = view;
    }

    @Override
    public final void onChildAttached(ChildHolder childHolder) {
        RecyclerView recyclerView;
        View view = this.view;
        // Reacts only to the watched view's own holder, and only once it has a layout.
        if (Objects2.areEqual(childHolder.itemView, view) && (view.isLaidOut() || view.getWidth() != 0 || view.getHeight() != 0)) {
            ViewParent parent = view.getParent();
            // Only a direct RecyclerView parent counts; any other parent means no scroll.
            if (parent instanceof RecyclerView) {
                recyclerView = (RecyclerView) parent;
            } else {
                recyclerView = null;
            }
            if (recyclerView != null) {
                int height = recyclerView.getHeight();
                int top = view.getTop();
                int bottom = view.getBottom();
                // A view as tall as the list or taller cannot fit, so it is left where it is.
                if (view.getHeight() < recyclerView.getHeight()) {
                    if (top < 0) {
                        // With top -30 the list scrolls by -30; otherwise, with bottom 520 and
                        // height 500, it scrolls by 20.
                        recyclerView.scrollBy(0, top);
                    } else if (bottom > height) {
                        recyclerView.scrollBy(0, bottom - height);
                    }
                }
            }
        }
    }

    @Override
    public final void onChildDetached(ChildHolder childHolder) {
    }
}
