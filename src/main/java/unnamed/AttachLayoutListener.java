/*
 * Tracks a view's attach state and, while the view is attached, its global layout passes. Both the
 * owner and the view are held only through weak references, so this listener does not keep either
 * alive. Attaching registers the layout listener on the view's tree observer, and detaching from
 * the window removes it. Whenever a callback finds the owner collected, detach unregisters from
 * the view if it still exists and clears both references.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

public final class AttachLayoutListener implements View.OnAttachStateChangeListener, ViewTreeObserver.OnGlobalLayoutListener {

    public final WeakReference ownerRef;
    public final WeakReference viewRef;

    public AttachLayoutListener(LayoutOwner owner, View view) {
        this.ownerRef = new WeakReference(owner);
        this.viewRef = new WeakReference(view);
    }

    /**
     * The view is read again before the layout listener is removed. After both references are
     * cleared, a later callback sees no owner and calls detach again, which then does nothing.
     */
    public final void detach() {
        WeakReference viewRefRef = this.viewRef;
        if (viewRefRef.get() != null) {
            ((View)viewRefRef.get()).removeOnAttachStateChangeListener(this);
            View view = (View)viewRefRef.get();
            if (view != null) {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        }

        viewRefRef.clear();
        this.ownerRef.clear();
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        if (this.ownerRef.get() == null) {
            this.detach();
        } else {
            if (view != null) {
                view.getViewTreeObserver().addOnGlobalLayoutListener(this);
            }
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        if (this.ownerRef.get() == null) {
            this.detach();
        } else {
            if (view != null) {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        }
    }

    @Override
    public final void onGlobalLayout() {
        WeakReference ownerRef = this.ownerRef;
        if (ownerRef.get() == null) {
            this.detach();
        } else {
            // The owner must be a LayoutOwnerView or this cast throws ClassCastException. A layout
            // pass with a live owner changes no state here.
            LayoutOwnerView owner = (LayoutOwnerView)ownerRef.get();
            LayoutDefaults defaults = LayoutOwnerView.DEFAULT;
            owner.getClass();
        }
    }
}
