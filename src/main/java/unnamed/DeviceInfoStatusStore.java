/*
 * Turns stored status codes and live device readings into one device status and keeps a state flow
 * of it up to date. buildStatus maps each raw value to PASS, FAIL or UNKNOWN and compares the
 * cached versions with the current ones. The constructor seeds the flow with one build, and
 * saveStatus writes new codes and versions to the preferences and then builds and publishes again,
 * so the flow only changes through saveStatus.
 */
package unnamed;

import android.content.SharedPreferences;

import com.welsarix.duokit.model.DeviceInfo;

/**
 * Builds MitaLinInfo from the stored preferences and DeviceInfo and publishes it through
 * statusFlow. Callers get the read-only wrapper.
 */
public final class DeviceInfoStatusStore {
    public final SharedPreferences preferences;
    public final DeviceInfo deviceInfo;
    public final StatusStateFlow statusFlow;
    public final ReadonlyStatusFlow statusFlowWrapper;

    public DeviceInfoStatusStore(DeviceInfo deviceInfo, SharedPreferences preferences) {
        this.deviceInfo = deviceInfo;
        this.preferences = preferences;
        this.statusFlow = StateFlows.a(buildStatus());
        this.statusFlowWrapper = new ReadonlyStatusFlow(this.statusFlow);
    }

    public final MitaLinInfo buildStatus() {
        SharedPreferences sharedPreferences = this.preferences;
        // Stored code 4 gives PASS and 5 gives FAIL; any other value, including the missing key
        // default 0, gives UNKNOWN.
        int appStatusRaw = sharedPreferences.getInt("device_info_app_status", 0);
        CheckupItemState appStatus = CheckupItemState.UNKNOWN;
        if (appStatusRaw != 4) {
            appStatus = appStatusRaw != 5 ? appStatus : CheckupItemState.FAIL;
        } else {
            appStatus = CheckupItemState.PASS;
        }

        int osStatusRaw = sharedPreferences.getInt("device_info_os_status", 0);
        CheckupItemState osStatus = CheckupItemState.UNKNOWN;
        if (osStatusRaw != 4) {
            osStatus = osStatusRaw != 5 ? osStatus : CheckupItemState.FAIL;
        } else {
            osStatus = CheckupItemState.PASS;
        }

        DeviceInfo deviceInfoData = this.deviceInfo;
        // Passcode uses 1 for PASS and 2 for FAIL, not the 4 and 5 used by the stored app and OS
        // codes.
        int passcodeRaw = deviceInfoData.passcodeStatus();
        CheckupItemState passcodeState = CheckupItemState.UNKNOWN;
        if (passcodeRaw != 1) {
            passcodeState = passcodeRaw != 2 ? passcodeState : CheckupItemState.FAIL;
        } else {
            passcodeState = CheckupItemState.PASS;
        }

        CheckupItemState rootState;
        // Root and encryption checks are never UNKNOWN; a rooted device fails, while an
        // unencrypted one fails.
        if (deviceInfoData.isRooted()) {
            rootState = CheckupItemState.FAIL;
        } else {
            rootState = CheckupItemState.PASS;
        }

        CheckupItemState encryptionState;
        if (deviceInfoData.isFullDiskEncrypted()) {
            encryptionState = CheckupItemState.PASS;
        } else {
            encryptionState = CheckupItemState.FAIL;
        }

        String osVersion = deviceInfoData.getOsVersion();
        String appVersion = deviceInfoData.getAppVersion();
        String deviceInfoOsVersion = deviceInfoData.getOsVersion();
        // versionsUnchanged becomes true only when both the OS and app versions match what
        // saveStatus last recorded; right after saveStatus records the same versions it is true.
        String deviceInfoOsVersionCached = sharedPreferences.getString("device_info_last_os_version", null);
        boolean versionsUnchanged = false;
        if (Objects2.a(deviceInfoOsVersion, deviceInfoOsVersionCached)) {
            String deviceInfoVersion = deviceInfoData.getAppVersion();
            String lastDeviceInfoVersion = sharedPreferences.getString("device_info_last_app_version", null);
            if (Objects2.a(deviceInfoVersion, lastDeviceInfoVersion)) versionsUnchanged = true;
        }

        // Integrity uses 1 for PASS and 2 for FAIL, and a removed key reads as 0 and so as
        // UNKNOWN.
        int integrityStatusRaw = sharedPreferences.getInt("device_info_playintegrity_status", 0);
        CheckupItemState integrityState = CheckupItemState.UNKNOWN;
        if (integrityStatusRaw != 1) {
            integrityState = integrityStatusRaw != 2 ? integrityState : CheckupItemState.FAIL;
        } else {
            integrityState = CheckupItemState.PASS;
        }

        CheckupItemState biometricState;
        String biometricStatusRaw = deviceInfoData.biometricStatus();
        // Only the exact strings "true" and "false" give PASS and FAIL; any other value gives
        // UNKNOWN.
        if (Objects2.a(biometricStatusRaw, "true")) {
            biometricState = CheckupItemState.PASS;
        } else if (Objects2.a(biometricStatusRaw, "false")) {
            biometricState = CheckupItemState.FAIL;
        } else {
            biometricState = CheckupItemState.UNKNOWN;
        }

        // Both stay null until saveStatus has stored a value for them.
        String currentOsVer = sharedPreferences.getString("device_info_current_os_version", null);
        String currentAppVer = sharedPreferences.getString("device_info_current_app_version", null);

        return new MitaLinInfo(
                appStatus,
                osStatus,
                passcodeState,
                rootState,
                encryptionState,
                osVersion,
                appVersion,
                currentOsVer,
                currentAppVer,
                versionsUnchanged,
                integrityState,
                biometricState);
    }

    public final void saveStatus(String deviceInfoOsVersion, int osStatus, int appStatus, int deviceChecksStatus, String deviceInfoData) {
        SharedPreferences sharedPreferences = this.preferences;
        SharedPreferences.Editor appStatusCode = sharedPreferences.edit();
        // Zero for the OS or app status leaves the stored code unchanged.
        if (osStatus != 0) {
            appStatusCode.putInt("device_info_os_status", osStatus).apply();
        }

        if (appStatus != 0) {
            appStatusCode.putInt("device_info_app_status", appStatus).apply();
        }

        // Zero for the integrity status removes the stored code, so the next build reports
        // UNKNOWN.
        if (deviceChecksStatus != 0) {
            appStatusCode.putInt("device_info_playintegrity_status", deviceChecksStatus).apply();
        } else if (sharedPreferences.contains("device_info_playintegrity_status")) {
            appStatusCode.remove("device_info_playintegrity_status").apply();
        }

        if (deviceInfoData != null) {
            appStatusCode.putString("device_info_current_app_version", deviceInfoData).apply();
        }

        if (deviceInfoOsVersion != null) {
            appStatusCode.putString("device_info_current_os_version", deviceInfoOsVersion).apply();
        }

        // Records the device's current versions as the last seen ones, which makes the next build
        // report them as unchanged.
        DeviceInfo data = this.deviceInfo;
        String osVersion = data.getOsVersion();
        if (osVersion != null) {
            appStatusCode.putString("device_info_last_os_version", osVersion).apply();
        }

        String appVersion = data.getAppVersion();
        if (appVersion != null) {
            appStatusCode.putString("device_info_last_app_version", appVersion).apply();
        }

        // SharedPreferences apply updates the in-memory values at once, so this rebuild already
        // sees every write above before it is published.
        MitaLinInfo newStatus = buildStatus();
        StatusStateFlow statusFlow = this.statusFlow;
        statusFlow.l(null, newStatus);
    }
}
