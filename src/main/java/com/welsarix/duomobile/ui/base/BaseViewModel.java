package com.welsarix.duomobile.ui.base;

import ak.k_2;

import androidx.lifecycle.j1_2;

import app.ui.support.OwnerScopedLiveData;

import com.welsarix.duomobile.R;

import navigation.NavigateLambda;

public class BaseViewModel extends j1_2 {
    public final OwnerScopedLiveData eventChannel = new OwnerScopedLiveData();
    /**
     * events and eventChannel are the same object, so posting through either reaches the same
     * observers.
     */
    public final OwnerScopedLiveData events = eventChannel;

    public k_2 getPendingAction() {
        // The base class returns null, meaning no pending action; subclasses may override this.
        return null;
    }

    public void postEvent(k_2 localDestinationTarget)
    {
        events.m(localDestinationTarget);
    }

    public void navigateToId(final int localDestinationId) {
        // Uses NavigateLambda variant 2 here; showLoadingDialog uses variant 1.
        postEvent(new NavigateLambda(localDestinationId, 2));
    }

    public static void showLoadingDialog(final BaseViewModel baseViewModel)
    {
        baseViewModel.postEvent(new NavigateLambda(R.id.nav_main_networking_loading_dialog, 1));
    }
}
