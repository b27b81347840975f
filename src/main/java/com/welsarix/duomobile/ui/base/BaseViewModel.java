package com.welsarix.duomobile.ui.base;

import androidx.lifecycle.ViewModel;
import androidx.navigation.NavController;

import app.ui.support.OwnerScopedLiveData;

import com.welsarix.duomobile.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class BaseViewModel extends ViewModel {
    public final OwnerScopedLiveData eventChannel = new OwnerScopedLiveData();
    /**
     * events and eventChannel are the same object, so posting through either reaches the same
     * observers.
     */
    public final OwnerScopedLiveData events = eventChannel;

    public Function1 getPendingAction() {
        // The base class returns null, meaning no pending action; subclasses may override this.
        return null;
    }

    public void postEvent(Function1 event)
    {
        events.setValue(event);
    }

    /**
     * Shows the networking loading dialog with this message (a string resource): every caller
     * passes the text of the work it starts.
     */
    public void navigateToId(final int messageId) {
        // The fragment runs the event on its NavController.
        postEvent((Function1<NavController, Unit>) navController -> {
            navController.navigate(R.id.nav_main_networking_loading_dialog, new LoadingDialogFragmentArgs(messageId).toBundle(), null);
            return Unit.INSTANCE;
        });
    }

    /**
     * Takes the networking loading dialog down: every caller calls this after the work that
     * navigateToId opened the dialog for. It is popped wherever it stands (with any dialog over it);
     * when it is not open, nothing is popped.
     */
    public static void hideLoadingDialog(final BaseViewModel baseViewModel)
    {
        baseViewModel.postEvent((Function1<NavController, Unit>) navController -> {
            navController.popBackStack(R.id.nav_main_networking_loading_dialog, true);
            return Unit.INSTANCE;
        });
    }
}
