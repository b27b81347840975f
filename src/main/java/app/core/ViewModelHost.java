/*
 * Contract between a fragment and the callbacks that supply its view model.
 */
package app.core;

import androidx.lifecycle.ViewModel;

public interface ViewModelHost {
    void bindViewModel(ViewModel vm);

    Class getViewModelClass();
}
