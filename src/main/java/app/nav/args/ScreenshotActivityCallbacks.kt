/*
 * Counts started activities across the app to detect switches between foreground and background,
 * and applies the screenshot setting to each started activity's window. On the first start it
 * marks the app foreground, syncs, launches endpoint collection and may refresh the push token. On
 * the last stop it marks the app background. Each started activity stays in the syncer's
 * pendingKeys until it stops.
 */
package app.nav.args

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.WindowManager
import app.account.store.AccountRepository
import app.account.store.CollectEndpointsCoroutine
import app.ui.support.ScreenshotSettings
import app.ui.support.SettingsSyncer
import com.welsarix.duomobile.DuoMobileApplication
import io.Analytics
import kotlinx.coroutines.launch
import analytics.events.DeviceHealthEvent

class ScreenshotActivityCallbacks(val screenshotManager: SettingsSyncer) : Application.ActivityLifecycleCallbacks {
    /**
     * Holds started minus stopped: A starts (0→1, foreground work), B starts over A (1→2), A stops
     * (2→1), B stops (1→0, background work).
     */
    var activeActivityCount = 0

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        // Compared before the increment below, so only the 0→1 start runs this block.
        if (activeActivityCount == 0) {
            // App entering the foreground!
            val application = activity.application as DuoMobileApplication
            val screenshotSettings = application.appComponent.screenshotSettings.value as ScreenshotSettings
            screenshotSettings.enabled = true
            application.appComponent.appState.isForeground = true
            // Crash reporting follows the user's analytics choice from each foregrounding on.
            application.appComponent.syncManager.sync()

            val scope = application.appComponent.baseComponent.coroutineScope
            // The token read, endpoint collection and health event run inside a coroutine on the
            // base scope rather than in this callback's body. CollectEndpointsCoroutine is handed
            // the launched coroutine's own scope.
            scope.launch {
                val accountsRepository = application.appComponent.baseComponent.accountsRepository
                val token = application.appComponent.pushTokenStore.getStoredToken()
                CollectEndpointsCoroutine(this, accountsRepository as AccountRepository, token).run()
                if (application.appComponent.baseComponent.accountsRepository.hasMitaLin()) {
                    application.appComponent.userPropertyLogger.logEvent(
                        DeviceHealthEvent(
                            application.appComponent.baseComponent.mitaLinRepository.buildMitaLinInfo()
                        )
                    )
                }
            }

            // Fetch a fresh push token when a refresh is due or none is stored yet
            if (!application.isDebugBuild) {
                val pushTokenStore = application.appComponent.pushTokenStore
                // The token fetch is asynchronous, and the new value is saved only in the success
                // listener, so the stored token stays as it was until that listener runs.
                if (pushTokenStore.proactiveRefresh.isEnabled() || pushTokenStore.getStoredToken().isNullOrBlank()) {
                    pushTokenStore.messaging.token.addOnSuccessListener { newToken ->
                        pushTokenStore.saveToken(newToken)
                    }
                }
            }
        }
        activeActivityCount++

        val screenshotsEnabled = screenshotManager.settings.isEnabled()
        // From here on every started activity is handled, not only the first; pendingKeys holds it
        // until onActivityStopped removes it.
        Analytics.flush()
        screenshotManager.pendingKeys.add(activity)
        if (!activity.isDestroyed) {
            // FLAG_SECURE blocks screenshots and screen recording of the window, so it is cleared
            // only when the setting allows screenshots.
            if (screenshotsEnabled) {
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            } else {
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        screenshotManager.pendingKeys.remove(activity)
        activeActivityCount--
        if (activeActivityCount == 0) {
            // App entering the background!
            val application = activity.application as DuoMobileApplication
            val screenshotSettings = application.appComponent.screenshotSettings.value as ScreenshotSettings
            screenshotSettings.enabled = false
            application.appComponent.appState.isForeground = false
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
