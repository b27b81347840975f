/*
 * Gives typed access to the loading spinner layout, whose root is a FrameLayout holding a
 * ProgressBar. Both ways in, inflate and bind, end in bind, which finds the progress bar under the
 * root and builds the binding from the two views.
 */
package com.welsarix.duomobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsarix.duomobile.R;

/**
 * View binding of res/layout/loading_spinner.xml: the progress indicator shown while a screen
 * loads.
 */
public final class LoadingSpinnerBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ProgressBar loadingSpinnerProgress;

    private LoadingSpinnerBinding(FrameLayout rootView, ProgressBar loadingSpinnerProgress) {
        this.rootView = rootView;
        this.loadingSpinnerProgress = loadingSpinnerProgress;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * The layout is inflated with attachToParent false and then added by hand when asked. This way
     * bind receives the inflated root itself and not the parent.
     */
    public static LoadingSpinnerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.loading_spinner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the missing id when the progress bar isn't found. The
     * root must be a FrameLayout, or the cast fails.
     */
    public static LoadingSpinnerBinding bind(View rootView) {
        ProgressBar progress = ViewBindings.findChildViewById(rootView, R.id.loading_spinner_progress);
        if (progress == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.loading_spinner_progress));
        }
        return new LoadingSpinnerBinding((FrameLayout) rootView, progress);
    }
}
