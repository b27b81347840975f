package com.welsarix.duomobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welsarix.duomobile.R;

/**
 * View binding of res/layout/app_bar_main.xml: the main activity's toolbar over the main host.
 */
public final class AppBarMainBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final AppBarLayout appBar;
    public final ImageButton refreshTransactionsButton;
    public final Toolbar toolbar;
    public final ImageView toolbarImage;

    private AppBarMainBinding(CoordinatorLayout rootView, AppBarLayout appBar, ImageButton refreshTransactionsButton, Toolbar toolbar, ImageView toolbarImage) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.refreshTransactionsButton = refreshTransactionsButton;
        this.toolbar = toolbar;
        this.toolbarImage = toolbarImage;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static AppBarMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.app_bar_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Every view is required; a missing one throws, naming its resource. */
    public static AppBarMainBinding bind(View rootView) {
        int id = R.id.app_bar;
        AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
        if (appBar != null) {
            id = R.id.refresh_transactions_button;
            ImageButton refreshTransactionsButton = ViewBindings.findChildViewById(rootView, id);
            if (refreshTransactionsButton != null) {
                id = R.id.toolbar;
                Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                if (toolbar != null) {
                    id = R.id.toolbar_image;
                    ImageView toolbarImage = ViewBindings.findChildViewById(rootView, id);
                    if (toolbarImage != null) {
                        return new AppBarMainBinding((CoordinatorLayout) rootView, appBar, refreshTransactionsButton, toolbar, toolbarImage);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
