package app.settings

import app.prefs.SettingKey

class ObserveFlowAction (private val controller: BackupSettingsViewModel) {

    suspend fun run() {
        controller.settingChangedEmitter.state.collect() {
            // Only the two switches of this screen react; other settings are ignored.
            when (it) {
                SettingKey.ENABLE_SCREENSHOTS -> {
                    controller.restoreProgressState.value = controller.settings.isEnabled()
                }
                SettingKey.ENABLE_ANALYTICS_TRACKING -> {
                    // The switch has stored the new value; the emitter follows the stored state,
                    // a disabled logger sink is shut down, and the change asks for a restart.
                    val gate = controller.analyticsEnabler
                    val enabled = gate.isAnalyticsEnabled()
                    gate.analyticsManager.setAnalyticsEnabled(enabled, true)
                    if (!enabled) {
                        gate.manager.secondary?.disableOnNextLaunch()
                    }
                    controller.analyticsState.value =
                        AnalyticsToggleState(!controller.accountsRepo.hasForcedAnalytics(), enabled)
                    controller.navigationEvents.value = null
                }
                else -> {
                    // do nothing.
                }
            }
        }
    }
}
