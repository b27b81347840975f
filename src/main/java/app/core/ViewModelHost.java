package app.core;

import androidx.lifecycle.j1_2;

/**
 * ViewModelFragmentCallbacks calls getViewModelClass, requests an instance of that class, and
 * passes the result to bindViewModel.
 */
public interface ViewModelHost {
    void bindViewModel(j1_2 vm);

    Class getViewModelClass();
}
