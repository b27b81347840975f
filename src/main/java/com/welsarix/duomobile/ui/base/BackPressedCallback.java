/*
 * A back-press handler that is enabled from creation. On the first back press it runs its stored
 * action on the view model, then disables itself so later presses go to other handlers.
 */
package com.welsarix.duomobile.ui.base;

import androidx.activity.OnBackPressedCallback;

import kotlin.jvm.functions.Function1;

public final class BackPressedCallback extends OnBackPressedCallback {
    public final Function1 onBack;
    public final BaseViewModel viewModel;

    public BackPressedCallback(final Function1 onBack, BaseViewModel viewModel) {
        super(true);
        this.onBack = onBack;
        this.viewModel = viewModel;
    }

    @Override
    public final void handleOnBackPressed() {
        this.onBack.invoke(this.viewModel);
        this.setEnabled(false);
    }
}
