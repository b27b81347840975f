package app.restore.thirdparty

import com.welsarix.duomobile.R
import pelrozo.NormalizedText
import app.keystore.PasswordHashParams
import io.StringIdMap
import androidx.navigation.NavController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The set-password flow behind the submit button: check the two entries, show the loading
 * dialog, check the password's strength, then derive and store the recovery key and back up.
 */
internal suspend fun SetPasswordViewModel.restoreFlow(password: String, confirmation: String) {
    validatePasswords(password, confirmation, true)

    // Returns before posting any event when the credentials are incomplete.
    if (!lengthAndMatch.allPassed) return

    postEvent(ShowLoadingNavigation.INSTANCE)

    checkPasswordStrength(password, confirmation)

    // strength is read after checkPasswordStrength; if it failed, the loading dialog is popped
    // instead.
    if (strength.allPassed) {
        withContext(Dispatchers.IO) {
            val createdKey = recoveryKeyStore.createRecoveryKey(
                NormalizedText(password),
                PasswordHashParams(
                    PasswordHashParams.OPS_LIMIT_MODERATE,
                    PasswordHashParams.MEM_LIMIT_MODERATE,
                    PasswordHashParams.ALG_DEFAULT,
                    null
                )
            )

            if (createdKey != null) {
                StringIdMap.record()
                recoveryKeyStore.storeKeyBundle(createdKey)
                // Sets 6, the highest count retryPassword accepts for checking.
                recoveryKeyStore.keyVersionSetting.value = 6
                backupSettings.setBackupEnabled(true)
                finishSetup()
            } else {
                StringIdMap.record()
                StringIdMap.recordFailure()

                // Switches to the main dispatcher because this block runs on ioDispatcher.
                withContext(Dispatchers.Main) {
                    showFailureDialog(
                        titleResId = R.string.set_third_party_restore_password_failure_title,
                        messageResId = R.string.set_third_party_restore_password_failure_desc
                    )
                }
            }
        }
    } else {
        postEvent { navController: NavController ->
            navController.popBackStack(R.id.multi_state_loading_dialog_destination, true)
        }
    }
}
