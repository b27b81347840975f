/*
 * Lists the verify outcomes that GardeLiaFailed can show, each pairing a title resource id with a
 * message resource id. GardeLiaFailed resolves both ids with stringResource at display time, so
 * each one must name a string resource. Because the enum implements VerifyEvent, its constants can
 * be passed wherever that interface is expected.
 */
package com.welsarix.duomobile.ui.inline_auth

import com.welsarix.duomobile.R
import app.gardelia.VerifyEvent

/**
 * title and message hold resource ids, not text; an id that is not a string resource fails when
 * the failure screen composes.
 */
enum class TrustedEndpointsVerifyMessagingEvent(
    val title: Int,
    val message: Int
) : VerifyEvent {
    UNTRUSTED_DEVICE(
        R.string.tma_bottom_sheet_untrusted_device_title,
        R.string.tma_bottom_sheet_untrusted_device_message
    ),
    ACCOUNT_NOT_ACTIVATED(
        R.string.tma_bottom_sheet_account_not_activate_device_title,
        R.string.tma_bottom_sheet_account_not_activate_device_message
    ),
    NETWORK_ERROR(
        R.string.tma_bottom_sheet_network_error_title,
        R.string.tma_bottom_sheet_network_error_message
    ),
    POLICY_ERROR(
        R.string.tma_bottom_sheet_policy_error_title,
        R.string.tma_bottom_sheet_policy_error_message
    ),
    TRUST_CHECK_ERROR(
        R.string.tma_bottom_sheet_trust_check_error_title,
        R.string.tma_bottom_sheet_trust_check_error_message
    ),
    UNKNOWN_ERROR(
        R.string.tma_bottom_sheet_unknown_error_title,
        R.string.tma_bottom_sheet_unknown_error_message
    ),
    ACCOUNT_REACTIVATION(
        R.string.tma_bottom_sheet_account_reactivation_title,
        R.string.tma_bottom_sheet_account_reactivation_message
    ),
    PHISHING_WARNING(
        R.string.tma_bottom_sheet_phishing_warning_title,
        R.string.tma_bottom_sheet_phishing_warning_message
    )
}
