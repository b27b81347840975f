package com.welsarix.duomobile.ui.dialog;

import androidx.lifecycle.j0_2;
import androidx.lifecycle.j1_2;

/**
 * The only member is state, created once per view model instance.
 */
public final class MultiStateLoadingViewModel extends j1_2
{
    public final j0_2 state = new j0_2();
}
