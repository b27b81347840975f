package app.settings

import com.welsarix.duomobile.R

class ObserveFlowAction (private val controller: BackupSettingsViewModel) {

    suspend fun run() {
        controller.settingChangedEmitter.eventFlow.collect() {
            // Only AccountBackup changes affect this screen; other settings are ignored.
            when (it) {
                is DuoSetting.AccountBackup -> {
                    // The sync setting is shown only at the Max option.
                    controller._canShowSyncSetting.value = it.setOption == SettingOption.Max
                    // This when covers every SettingOption, so a new option needs a description
                    // here.
                    controller._backupSettingDescription.value = when (it.setOption) {
                        SettingOption.Base -> R.string.backup_settings_automatic_backups_description_default
                        SettingOption.Expanded -> R.string.backup_settings_automatic_backups_description_expanded
                        SettingOption.Max -> R.string.backup_settings_automatic_backups_description_max
                    }
                }
                else -> {
                    // do nothing.
                }
            }
        }
    }
}
