package com.welsarix.duomobile.databinding;

import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of res/layout/app_bar_main.xml: the main activity's toolbar over the main host.
 * V4MainActivity looks the views up and builds it.
 */
public final class AppBarMainBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final ImageButton refreshTransactionsButton;
    public final Toolbar toolbar;
    public final ImageView toolbarImage;

    public AppBarMainBinding(CoordinatorLayout rootView, ImageButton refreshTransactionsButton, Toolbar toolbar, ImageView toolbarImage) {
        this.rootView = rootView;
        this.refreshTransactionsButton = refreshTransactionsButton;
        this.toolbar = toolbar;
        this.toolbarImage = toolbarImage;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
