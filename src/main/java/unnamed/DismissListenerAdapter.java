/*
 * Forwards dialog dismissal to the fragment's onDismiss, passing the fragment's own mDialog rather
 * than the dialog argument, and doing nothing while that field is null.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

public final class DismissListenerAdapter implements DialogInterface.OnDismissListener {
    public final DismissableFragment fragment;

    public DismissListenerAdapter(DismissableFragment dismissableFragment) {
        this.fragment = dismissableFragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        DismissableFragment fragment = this.fragment;
        Dialog dialog = fragment.mDialog;
        if (dialog != null) {
            fragment.onDismiss(dialog);
        }
    }
}
