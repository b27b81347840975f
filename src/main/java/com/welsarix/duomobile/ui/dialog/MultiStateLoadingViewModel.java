/*
 * ViewModel exposing one untyped MutableLiveData, state, which starts with no value.
 */
package com.welsarix.duomobile.ui.dialog;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;


public final class MultiStateLoadingViewModel extends ViewModel
{
    public final MutableLiveData state = new MutableLiveData();
}
