/*
 * Maps each Bluetooth prompt to the string resources for its title and body and to the explanation
 * type shown with it. The entries fall into two groups that differ only in which resource set they
 * carry: one for missing permissions and one for turning on the Bluetooth adapter.
 */
package com.welsarix.duomobile.ui.push_os_logon

import com.welsarix.duomobile.R
import app.bluetooth.BluetoothExplanationType

/**
 * Title and body hold Android string resource IDs, which is why they are Int.
 */
enum class BluetoothPermissionType(val title: Int, val body: Int, val explanation: BluetoothExplanationType) {
    /**
     * The four permission entries share one title and body, and all use the permission explanation.
     */
    WHY_IS_PERMISSION_REQUIRED_OS_PWL(
            R.string.bluetooth_why_is_permission_required_title,
            R.string.bluetooth_why_is_permission_required_reported_body,
            BluetoothExplanationType.WHY_IS_PERMISSION_REQUIRED_EXPLANATION
    ),
    WHY_IS_PERMISSION_REQUIRED_BLE_AUTOFILL(
            R.string.bluetooth_why_is_permission_required_title,
            R.string.bluetooth_why_is_permission_required_reported_body,
            BluetoothExplanationType.WHY_IS_PERMISSION_REQUIRED_EXPLANATION
    ),
    WHY_IS_PERMISSION_REQUIRED_PROXIMITY_VERIFICATION(
            R.string.bluetooth_why_is_permission_required_title,
            R.string.bluetooth_why_is_permission_required_reported_body,
            BluetoothExplanationType.WHY_IS_PERMISSION_REQUIRED_EXPLANATION
    ),
    WHY_IS_PERMISSION_REQUIRED_OFFLINE_SCAN(
            R.string.bluetooth_why_is_permission_required_title,
            R.string.bluetooth_why_is_permission_required_reported_body,
            BluetoothExplanationType.WHY_IS_PERMISSION_REQUIRED_EXPLANATION
    ),
    /**
     * The two adapter entries switch to the setting title and body and to the adapter explanation,
     * so among these entries the explanation alone separates permission prompts from adapter
     * prompts.
     */
    WHY_IS_BLUETOOTH_ADAPTER_ENABLEMENT_REQUIRED(
            R.string.bluetooth_why_is_setting_required_title,
            R.string.bluetooth_why_is_setting_required_reported_body,
            BluetoothExplanationType.WHY_IS_ADAPTER_REQUIRED_EXPLANATION
    ),
    /**
     * Carries the same resources as the entry above, so both resolve to identical text and only
     * the constant name differs.
     */
    WHY_IS_BLUETOOTH_ADAPTER_ENABLEMENT_REQUIRED_OFFLINE_SCAN(
            R.string.bluetooth_why_is_setting_required_title,
            R.string.bluetooth_why_is_setting_required_reported_body,
            BluetoothExplanationType.WHY_IS_ADAPTER_REQUIRED_EXPLANATION
    );
}
