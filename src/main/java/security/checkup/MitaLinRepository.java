/*
 * Builds MitaLinInfo snapshots from results stored in shared preferences and from live DeviceInfo
 * readings, and keeps the latest one in a state flow. The constructor builds the first snapshot.
 * saveStatuses writes new results, then rebuilds and replaces it, and it is the only method here
 * that sets the flow. Every stored code is mapped to 1, 2 or 3 before construction, so snapshots
 * built here pass the MitaLinInfo zero checks.
 */
package security.checkup;

import kotlin.jvm.internal.Intrinsics;


import android.content.SharedPreferences;

import app.di.FeatureImpl;

import com.welsarix.duokit.model.DeviceInfo;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Combines device-check results stored in shared preferences with live DeviceInfo values into one
 * MitaLinInfo, published through infoState.
 */
public final class MitaLinRepository {
    /**
     * Read-only view of infoState for observers; it shows each value saveStatuses sets.
     */
    public final StateFlow infoStateController;
    public final MutableStateFlow infoState;
    public final DeviceInfo deviceInfo;
    public final FeatureImpl playIntegrityChecker;
    public final SharedPreferences preferences;

    /**
     * preferences must be non-null even though it is not checked, because buildMitaLinInfo reads
     * it during construction.
     */
    public MitaLinRepository(DeviceInfo deviceInfo, SharedPreferences preferences, FeatureImpl shouldUsePlayIntegrity) {
        Intrinsics.checkNotNullParameter(deviceInfo, "deviceInfo");
        Intrinsics.checkNotNullParameter(shouldUsePlayIntegrity, "shouldUsePlayIntegrity");
        this.deviceInfo = deviceInfo;
        this.preferences = preferences;
        this.playIntegrityChecker = shouldUsePlayIntegrity;
        // Must follow the three assignments above, since buildMitaLinInfo reads deviceInfo,
        // preferences and the feature flag.
        this.infoState = StateFlowKt.MutableStateFlow(buildMitaLinInfo());
        this.infoStateController = FlowKt.asStateFlow(this.infoState);
    }

    public final int getPlayIntegrityStatus() {
        if (!((FeatureImpl) this.playIntegrityChecker).isEnabled()) {
            return 1;
        }
        // Stored 1 maps to 3, stored 2 maps to 2, and anything else, including a missing key read
        // as 0, maps to 1; with the feature off the stored value is never read.
        int playIntegrityValue = this.preferences.getInt("device_info_playintegrity_status", 0);
        switch (playIntegrityValue) {
            case 1:
                return 3;
            case 2:
                return 2;
            default:
                return 1;
        }
    }

    public final MitaLinInfo buildMitaLinInfo() {
        int appPrefValue;
        // Stored app status 4 gives 3, 5 gives 2, and any other value or a missing key gives 1;
        // the OS status below follows the same rule.
        int appStatus = this.preferences.getInt("device_info_app_status", 0);
        switch (appStatus) {
            case 4:
                appPrefValue = 3;
                break;
            case 5:
                appPrefValue = 2;
                break;
            default:
                appPrefValue = 1;
                break;
        }
        // appStatus is reused to hold the mapped OS status, which becomes MitaLinInfo.osStatus,
        // while appPrefValue carries the app status.
        int osStatus = this.preferences.getInt("device_info_os_status", 0);
        switch (osStatus) {
            case 4:
                appStatus = 3;
                break;
            case 5:
                appStatus = 2;
                break;
            default:
                appStatus = 1;
                break;
        }
        // Example: with the feature on and stored Play Integrity 2 the status is 2, so the branch
        // is skipped and this stays 1 even when a SafetyNet result of 1 is stored.
        int safetyNetValue = 1;
        // SafetyNet results only count while Play Integrity is not in use
        if (getPlayIntegrityStatus() == 1) {
            int safetyNetStatus = this.preferences.getInt("device_info_safetynet_status", 0);
            switch (safetyNetStatus) {
                case 1:
                    safetyNetValue = 3;
                    break;
                case 2:
                    safetyNetValue = 2;
                    break;
                default:
                    safetyNetValue = 1;
                    break;
            }
        }
        String fingerprintValue = this.deviceInfo.biometricStatus();
        // biometricStatus is compared as text: "true" gives 3, "false" gives 2, and null or
        // anything else gives 1; this value becomes MitaLinInfo.fingerprintStatus.
        int safetyNetStatus2 = Intrinsics.areEqual(fingerprintValue, "true") ? 3 : Intrinsics.areEqual(fingerprintValue, "false") ? 2 : 1;
        // The local fingerprintStatus ends up holding the mapped passcode status (1 to 3, 2 to 2,
        // else 1), which becomes MitaLinInfo.passcodeStatus.
        int fingerprintStatus = this.deviceInfo.passcodeStatus();
        switch (fingerprintStatus) {
            case 1:
                fingerprintStatus = 3;
                break;
            case 2:
                fingerprintStatus = 2;
                break;
            default:
                fingerprintStatus = 1;
                break;
        }
        // passcodeStatus holds the root result (rooted 2, else 3) for MitaLinInfo.rootStatus, and
        // rootStatus holds the encryption result (encrypted 3, else 2) for diskEncryptionStatus.
        int passcodeStatus = this.deviceInfo.isRooted() ? 2 : 3;
        int rootStatus = this.deviceInfo.isFullDiskEncrypted() ? 3 : 2;
        // True only when both live versions equal those saved by the last saveStatuses call; a
        // null live version matches a missing preference, because areEqual treats two nulls as
        // equal.
        boolean isServerDataUpToDate = Intrinsics.areEqual(this.deviceInfo.getAppVersion(), this.preferences.getString("device_info_last_app_version", null)) && Intrinsics.areEqual(this.deviceInfo.getOsVersion(), this.preferences.getString("device_info_last_os_version", null));
        int diskEncryptionStatus = getPlayIntegrityStatus();
        // The current_* preferences fill the lastReleased* fields, while the live DeviceInfo
        // versions fill deviceOsVersion and deviceAppVersion.
        return new MitaLinInfo(appPrefValue, appStatus, safetyNetValue, safetyNetStatus2, fingerprintStatus, passcodeStatus, rootStatus, this.deviceInfo.getOsVersion(), this.deviceInfo.getAppVersion(), this.preferences.getString("device_info_current_os_version", null), this.preferences.getString("device_info_current_app_version", null), isServerDataUpToDate, diskEncryptionStatus);
    }

    /**
     * A zero status or null version means no new value: the OS and app statuses and current
     * versions then keep their stored values, SafetyNet is removed, and Play Integrity is removed
     * only while the feature is off.
     */
    public final void saveStatuses(int osStatus, int appStatus, int safetyNetStatus, int playIntegrityStatus, String currentOsVersion, String currentAppVersion) {
        SharedPreferences.Editor editor = this.preferences.edit();
        if (osStatus != 0) {
            // Each apply commits what the editor holds so far, and SharedPreferences updates its
            // in-memory values at once, so the rebuild at the end sees every write.
            editor.putInt("device_info_os_status", osStatus).apply();
        }
        if (appStatus != 0) {
            editor.putInt("device_info_app_status", appStatus).apply();
        }
        if (safetyNetStatus != 0) {
            editor.putInt("device_info_safetynet_status", safetyNetStatus).apply();
        } else if (this.preferences.contains("device_info_safetynet_status")) {
            editor.remove("device_info_safetynet_status").apply();
        }
        if (playIntegrityStatus != 0) {
            editor.putInt("device_info_playintegrity_status", playIntegrityStatus).apply();
        } else if (this.preferences.contains("device_info_playintegrity_status") && !((FeatureImpl) this.playIntegrityChecker).isEnabled()) {
            editor.remove("device_info_playintegrity_status").apply();
        }
        if (currentAppVersion != null) {
            editor.putString("device_info_current_app_version", currentAppVersion).apply();
        }
        if (currentOsVersion != null) {
            editor.putString("device_info_current_os_version", currentOsVersion).apply();
        }
        // Saving the live versions as the last versions makes isServerDataUpToDate true in the
        // rebuilt snapshot whenever both are non-null.
        String osVersion = this.deviceInfo.getOsVersion();
        if (osVersion != null) {
            editor.putString("device_info_last_os_version", osVersion).apply();
        }
        String appVersion = this.deviceInfo.getAppVersion();
        if (appVersion != null) {
            editor.putString("device_info_last_app_version", appVersion).apply();
        }
        // StateFlow drops a value equal to its current one, and MitaLinInfo defines equals over
        // all fields, so an unchanged snapshot reaches no collector.
        MitaLinInfo info = buildMitaLinInfo();
        this.infoState.setValue(info);
    }
}
