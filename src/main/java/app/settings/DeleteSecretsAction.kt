/*
 * Runs the dialog's cleanup by awaiting deleteSecrets on the fragment's SecretsCleanupViewModel,
 * then dismisses the dialog. Dismissal happens only after that suspend call returns.
 */
package app.settings

import android.content.DialogInterface
import com.welsarix.duomobile.ui.settings.DeleteEncryptedSecretsDialogFragment

internal class DeleteSecretsAction(private val fragment: DeleteEncryptedSecretsDialogFragment,
                          private val dialog: DialogInterface) {

    suspend fun run()  {
        val viewModel = fragment.viewModelDelegate.value as SecretsCleanupViewModel
        viewModel.deleteSecrets()

        DeleteEncryptedSecretsDialogFragment.dismissFromDialog(
                fragment, dialog)
    }
}
