/*
 * Holds the views of a call-to-action card: header image, title, detail text, a divider and two
 * buttons. The constructor only stores references and does no lookup or checking.
 */
package com.welsarix.duomobile.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of {@code call_to_action_fragment}: a call-to-action card. */
public final class CallToActionFragmentBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView detailText;
    public final View divider;
    public final ImageView headerView;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final TextView title;

    /**
     * Fields are assigned in the same order as the parameters; callers must pass the views in this
     * order.
     */
    public CallToActionFragmentBinding(ConstraintLayout rootView, TextView detailText, View divider, ImageView headerView,
            Button primaryButton, Button secondaryButton, TextView title) {
        this.rootView = rootView;
        this.detailText = detailText;
        this.divider = divider;
        this.headerView = headerView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.title = title;
    }

    /**
     * The ConstraintLayout root is the view to attach or return from a fragment.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
