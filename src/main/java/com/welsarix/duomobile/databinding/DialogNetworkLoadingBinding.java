package com.welsarix.duomobile.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of res/layout/dialog_network_loading.xml (LoadingDialogFragment binds it by hand):
 * the message above the spinner.
 */
public final class DialogNetworkLoadingBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView title;

    public DialogNetworkLoadingBinding(LinearLayout rootView, TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
