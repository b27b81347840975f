package app.restore.thirdparty

import com.welsarix.duomobile.R
import pelrozo.NormalizedText
import app.keystore.PasswordHashParams
import io.StringIdMap
import nav.PopBackStack
import kotlinx.coroutines.withContext

internal suspend fun JsonValues.restoreFlow(password: String, confirmation: String) {
    saveCredentials(password, confirmation, true)

    // Returns before posting any event when the credentials are incomplete.
    if (!credentialsState.isComplete) return

    eventChannel.setValue(SavingPassword)

    restoreFlowPending(password, confirmation)

    // store.isValid is read after restoreFlowPending; if it is invalid, the loading dialog is
    // popped instead.
    if (store.isValid) {
        withContext(ioDispatcher) {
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
                withContext(mainDispatcher) {
                    showFailureDialog(
                        titleResId = R.string.set_third_party_restore_password_failure_title,
                        messageResId = R.string.set_third_party_restore_password_failure_desc
                    )
                }
            }
        }
    } else {
        postEvent(PopBackStack(R.id.duo_loading_dialog, 1))
    }
}
