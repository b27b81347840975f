/*
 * A single accessibility delegate type whose `kind`, fixed at construction, selects which widget's
 * behaviour it supplies. `target` holds the object that behaviour reads: an item group, a row
 * index, a view, a sheet, a dialog, a checkable button, a drawer layout, a toggle group, a date
 * picker, a menu item view or a recycler item helper. Each override switches on `kind`, and most
 * node-info cases let the original delegate fill the node first and then add or overwrite their
 * own data on top. The dismiss action added during node-info setup for kinds 3 and 4 is the one
 * `performAccessibilityAction` intercepts for those same kinds.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.welsarix.duomobile.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.NavigationMenuItemView;

import java.util.WeakHashMap;

public final class AccessibilityDelegateWrapper extends AccessibilityDelegateBase {
    /**
     * Selects the behaviour: 0 item group, 1 row index, 2 button role, 3 sheet, 4 cancelable
     * dialog, 5 checkable image button, 6 drawer layout, 7 toggle group, 8 date picker, 9
     * navigation menu item; node-info setup treats any other value as a recycler item, and
     * `performAccessibilityAction` does so for 10.
     */
    public final int kind;
    /**
     * Each case casts this to the type its kind expects, so the constructor caller must pair the
     * object with the matching kind or the first callback fails with ClassCastException.
     */
    public final Object target;

    /**
     * Fixes `kind` at 6, so every override takes its drawer-layout branch.
     */
    public AccessibilityDelegateWrapper(DrawerLayout drawerLayout) {
        this.kind = 6;
        this.target = drawerLayout;
        new Rect();
    }

    /**
     * General constructor: `i` becomes the kind and `obj` the target that kind's cases will cast.
     */
    public AccessibilityDelegateWrapper(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        // Only the drawer kind changes event population: window-state events are reported as
        // handled by returning true without reaching the original delegate.
        switch (this.kind) {
            case 6:
                DrawerLayout drawerLayout = (DrawerLayout) this.target;
                // 32 is TYPE_WINDOW_STATE_CHANGED
                if (accessibilityEvent.getEventType() == 32) {
                    accessibilityEvent.getText();
                    View openDrawer = drawerLayout.g();
                    if (openDrawer != null) {
                        int i = drawerLayout.i(openDrawer);
                        WeakHashMap weakHashMap = ViewSupport.weakViews;
                        Gravity.getAbsoluteGravity(i, drawerLayout.getLayoutDirection());
                        return true;
                    }
                    return true;
                }
                // Every other event type keeps the original delegate's population.
                return this.originalDelegate.dispatchPopulateAccessibilityEvent(view, accessibilityEvent);
            default:
                return super.dispatchPopulateAccessibilityEvent(view, accessibilityEvent);
        }
    }

    @Override
    public void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        switch (this.kind) {
            case 5:
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                // Copies field `d` of the button into the event's checked state, the same field
                // node-info setup passes to `setChecked`, so the event and the node agree.
                accessibilityEvent.setChecked(((CheckableImageButton) this.target).d);
                return;
            case 6:
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                // Reports the drawer layout's class name on events, matching the class name set on
                // its node below.
                accessibilityEvent.setClassName("androidx.drawerlayout.widget.DrawerLayout");
                return;
            default:
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                return;
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, NodeInfoWrapper nodeInfo) {
        switch (this.kind) {
            case 0: {
                view.getClass();
                AccessibilityNodeInfo info = nodeInfo.info;
                this.originalDelegate.onInitializeAccessibilityNodeInfo(view, info);
                // Declares a non-hierarchical collection with one row per item and a single
                // column; for example, an item group holding 4 items becomes a 4 by 1 collection.
                info.setCollectionInfo(AccessibilityNodeInfo.CollectionInfo.obtain(((ItemGroup) this.target).items.size(), 1, false));
                return;
            }
            case 1: {
                view.getClass();
                AccessibilityNodeInfo info = nodeInfo.info;
                this.originalDelegate.onInitializeAccessibilityNodeInfo(view, info);
                // Places the item at the row given by the Integer target, spanning one row in
                // column 0, not a heading; a target of 2 yields row 2.
                info.setCollectionItemInfo(AccessibilityNodeInfo.CollectionItemInfo.obtain(((Integer) this.target).intValue(), 1, 0, 1, false));
                return;
            }
            case 2: {
                view.getClass();
                AccessibilityNodeInfo info = nodeInfo.info;
                this.originalDelegate.onInitializeAccessibilityNodeInfo(view, info);
                String string = ((View) this.target).getContext().getString(R.string.pi2_accessibility_role_button);
                // Stores the localized button-role text in the node's extras under the
                // role-description key, so the node is announced with that role text.
                info.getExtras().putCharSequence("AccessibilityNodeInfo.roleDescription", string);
                return;
            }
            case 3: {
                AccessibilityNodeInfo info = nodeInfo.info;
                // Sheets of kind 3 are always dismissable; the dismiss action added here is served
                // by `performAccessibilityAction`.
                this.originalDelegate.onInitializeAccessibilityNodeInfo(view, info);
                // 1048576 is AccessibilityNodeInfo.ACTION_DISMISS
                nodeInfo.addAction(1048576);
                info.setDismissable(true);
                return;
            }
            case 4: {
                AccessibilityNodeInfo info = nodeInfo.info;
                this.originalDelegate.onInitializeAccessibilityNodeInfo(view, info);
                // Dismissal is offered only while the dialog is cancelable; otherwise dismissable
                // is explicitly set to false, overriding whatever the original delegate set.
                if (((CancelableSheetDialog) this.target).cancelable) {
                    nodeInfo.addAction(1048576);
                    info.setDismissable(true);
                    return;
                }
                info.setDismissable(false);
                return;
            }
            case 5: {
                AccessibilityNodeInfo info = nodeInfo.info;
                this.originalDelegate.onInitializeAccessibilityNodeInfo(view, info);
                CheckableImageButton checkableImageButton = (CheckableImageButton) this.target;
                // Fields `e` and `d` of the button fill the checkable and checked flags.
                info.setCheckable(checkableImageButton.e);
                info.setChecked(checkableImageButton.d);
                return;
            }
            case 6: {
                int[] layoutAttrs = DrawerLayout.H;
                AccessibilityNodeInfo info = nodeInfo.info;
                this.originalDelegate.onInitializeAccessibilityNodeInfo(view, info);
                // The drawer container is reported as non-focusable, and its focus and clear-focus
                // actions are removed, so services cannot give focus to the container itself.
                nodeInfo.setClassName("androidx.drawerlayout.widget.DrawerLayout");
                info.setFocusable(false);
                info.setFocused(false);
                info.removeAction((AccessibilityNodeInfo.AccessibilityAction) NodeAction.FOCUS.action);
                info.removeAction((AccessibilityNodeInfo.AccessibilityAction) NodeAction.CLEAR_FOCUS.action);
                return;
            }
            case 7: {
                this.originalDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info);
                MaterialButtonToggleGroup materialButtonToggleGroup = (MaterialButtonToggleGroup) this.target;
                int i = MaterialButtonToggleGroup.k;
                // The position counts only earlier children that are MaterialButtons and pass
                // `c(child)`, and the loop returns at the view's own index; if children 0 and 2
                // qualify and the view is child 3, the position is 2.
                if (view instanceof MaterialButton) {
                    int position = 0;
                    for (int child = 0; child < materialButtonToggleGroup.getChildCount(); child++) {
                        if (materialButtonToggleGroup.getChildAt(child) == view) {
                            nodeInfo.setCollectionItemInfo(CollectionItemInfos.obtain(0, 1, position, false, 1, ((MaterialButton) view).p));
                            return;
                        } else if ((materialButtonToggleGroup.getChildAt(child) instanceof MaterialButton) && materialButtonToggleGroup.c(child)) {
                            position++;
                        }
                    }
                }
                // Reached whenever the loop did not return; the position passed is then -1.
                nodeInfo.setCollectionItemInfo(CollectionItemInfos.obtain(0, 1, -1, false, 1, ((MaterialButton) view).p));
                return;
            }
            case 8: {
                AccessibilityNodeInfo info = nodeInfo.info;
                this.originalDelegate.onInitializeAccessibilityNodeInfo(view, info);
                com.google.android.material.datepicker.f picker = (com.google.android.material.datepicker.f) this.target;
                // While `e1` is visible (0 is View.VISIBLE) the hint is the
                // toggle-to-year-selection string; otherwise it is the toggle-to-day-selection
                // string.
                info.setHintText(picker.e1.getVisibility() == 0 ? picker.y(R.string.mtrl_picker_toggle_to_year_selection) : picker.y(R.string.mtrl_picker_toggle_to_day_selection));
                return;
            }
            case 9: {
                AccessibilityNodeInfo info = nodeInfo.info;
                this.originalDelegate.onInitializeAccessibilityNodeInfo(view, info);
                // The checkable flag comes from field `B` of the menu item view.
                info.setCheckable(((NavigationMenuItemView) this.target).B);
                return;
            }
            default: {
                // The item's own delegate fills the node first; if the adapter is an
                // AccessibleAdapter it then receives the item's adapter position, which is -1 when
                // the view has no holder.
                RecyclerItemAccessibility itemAccessibility = (RecyclerItemAccessibility) this.target;
                itemAccessibility.itemDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo);
                RecyclerView recyclerView = itemAccessibility.recyclerView;
                recyclerView.getClass();
                ItemHolder holder = RecyclerView.N(view);
                int position = holder != null ? holder.adapterPosition() : -1;
                ItemAdapter adapter = recyclerView.getAdapter();
                if (adapter instanceof AccessibleAdapter) {
                    ((AccessibleAdapter) adapter).onInitializeItemInfo(position);
                    return;
                }
                return;
            }
        }
    }

    @Override
    public boolean onRequestSendAccessibilityEvent(ViewGroup viewGroup, View view, AccessibilityEvent accessibilityEvent) {
        // The drawer kind forwards child event requests straight to the original delegate; every
        // other kind uses the base class.
        switch (this.kind) {
            case 6:
                int[] layoutAttrs = DrawerLayout.H;
                return originalDelegate.onRequestSendAccessibilityEvent(viewGroup, view, accessibilityEvent);
            default:
                return super.onRequestSendAccessibilityEvent(viewGroup, view, accessibilityEvent);
        }
    }

    @Override
    public boolean performAccessibilityAction(View view, int i, Bundle bundle) {
        // Kinds 3 and 4 intercept only the dismiss action; every other action, and every other
        // kind except 10, goes to the base class.
        switch (this.kind) {
            case 3:
                if (i != 1048576) {
                    return super.performAccessibilityAction(view, i, bundle);
                }
                ((SheetController) (DismissibleSheet) this.target).setState(3);
                return true;
            case 4:
                // A non-cancelable dialog lets dismiss fall through to the base class instead of
                // cancelling.
                if (i == 1048576) {
                    CancelableSheetDialog dialog = (CancelableSheetDialog) this.target;
                    if (dialog.cancelable) {
                        dialog.cancel();
                        return true;
                    }
                }
                return super.performAccessibilityAction(view, i, bundle);
            case 10:
                // Recycler items route every action to the item's own delegate, bypassing the base
                // class.
                return ((RecyclerItemAccessibility) this.target).itemDelegate.performAccessibilityAction(view, i, bundle);
            default:
                return super.performAccessibilityAction(view, i, bundle);
        }
    }
}
