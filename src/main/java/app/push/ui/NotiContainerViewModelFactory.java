/*
 * Builds view models for a NotiContainerInactiveFragment, reading per-request values from the
 * fragment's own view model and services from the result of o5.f_2.s0(fragment) cast to
 * AppComponent. The one-argument create always delegates to the two-argument one with empty
 * extras, and that method switches on kind. Values the fragment's view model has not yet set make
 * creation throw.
 */
package app.push.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.welsarix.duomobile.ui.push.NotiContainerInactiveFragment;

import app.cyraren.CyraRenViewModel;
import app.core.AppComponent;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 builds an CyraRenViewModel, and any other kind builds an GardeLiaViewModel.
 * modelClass is never consulted, so callers must ask for the class their kind produces.
 */
public final class NotiContainerViewModelFactory implements ViewModelProvider.Factory {
    /**
     * Fixed at construction; 0 selects the first branch of create, any other value the second.
     */
    public final int kind;
    public final NotiContainerInactiveFragment fragment;

    public NotiContainerViewModelFactory(NotiContainerInactiveFragment notiContainerInactiveFragment, int i) {
        this.kind = i;
        this.fragment = notiContainerInactiveFragment;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        // Both branches are identical, so the one-argument path simply adds empty extras.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                return create(modelClass, CreationExtras.Empty.INSTANCE);
            default:
                Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                return create(modelClass, CreationExtras.Empty.INSTANCE);
        }
    }

    @Override
    public final ViewModel create(Class modelClass, CreationExtras extras) {
        NotiContainerInactiveFragment notiContainerInactiveFragment = this.fragment;
        // The extras are null-checked but never read in either branch.
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                Intrinsics.checkNotNullParameter(extras, "extras");
                String accountPkey = notiContainerInactiveFragment.getViewModel().accountPkey;
                // accountPkey and authFactorId must already be set on the fragment's view model;
                // if either is null, checkNotNull throws and no view model is built.
                Intrinsics.checkNotNull(accountPkey);
                String authFactorId = notiContainerInactiveFragment.getViewModel().authFactorId;
                Intrinsics.checkNotNull(authFactorId);
                // The component is looked up again for each dependency instead of once; each
                // lookup goes through o5.f_2.s0 with the same fragment.
                return new CyraRenViewModel(((AppComponent) o5.f_2.s0(notiContainerInactiveFragment)).getPushNotificationHelper(), accountPkey, authFactorId, notiContainerInactiveFragment.getViewModel().openOnHandheld, ((AppComponent) o5.f_2.s0(notiContainerInactiveFragment)).baseComponent.getClientCache(), ((AppComponent) o5.f_2.s0(notiContainerInactiveFragment)).baseComponent.getClockTracker(), ((AppComponent) o5.f_2.s0(notiContainerInactiveFragment)).getErrorMessageMapper(), ((AppComponent) o5.f_2.s0(notiContainerInactiveFragment)).getAppNavigator());
            }
            default: {
                Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                Intrinsics.checkNotNullParameter(extras, "extras");
                String urgId = notiContainerInactiveFragment.getViewModel().urgId;
                // urgId must be set first; a null value throws here.
                Intrinsics.checkNotNull(urgId);
                // fromNotification, gardeLia, standardAuth and openOnHandheld are passed through
                // unchecked.
                return new GardeLiaViewModel(((AppComponent) o5.f_2.s0(notiContainerInactiveFragment)).baseComponent.getCryptoHelper(), ((AppComponent) o5.f_2.s0(notiContainerInactiveFragment)).baseComponent.getClientCache(), ((AppComponent) o5.f_2.s0(notiContainerInactiveFragment)).baseComponent.getGson(), urgId, notiContainerInactiveFragment.getViewModel().fromNotification, notiContainerInactiveFragment.getViewModel().gardeLia, notiContainerInactiveFragment.getViewModel().standardAuth, notiContainerInactiveFragment.getViewModel().openOnHandheld);
            }
        }
    }
}
