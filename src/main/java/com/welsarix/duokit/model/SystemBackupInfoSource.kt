/*
 * Builds a snapshot of backup state each time getInfo is called, reading stored settings, the
 * clock and Play Services availability and turning raw millisecond values into days and seconds.
 * Settings that hold no value come through as null fields rather than defaults.
 */
package com.welsarix.duokit.model

import android.content.Context

import app.prefs.Setting
import clock.Clock
import com.google.android.gms.common.GoogleApiAvailability

/**
 * Gathers information about the system's backup status.
 */
class SystemBackupInfoSource(
    private val context: Context,
    private val googleApiAvailability: GoogleApiAvailability,
    private val lastBackupAttemptTimeSetting: Setting,
    private val encryptedBackupAvailableSetting: Setting,
    private val restoreDurationSetting: Setting,
    private val clock: Clock,
    private val fipsAvailableDuringBackupSetting: Setting
) {
    private fun getDaysSinceLastBackupAttempt(): Long? {
        val lastBackupAttemptMs = lastBackupAttemptTimeSetting.value as Long? ?: return null
        val currentMs = clock.currentTimeMillis()

        // Integer division truncates to whole days: 1.5 days elapsed, which is 129,600,000 ms,
        // gives 1.
        return (currentMs - lastBackupAttemptMs) / (24 * 60 * 60 * 1000)
    }

    private fun getIsPlayServicesAvailable(): Boolean {
        // Any status code other than the two listed below counts as unavailable.
        val status: Int = googleApiAvailability.isGooglePlayServicesAvailable(context, GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE)

        // 0 = available, 18 = service updating
        return status == 0 || status == 18
    }

    /**
     * The setting holds milliseconds and the division truncates, so 2,500 ms becomes 2 seconds,
     * while a null setting stays null.
     */
    private fun getRestoreDurationSeconds(): Long? = (restoreDurationSetting.value as Long?)?.div(1000)

    fun getInfo() = SystemBackupInfo(
        getDaysSinceLastBackupAttempt(),
        encryptedBackupAvailableSetting.value as Boolean?,
        getIsPlayServicesAvailable(),
        getRestoreDurationSeconds(),
        fipsAvailableDuringBackupSetting.value as Boolean?
    )

    data class SystemBackupInfo(
        val daysSinceLastBackupAttempt: Long?,
        val backupSupportsEndToEndEncryption: Boolean?,
        val playServicesAvailable: Boolean,
        val restoreDurationSeconds: Long?,
        val fipsAvailableDuringBackup: Boolean?
    )
}
