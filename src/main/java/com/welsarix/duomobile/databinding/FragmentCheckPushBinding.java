/*
 * Inflates and binds the push approval screen. inflate always inflates detached and adds the root
 * to the parent itself, then calls bind. bind looks up each child through
 * CheckPushInfoBinding.required and turns the two included layouts into their own nested bindings,
 * so a missing view at any level throws a NullPointerException naming its resource.
 */
package com.welsarix.duomobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welsarix.duomobile.R;

/**
 * View binding of res/layout/fragment_check_push.xml: the push approval screen.
 */
public final class FragmentCheckPushBinding implements ViewBinding {
    private final FrameLayout rootView;
    /**
     * A nested binding over the included detail layout, whose own views are checked by
     * CheckPushInfoBinding.bind.
     */
    public final CheckPushInfoBinding checkPushInfo;
    /**
     * An uncast View, so any view type with this id is accepted.
     */
    public final View colorBar;
    public final LoadingSpinnerBinding loadingSpinner;
    public final ComposeView proximityStatusIndicatorComposeView;
    public final ConstraintLayout pushWindow;
    public final ImageButton transactionApproveButton;
    public final TextView transactionApproveLabel;
    public final ImageButton transactionDenyButton;

    public FragmentCheckPushBinding(FrameLayout rootView, CheckPushInfoBinding checkPushInfo, View colorBar,
            LoadingSpinnerBinding loadingSpinner, ComposeView proximityStatusIndicatorComposeView,
            ConstraintLayout pushWindow, ImageButton transactionApproveButton, TextView transactionApproveLabel,
            ImageButton transactionDenyButton) {
        this.rootView = rootView;
        this.checkPushInfo = checkPushInfo;
        this.colorBar = colorBar;
        this.loadingSpinner = loadingSpinner;
        this.proximityStatusIndicatorComposeView = proximityStatusIndicatorComposeView;
        this.pushWindow = pushWindow;
        this.transactionApproveButton = transactionApproveButton;
        this.transactionApproveLabel = transactionApproveLabel;
        this.transactionDenyButton = transactionDenyButton;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching and adds the view afterwards, so the parent still supplies layout
     * parameters. When attachToParent is true, parent must be non-null or addView throws
     * NullPointerException.
     */
    public static FragmentCheckPushBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_check_push, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Every bound view is required; a missing one throws, naming its resource. */
    public static FragmentCheckPushBinding bind(View rootView) {
        // Arguments run left to right: the include check_push_info is found and then fully bound
        // before color_bar is looked up, so a missing inner view of that include is reported
        // before any later view here. The root must be a FrameLayout, and each cast fails with
        // ClassCastException if the view has a different type.
        return new FragmentCheckPushBinding((FrameLayout) rootView,
                CheckPushInfoBinding.bind(CheckPushInfoBinding.required(rootView, R.id.check_push_info)),
                CheckPushInfoBinding.required(rootView, R.id.color_bar),
                LoadingSpinnerBinding.bind(CheckPushInfoBinding.required(rootView, R.id.loading_spinner)),
                (ComposeView) CheckPushInfoBinding.required(rootView, R.id.proximity_status_indicator_compose_view),
                (ConstraintLayout) CheckPushInfoBinding.required(rootView, R.id.push_window),
                (ImageButton) CheckPushInfoBinding.required(rootView, R.id.transaction_approve_button),
                (TextView) CheckPushInfoBinding.required(rootView, R.id.transaction_approve_label),
                (ImageButton) CheckPushInfoBinding.required(rootView, R.id.transaction_deny_button));
    }
}
