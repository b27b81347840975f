package com.welsarix.duomobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.welsarix.duomobile.R;

/**
 * View binding of res/layout/activity_main.xml: the drawer with the main host, the Compose drawer
 * content, the push host and the accessibility Compose view.
 */
public final class ActivityMainBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ComposeView accessibilityComposeView;
    public final AppBarMainBinding appBarMain;
    public final ComposeView composeNavDrawerView;
    public final DrawerLayout drawerLayout;
    public final NestedScrollView mainNavViewLayoutScroller;
    public final NavigationView mainNavViewWrapper;
    public final FragmentContainerView navHostPushFragment;

    private ActivityMainBinding(ConstraintLayout rootView, ComposeView accessibilityComposeView, AppBarMainBinding appBarMain, ComposeView composeNavDrawerView, DrawerLayout drawerLayout, NestedScrollView mainNavViewLayoutScroller, NavigationView mainNavViewWrapper, FragmentContainerView navHostPushFragment) {
        this.rootView = rootView;
        this.accessibilityComposeView = accessibilityComposeView;
        this.appBarMain = appBarMain;
        this.composeNavDrawerView = composeNavDrawerView;
        this.drawerLayout = drawerLayout;
        this.mainNavViewLayoutScroller = mainNavViewLayoutScroller;
        this.mainNavViewWrapper = mainNavViewWrapper;
        this.navHostPushFragment = navHostPushFragment;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Every view is required; a missing one throws, naming its resource. */
    public static ActivityMainBinding bind(View rootView) {
        int id = R.id.accessibility_compose_view;
        ComposeView accessibilityComposeView = ViewBindings.findChildViewById(rootView, id);
        if (accessibilityComposeView != null) {
            id = R.id.app_bar_main;
            View appBarMain = ViewBindings.findChildViewById(rootView, id);
            if (appBarMain != null) {
                AppBarMainBinding appBarMainBinding = AppBarMainBinding.bind(appBarMain);
                id = R.id.compose_nav_drawer_view;
                ComposeView composeNavDrawerView = ViewBindings.findChildViewById(rootView, id);
                if (composeNavDrawerView != null) {
                    id = R.id.drawer_layout;
                    DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
                    if (drawerLayout != null) {
                        id = R.id.main_nav_view_layout_scroller;
                        NestedScrollView mainNavViewLayoutScroller = ViewBindings.findChildViewById(rootView, id);
                        if (mainNavViewLayoutScroller != null) {
                            id = R.id.main_nav_view_wrapper;
                            NavigationView mainNavViewWrapper = ViewBindings.findChildViewById(rootView, id);
                            if (mainNavViewWrapper != null) {
                                id = R.id.nav_host_push_fragment;
                                FragmentContainerView navHostPushFragment = ViewBindings.findChildViewById(rootView, id);
                                if (navHostPushFragment != null) {
                                    return new ActivityMainBinding((ConstraintLayout) rootView, accessibilityComposeView, appBarMainBinding, composeNavDrawerView, drawerLayout, mainNavViewLayoutScroller, mainNavViewWrapper, navHostPushFragment);
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
