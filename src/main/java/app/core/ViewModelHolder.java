package app.core;

import androidx.lifecycle.j1_2;

public final class ViewModelHolder implements ViewModelHost {
    public final Class viewModelClass;
    public j1_2 viewModel;

    public ViewModelHolder(Class viewModelClass) {
        this.viewModelClass = viewModelClass;
    }

    @Override
    public final Class getViewModelClass() {
        return this.viewModelClass;
    }

    @Override
    public final void bindViewModel(j1_2 vm) {
        ah.g_2.G(vm, "vm");
        // Class.cast throws ClassCastException when vm is not an instance of viewModelClass, so a
        // wrong object is never stored.
        Object cast = this.viewModelClass.cast(vm);
        ah.g_2.C(cast);
        this.viewModel = (j1_2) cast;
    }

    /**
     * Never returns null. Before bindViewModel, the branch below ends in throw null, which raises
     * NullPointerException even if C1 returns.
     */
    public final j1_2 getViewModel() {
        j1_2 baseViewModel = this.viewModel;
        if (baseViewModel != null) {
            return baseViewModel;
        }
        ah.g_2.C1("viewModel");
        throw null;
    }
}
