package com.welsarix.duokit.model

import android.content.Context

import unnamed.cj3
import unnamed.dj3
import unnamed.Clock2
import unnamed.StringCell

/**
 * Gathers information about the system's backup status.
 */
class SystemBackupInfoSource(
    private val context: Context,
    private val googleApiAvailability: cj3,
    private val lastBackupAttemptTimeSetting: StringCell<Long>,
    private val encryptedBackupAvailableSetting: StringCell<Boolean>,
    private val restoreDurationSetting: StringCell<Long>,
    private val clock: Clock2,
    private val fipsAvailableDuringBackupSetting: StringCell<Boolean>
) {
    private fun getDaysSinceLastBackupAttempt(): Long? {
        // No recorded attempt yields null rather than a day count.
        val lastBackupAttemptMs = lastBackupAttemptTimeSetting.value ?: return null
        val currentMs = clock.currentTimeMillis()

        // Integer division truncates to whole days, e.g. 36 hours elapsed = 129,600,000 ms → 1
        // day.
        return (currentMs - lastBackupAttemptMs) / (24 * 60 * 60 * 1000)
    }

    private fun getIsPlayServicesAvailable(): Boolean {
        val status: Int = googleApiAvailability.c(context, dj3.a)

        // 0 = available, 18 = service updating
        return status == 0 || status == 18
    }

    /**
     * Stored in milliseconds; dividing by 1000 truncates, so 2,500 ms becomes 2 seconds. A missing
     * setting stays null.
     */
    private fun getRestoreDurationSeconds(): Long? = restoreDurationSetting.value?.div(1000)

    fun getInfo() = SystemBackupInfo(
        getDaysSinceLastBackupAttempt(),
        encryptedBackupAvailableSetting.value,
        getIsPlayServicesAvailable(),
        getRestoreDurationSeconds(),
        fipsAvailableDuringBackupSetting.value
    )

    data class SystemBackupInfo(
        val daysSinceLastBackupAttempt: Long?,
        val backupSupportsEndToEndEncryption: Boolean?,
        val playServicesAvailable: Boolean,
        val restoreDurationSeconds: Long?,
        val fipsAvailableDuringBackup: Boolean?
    )
}
