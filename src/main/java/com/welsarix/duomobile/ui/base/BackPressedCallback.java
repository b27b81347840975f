package com.welsarix.duomobile.ui.base;

import ak.k_2;

import androidx.activity.v_2;

public final class BackPressedCallback extends v_2 {
    public final k_2 onBack;
    public final BaseViewModel viewModel;

    public BackPressedCallback(final k_2 onBack, BaseViewModel viewModel) {
        super(true);
        this.onBack = onBack;
        this.viewModel = viewModel;
    }

    @Override
    public final void b() {
        this.onBack.invoke(this.viewModel);
        this.e(false);
    }
}
