/*
 * Callback stub that holds its view model only through a weak reference, so it does not keep it
 * alive.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakCallbackHolder2 extends CallbackStub {

    public final WeakReference ref;

    public WeakCallbackHolder2(ObservableViewModel viewModel) {

        this.ref = new WeakReference<>(viewModel);
    }
}
