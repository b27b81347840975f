/*
 * Holds direct references to the views of the main activity layout so callers avoid repeated
 * lookups. The app bar is its own nested binding, and the drawer, the two Compose hosts, the
 * scroller and the push fragment host sit beside it. The constructor only stores what it is given
 * and checks nothing.
 */
package com.welsarix.duomobile.databinding;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of res/layout/activity_main.xml: the drawer with the main host, the Compose drawer
 * content, the push host and the accessibility Compose view. V4MainActivity looks the views up and
 * builds it.
 */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * The layout's outer container, and the view returned by getRoot; the drawer is a child of it,
     * not the root.
     */
    public final ConstraintLayout rootView;
    public final ComposeView accessibilityComposeView;
    public final AppBarMainBinding appBarMain;
    public final ComposeView composeNavDrawerView;
    public final DrawerLayout drawerLayout;
    public final NestedScrollView mainNavViewLayoutScroller;
    public final FragmentContainerView navHostPushFragment;

    /**
     * Stores each argument as is; a null passed here stays null in the matching field.
     */
    public ActivityMainBinding(ConstraintLayout rootView, ComposeView accessibilityComposeView, AppBarMainBinding appBarMain, ComposeView composeNavDrawerView, DrawerLayout drawerLayout, NestedScrollView mainNavViewLayoutScroller, FragmentContainerView navHostPushFragment) {
        this.rootView = rootView;
        this.accessibilityComposeView = accessibilityComposeView;
        this.appBarMain = appBarMain;
        this.composeNavDrawerView = composeNavDrawerView;
        this.drawerLayout = drawerLayout;
        this.mainNavViewLayoutScroller = mainNavViewLayoutScroller;
        this.navHostPushFragment = navHostPushFragment;
    }

    /**
     * Returns the ConstraintLayout, which is what gets attached as the activity's content.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
