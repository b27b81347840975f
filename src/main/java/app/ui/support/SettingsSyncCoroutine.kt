package app.ui.support

import android.app.Activity
import android.view.WindowManager
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Started by [SettingsSyncer]: each time a setting changes, applies the screenshot setting again
 * to every started activity (FLAG_SECURE unless screenshots are allowed).
 */
class SettingsSyncCoroutine(
    private val syncer: SettingsSyncer,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        syncer.settingChangedEmitter.state.collect {
            val allowed = syncer.settings.isEnabled()
            for (activity in syncer.pendingKeys.toList()) {
                val window = (activity as Activity).window
                if (allowed) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                } else {
                    window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
                }
            }
        }
    }
}
