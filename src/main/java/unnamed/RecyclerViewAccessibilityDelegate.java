/*
 * Accessibility delegate for a RecyclerView that lets the base delegate handle events, node info
 * and actions first, then forwards them to the layout manager. Forwarding is skipped when Q() on
 * the held RecyclerView returns true or when no layout manager is set. It also holds a
 * RecyclerItemDelegate, which getItemDelegate exposes.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewAccessibilityDelegate extends AccessibilityDelegateBase {
    public final RecyclerView recyclerView;
    public final RecyclerItemDelegate itemDelegate;

    public RecyclerViewAccessibilityDelegate(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // getItemDelegate runs before itemDelegate is assigned, so the base version returns null
        // here and a new RecyclerItemDelegate wrapping this delegate is created; only an override
        // that returns a RecyclerItemDelegate is reused.
        AccessibilityDelegateBase delegate = getItemDelegate();
        if (delegate != null && (delegate instanceof RecyclerItemDelegate)) {
            this.itemDelegate = (RecyclerItemDelegate) delegate;
        } else {
            this.itemDelegate = new RecyclerItemDelegate(this);
        }
    }

    @Override
    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        super.onInitializeAccessibilityEvent(view, accessibilityEvent);
        // Q() is checked on the held RecyclerView, but the layout manager is taken from the view
        // argument.
        if ((view instanceof RecyclerView) && !this.recyclerView.Q()) {
            RecyclerView recyclerView = (RecyclerView) view;
            if (recyclerView.getLayoutManager() != null) {
                recyclerView.getLayoutManager().onInitializeAccessibilityEvent(accessibilityEvent);
            }
        }
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        // originalDelegate fills the wrapper's nodeInfo first; the layout manager then adds its
        // part through the compat wrapper.
        originalDelegate.onInitializeAccessibilityNodeInfo(host, info.nodeInfo);
        RecyclerView recyclerView = this.recyclerView;
        if (!recyclerView.Q() && recyclerView.getLayoutManager() != null) {
            RecyclerLayoutManager layoutManager = recyclerView.getLayoutManager();
            RecyclerView recyclerView2 = layoutManager.recyclerView;
            // The layout manager receives fields c and b1 of its own recyclerView, which need not
            // be this.recyclerView.
            layoutManager.onInitializeAccessibilityNodeInfo(recyclerView2.c, recyclerView2.b1, info);
        }
    }

    @Override
    public final boolean performAccessibilityAction(View view, int i, Bundle bundle) {
        // Actions that the base delegate handles never reach the layout manager.
        if (super.performAccessibilityAction(view, i, bundle)) {
            return true;
        }
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView.Q() || recyclerView.getLayoutManager() == null) {
            return false;
        }
        return recyclerView.getLayoutManager().performAccessibilityAction(i, bundle);
    }

    public AccessibilityDelegateBase getItemDelegate() {
        return this.itemDelegate;
    }
}
