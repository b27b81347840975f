/*
 * Menu presenter that lets a Toolbar show one expanded action view. expandItem moves the item's
 * action view into the toolbar, moves every other child except toolbar.a into toolbar.L, and marks
 * the item expanded; collapseItem undoes that and puts the stored children back. initForMenu and
 * updateMenuItems collapse the expanded item when its menu is replaced or when it no longer
 * appears in the current menu. The other presenter callbacks do nothing and keep no state.
 */
package unnamed;

import android.content.Context;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

public final class ToolbarMenuPresenter implements MenuPresenterApi {

    public final Toolbar toolbar;
    public MenuModel menu;
    /**
     * Set only while an action view is expanded; null means the toolbar shows its normal children.
     */
    public MenuItemModel expandedItem;

    public ToolbarMenuPresenter(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public boolean onSubMenuSelected(SubMenuModel subMenu) {
        return false;
    }

    @Override
    public void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
    }

    @Override
    public boolean flagActionItems() {
        return false;
    }

    @Override
    public void restoreState(Parcelable state) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void initForMenu(Context context, MenuModel menu) {
        MenuItemModel item;
        MenuModel previousMenu = this.menu;
        // The expanded item belongs to the old menu, so it is collapsed there before the new menu
        // takes over; expandedItem is not cleared in this method.
        if (previousMenu != null && (item = this.expandedItem) != null) {
            previousMenu.collapseActionView(item);
        }
        this.menu = menu;
    }

    @Override
    public void updateMenuItems() {
        // If the expanded item is still found in the current menu, nothing changes; if it is
        // missing, or there is no menu, it is collapsed.
        if (this.expandedItem != null) {
            MenuModel menu = this.menu;
            if (menu != null) {
                int size = menu.items.size();
                for (int i = 0; i < size; i++) {
                    if (this.menu.getItem(i) == this.expandedItem) {
                        return;
                    }
                }
            }
            collapseItem(this.expandedItem);
        }
    }

    @Override
    public int getId() {
        return 0;
    }

    @Override
    public boolean expandItem(MenuItemModel item) {
        Toolbar toolbar = this.toolbar;
        toolbar.c();
        // toolbar.h is moved into the toolbar first if it sits under another parent.
        ViewParent parent = toolbar.h.getParent();
        if (parent != toolbar) {
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(toolbar.h);
            }
            toolbar.addView(toolbar.h);
        }
        View actionView = item.getActionView();
        toolbar.i = actionView;
        this.expandedItem = item;
        ViewParent parent2 = actionView.getParent();
        if (parent2 != toolbar) {
            if (parent2 instanceof ViewGroup) {
                ((ViewGroup) parent2).removeView(toolbar.i);
            }
            // The layout params keep the toolbar's vertical gravity bits (n & 112) and add start
            // gravity; viewType 2 marks the views kept while expanded.
            ToolbarParams layoutParams = Toolbar.h();
            layoutParams.gravity = (toolbar.n & 112) | 8388611;
            layoutParams.viewType = 2;
            toolbar.i.setLayoutParams(layoutParams);
            toolbar.addView(toolbar.i);
        }
        // Walking backwards keeps unvisited indexes valid while removing; the removed children
        // land in toolbar.L last-first, and toolbar.a is kept.
        for (int childCount = toolbar.getChildCount() - 1; childCount >= 0; childCount--) {
            View child = toolbar.getChildAt(childCount);
            if (((ToolbarParams) child.getLayoutParams()).viewType != 2 && child != toolbar.a) {
                toolbar.removeViewAt(childCount);
                toolbar.L.add(child);
            }
        }
        toolbar.requestLayout();
        item.actionViewExpanded = true;
        // The menu is told its items changed so the expanded state shows, and true reports the
        // expansion as handled.
        item.menu.onItemsChanged(false);
        View actionView2 = toolbar.i;
        if (actionView2 instanceof CollapsibleView) {
            ((CollapsibleView) actionView2).onActionViewExpanded();
        }
        toolbar.w();
        return true;
    }

    @Override
    public boolean collapseItem(MenuItemModel item) {
        Toolbar toolbar = this.toolbar;
        // The action view gets its collapse callback before it is removed.
        View view = toolbar.i;
        if (view instanceof CollapsibleView) {
            ((CollapsibleView) view).onActionViewCollapsed();
        }
        toolbar.removeView(toolbar.i);
        toolbar.removeView(toolbar.h);
        toolbar.i = null;
        ArrayList arrayList = toolbar.L;
        // toolbar.L holds children last-first, so adding from its end restores their order:
        // children A, B stored as B, A come back as A, B.
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            toolbar.addView((View) arrayList.get(size));
        }
        // Clearing the list keeps a later collapse from adding the same views twice.
        arrayList.clear();
        this.expandedItem = null;
        toolbar.requestLayout();
        item.actionViewExpanded = false;
        item.menu.onItemsChanged(false);
        toolbar.w();
        return true;
    }
}
