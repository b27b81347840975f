package com.welsarix.duomobile.ui.auth_factor_change_details

import androidx.annotation.StringRes
import com.welsarix.duokit.model.CyraRenType
import com.welsarix.duomobile.R

/**
 * What the details screen of a security alert shows for each kind of change: its titles (plain and
 * with the auth factor's type), the text under them, the accessibility sentences of its detail rows,
 * and the quarantine notice (title, text) and answer labels, where the kind has them.
 */
enum class CyraRenKind(
    val changeType: CyraRenType,
    @StringRes val title: Int,
    @StringRes val titleWithAuthFactorType: Int,
    @StringRes val description: Int?,
    @StringRes val actorContentDescription: Int,
    @StringRes val locationContentDescription: Int,
    @StringRes val timeContentDescription: Int,
    @StringRes val emailContentDescription: Int,
    val quarantineTexts: Pair<Int, Int>?,
    val buttonTexts: Pair<Int, Int>?,
) {
    NEW_AUTH_DEVICE(
        CyraRenType.NEW_AUTH_DEVICE, R.string.security_alert_new_auth_device_title, R.string.new_device_title,
        R.string.security_alert_details_question, R.string.security_alert_actor_content_description,
        R.string.security_alert_location_content_description, R.string.security_alert_time_content_description,
        R.string.security_alert_email_content_description,
        Pair(R.string.security_alert_check_activity_header, R.string.security_alert_quarantine_explanation), null,
    ),
    REMOVED_AUTH_DEVICE(
        CyraRenType.REMOVED_AUTH_DEVICE, R.string.security_alert_removed_auth_device_title, R.string.removed_device_title,
        R.string.security_alert_details_question, R.string.security_alert_actor_content_description,
        R.string.security_alert_location_content_description, R.string.security_alert_time_content_description,
        R.string.security_alert_email_content_description,
        Pair(R.string.security_alert_check_activity_header, R.string.security_alert_quarantine_explanation), null,
    ),
    PASSWORD_RESET(
        CyraRenType.SSO_PASSWORD_RESET, R.string.security_alert_password_reset_title, R.string.security_alert_password_reset_title,
        R.string.security_alert_details_question, R.string.security_alert_actor_content_description,
        R.string.security_alert_location_content_description, R.string.security_alert_time_content_description,
        R.string.security_alert_email_content_description, null, null,
    ),
    BYPASS_CODE_GENERATED(
        CyraRenType.BYPASS_CODE_GENERATED, R.string.security_alert_bypass_code_title, R.string.security_alert_bypass_code_title,
        R.string.security_alert_details_question, R.string.security_alert_actor_content_description,
        R.string.security_alert_location_content_description, R.string.security_alert_time_content_description,
        R.string.security_alert_email_content_description, null, null,
    ),
}

/** The only kind with the given change type, or null when none or several match. */
fun findByChangeType(changeType: CyraRenType): CyraRenKind? =
    CyraRenKind.entries.singleOrNull { it.changeType == changeType }
