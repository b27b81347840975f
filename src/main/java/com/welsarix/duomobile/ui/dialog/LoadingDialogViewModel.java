/*
 * Keeps one observable value, loadingState, which stays null until something sets it.
 */
package com.welsarix.duomobile.ui.dialog;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class LoadingDialogViewModel extends ViewModel {
    public final MutableLiveData loadingState = new MutableLiveData();
}
