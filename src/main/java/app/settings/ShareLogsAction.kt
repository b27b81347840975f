/*
 * Collects diagnostics and serializes them with toJson, then hides the loading dialog. Finally it
 * opens a system share chooser that carries the JSON as plain text.
 */
package app.settings

import android.content.Intent
import com.welsarix.duomobile.ui.base.BaseViewModel

class ShareLogsAction(private val controller: BackupSettingsViewModel) {
    suspend fun run() {
        controller.navigateToId(0)

        val logs = controller.diagnosticLogCreator.collectDiagnostics()
        val toJson = controller.sessionManager.toJson(logs)

        BaseViewModel.hideLoadingDialog(controller)

        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_TEXT, toJson)
        intent.type = "text/plain"

        val chooser = Intent.createChooser(intent, null)
        // NEW_TASK is required when the context that starts the chooser below is not an Activity.
        chooser.flags = Intent.FLAG_ACTIVITY_NEW_TASK

        controller.activityLauncher.app.startActivity(chooser)
    }
}
