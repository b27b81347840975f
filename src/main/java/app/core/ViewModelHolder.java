/*
 * Holds a single view model for a host: it records the expected class, checks and stores whatever
 * bindViewModel receives, and hands it back through getViewModel.
 */
package app.core;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelHolder implements ViewModelHost {
    public final Class viewModelClass;
    /**
     * Null until bindViewModel runs; a later bind replaces it.
     */
    public ViewModel viewModel;

    public ViewModelHolder(Class viewModelClass) {
        this.viewModelClass = viewModelClass;
    }

    @Override
    public final Class getViewModelClass() {
        return this.viewModelClass;
    }

    @Override
    public final void bindViewModel(ViewModel vm) {
        Intrinsics.checkNotNullParameter(vm, "vm");
        // Class.cast throws ClassCastException for an instance of another class, so a mismatched
        // model is never stored.
        Object cast = this.viewModelClass.cast(vm);
        Intrinsics.checkNotNull(cast);
        this.viewModel = (ViewModel) cast;
    }

    /**
     * Never returns null. Before bindViewModel, the branch below throws
     * UninitializedPropertyAccessException.
     */
    public final ViewModel getViewModel() {
        ViewModel baseViewModel = this.viewModel;
        if (baseViewModel != null) {
            return baseViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
