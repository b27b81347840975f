/*
 * Maps each reason the app may need Bluetooth or location access to five resource IDs that a
 * requirement screen shows: a title, a body, an icon, and a title and body explaining the need.
 * Callers pick a constant and read its fields; the enum stores values and has no behaviour of its
 * own. The four BLE_PERMISSION_* constants share title, body, icon and reasonTitle, so only
 * reasonBody tells them apart.
 */
package com.welsarix.duomobile.ui.requirement_enablement

import com.welsarix.duomobile.R

/**
 * All five values are Android resource IDs from R.string or R.drawable, not text or images, so
 * they must be resolved through a Context or stringResource before they are shown.
 */
enum class RequirementType(
    val title: Int,
    val body: Int,
    val icon: Int,
    val reasonTitle: Int,
    val reasonBody: Int,
) {
    BLE_PERMISSION_OS_PWL(
        title = R.string.bluetooth_why_is_permission_required_title,
        body = R.string.bluetooth_why_is_permission_required_reported_body,
        icon = R.drawable.ic_bluetooth_permission,
        reasonTitle = R.string.bluetooth_why_is_permission_required_explanation_title,
        reasonBody = R.string.bluetooth_why_is_permission_required_explanation_body_os_pwl
    ),
    BLE_PERMISSION_AUTOFILL(
        title = R.string.bluetooth_why_is_permission_required_title,
        body = R.string.bluetooth_why_is_permission_required_reported_body,
        icon = R.drawable.ic_bluetooth_permission,
        reasonTitle = R.string.bluetooth_why_is_permission_required_explanation_title,
        reasonBody = R.string.bluetooth_why_is_permission_required_explanation_body_ble_autofill
    ),
    BLE_PERMISSION_PROXIMITY_VERIFICATION(
        title = R.string.bluetooth_why_is_permission_required_title,
        body = R.string.bluetooth_why_is_permission_required_reported_body,
        icon = R.drawable.ic_bluetooth_permission,
        reasonTitle = R.string.bluetooth_why_is_permission_required_explanation_title,
        reasonBody = R.string.bluetooth_why_is_permission_required_explanation_body_proximity_verification
    ),
    BLE_PERMISSION_OFFLINE_SCAN(
        title = R.string.bluetooth_why_is_permission_required_title,
        body = R.string.bluetooth_why_is_permission_required_reported_body,
        icon = R.drawable.ic_bluetooth_permission,
        reasonTitle = R.string.bluetooth_why_is_permission_required_explanation_title,
        reasonBody = R.string.bluetooth_why_is_permission_required_explanation_body_offline_scan
    ),
    /**
     * The two adapter constants use the setting_required strings in place of the
     * permission_required ones used by the BLE_PERMISSION_* constants. They keep the Bluetooth
     * icon and differ from each other only in reasonBody.
     */
    BLE_ADAPTER(
        title = R.string.bluetooth_why_is_setting_required_title,
        body = R.string.bluetooth_why_is_setting_required_reported_body,
        icon = R.drawable.ic_bluetooth_permission,
        reasonTitle = R.string.bluetooth_why_is_setting_required_explanation_title,
        reasonBody = R.string.bluetooth_why_is_setting_required_explanation_body
    ),
    BLE_ADAPTER_OFFLINE_SCAN(
        title = R.string.bluetooth_why_is_setting_required_title,
        body = R.string.bluetooth_why_is_setting_required_reported_body,
        icon = R.drawable.ic_bluetooth_permission,
        reasonTitle = R.string.bluetooth_why_is_setting_required_explanation_title,
        reasonBody = R.string.bluetooth_why_is_setting_required_explanation_body_offline_scan
    ),
    /**
     * The two location constants use the location drawable and their own body and reasonBody
     * strings. They still take title and reasonTitle from the Bluetooth permission strings.
     */
    BLE_AND_LOCATION_PERMISSION(
        title = R.string.bluetooth_why_is_permission_required_title,
        body = R.string.bluetooth_location_why_is_permission_required_reported_body,
        icon = R.drawable.location,
        reasonTitle = R.string.bluetooth_why_is_permission_required_explanation_title,
        reasonBody = R.string.bluetooth_location_why_is_permission_required_explanation_body
    ),
    LOCATION_PERMISSION(
        title = R.string.bluetooth_why_is_permission_required_title,
        body = R.string.location_why_is_permission_required_reported_body,
        icon = R.drawable.location,
        reasonTitle = R.string.bluetooth_why_is_permission_required_explanation_title,
        reasonBody = R.string.location_why_is_permission_required_explanation_body
    )
}
