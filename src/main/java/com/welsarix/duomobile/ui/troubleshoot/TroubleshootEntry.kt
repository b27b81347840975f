/*
 * Maps each troubleshoot check to its string and drawable resources and its analytics identifiers.
 * Each constant carries six resource IDs: passing and failing list titles, a list icon, a detail
 * screen title, a failing body and a step-by-step guide. It also carries a private id from which
 * two analytics names are derived. The list fragment pairs constants with check results to build
 * rows, and the constant travels to the detail screen as a navigation argument.
 */
package com.welsarix.duomobile.ui.troubleshoot

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.welsarix.duomobile.R

/**
 * Resource parameters are annotated so lint checks that string and drawable IDs go to the right
 * slots; the analytics id stays private and is read only through the two getters at the end.
 */
enum class TroubleshootEntry(
        @StringRes val passingTitle: Int,
        @StringRes val failingTitle: Int,
        @DrawableRes val drawableIcon: Int,
        @StringRes val detailScreenTitle: Int,
        @StringRes val failingBody: Int,
        @StringRes val guide: Int,
        private val analyticsDetailId: String,
) {
    HAS_INTERNET(
            R.string.troubleshoot_item_passing_internet_connection,
            R.string.troubleshoot_item_failing_internet_connection,
            R.drawable.ic_wifi,
            R.string.troubleshoot_page_title_internet_connection,
            R.string.troubleshoot_internet_connection_failed_body,
            R.string.troubleshoot_step_by_step_internet_connection_remediation,
            "has_internet",
    ),
    HAS_NOTIFICATIONS_ENABLED(
            R.string.troubleshoot_item_passing_notifications_enabled,
            R.string.troubleshoot_item_failing_notifications_enabled,
            R.drawable.ic_notification_bell,
            R.string.troubleshoot_page_title_notifications_enabled,
            R.string.troubleshoot_notifications_failed_body,
            R.string.troubleshoot_step_by_step_push_notifications_enabled_remediation,
            "has_notifications_enabled",
    ),
    HAS_PUSH_REGISTERED(
            R.string.troubleshoot_item_passing_push_notifications_registered,
            R.string.troubleshoot_item_failing_push_notifications_registered,
            R.drawable.ic_push_notification,
            R.string.troubleshoot_page_title_push_notifications_registered,
            R.string.troubleshoot_push_registration_failed_body,
            R.string.troubleshoot_step_by_step_push_registration_remediation,
            "has_push_registered",
    ),
    /**
     * Reuses the third-party backup icon, so this row and the 3P backup rows look the same.
     */
    HAS_DUO_ACCOUNT_BACKUP(
            R.string.troubleshoot_item_passing_duo_accounts_backed_up,
            R.string.troubleshoot_item_failing_duo_accounts_backed_up,
            R.drawable.ic_3p_backup,
            R.string.troubleshoot_page_title_duo_accounts_backed_up,
            R.string.troubleshoot_duo_accounts_backup_failed_body,
            R.string.troubleshoot_step_by_step_duo_accounts_backup_remediation,
            "has_duo_accounts_backed_up",
    ),
    /**
     * The classic and auto-restore 3P entries share every string, the icon and the analytics id,
     * and differ only in their guide, so analytics can't tell them apart.
     */
    HAS_CLASSIC_RESTORE_3P_ACCOUNT_BACKUP(
            R.string.troubleshoot_item_passing_3p_accounts_backed_up,
            R.string.troubleshoot_item_failing_3p_accounts_backed_up,
            R.drawable.ic_3p_backup,
            R.string.troubleshoot_page_title_3p_accounts_backed_up,
            R.string.troubleshoot_3p_backup_failed_body,
            R.string.troubleshoot_step_by_step_3p_backup_remediation,
            "has_3p_accounts_backed_up",
    ),
    HAS_AUTO_RESTORE_3P_ACCOUNT_BACKUP(
            R.string.troubleshoot_item_passing_3p_accounts_backed_up,
            R.string.troubleshoot_item_failing_3p_accounts_backed_up,
            R.drawable.ic_3p_backup,
            R.string.troubleshoot_page_title_3p_accounts_backed_up,
            R.string.troubleshoot_3p_backup_failed_body,
            R.string.troubleshoot_step_by_step_auto_restore_3p_backup_remediation,
            "has_3p_accounts_backed_up",
    ),
    NO_DISABLED_ACCOUNTS(
            R.string.troubleshoot_item_passing_no_accounts_disabled,
            R.string.troubleshoot_item_failing_no_accounts_disabled,
            R.drawable.ic_disabled_accounts,
            R.string.troubleshoot_page_title_no_accounts_disabled,
            R.string.troubleshoot_disabled_accounts_failed_body,
            R.string.troubleshoot_step_by_step_disabled_accounts_remediation,
            "no_disabled_accounts",
    ),
    ;

    /**
     * Returns the raw id unchanged, for example "has_internet" for HAS_INTERNET.
     */
    val listItemButtonClickAnalyticsName get() = analyticsDetailId
    /**
     * Prefixes the id, so HAS_PUSH_REGISTERED gives "troubleshoot.detail.has_push_registered";
     * both auto-restore and classic 3P entries give
     * "troubleshoot.detail.has_3p_accounts_backed_up".
     */
    val detailScreenAnalyticName get() = "troubleshoot.detail.$analyticsDetailId"
}
