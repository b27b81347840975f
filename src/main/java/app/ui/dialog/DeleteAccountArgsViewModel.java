/*
 * ViewModel slot for the delete-account dialog arguments; starts null until assigned.
 */
package app.ui.dialog;

import androidx.lifecycle.ViewModel;

public final class DeleteAccountArgsViewModel extends ViewModel {
    public DeleteAccountDialogArgs args;
}
