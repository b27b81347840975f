/*
 * Lists the device checks shown in the security checkup. Each entry holds its passing and failing
 * titles, a description, a navigation destination, an icon and a private analytics id. Optional
 * passing and failing detail contents are turned into lists of detail sections. An entry without
 * those contents returns null from the matching converter, so callers must handle null. All three
 * analytics names come from the one private id.
 */
package com.welsarix.duomobile.ui.security_checkup

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes

import com.welsarix.duomobile.R

import app.mitalin.CheckupResult
import app.mitalin.FailingDetailViewContents
import app.mitalin.PassingDetailViewContents
import mitalin.MitaLinItem as DetailSection
import mitalin.MitaLinRemediation as MitaLinTopic
import mitalin.ResourceListExplanationItem

/**
 * The resource annotations let lint check the ids passed in, and both detail contents default to
 * null. For example, ROOTED gives a detail screen name of "security_checkup.detail.device_rooted".
 */
enum class MitaLinEntry(
    @StringRes val passingTitleId: Int,
    @StringRes val failingTitleId: Int,
    @StringRes val failingDescriptionId: Int,
    @IdRes val navDestinationId: Int,
    @DrawableRes val drawable: Int,
    private val analyticsDetailId: String,
    private val passingDetailViewContents: PassingDetailViewContents? = null,
    private val failingDetailViewContents: FailingDetailViewContents? = null
) {
    /**
     * Has no detail contents, so both converters return null.
     */
    OS_VERSION(
        R.string.security_checkup_item_passing_android_os,
        R.string.security_checkup_item_failing_android_os,
        R.string.security_checkup_item_os_status_body_fail,
        R.id.nav_security_checkup_operating_system,
        R.drawable.ic_sc_android_os,
        "os_version"
    ),
    /**
     * The failing contents carry three topics, FULL_DISK_ENCRYPTION's questions and answers.
     */
    FULL_DISK_ENCRYPTION(
        R.string.security_checkup_item_passing_device_disk_encryption,
        R.string.security_checkup_item_failing_device_disk_encryption,
        R.string.security_checkup_item_encrypted_body_fail,
        R.id.nav_security_checkup_encryption,
        R.drawable.ic_sc_disk_encryption,
        "full_disk_encryption",
        passingDetailViewContents = PassingDetailViewContents(
            R.string.security_checkup_item_passing_device_disk_encryption,
            R.string.security_checkup_encrypted_passed_report_body,
            R.string.security_checkup_encrypted_passed_explanation_body
        ),
        failingDetailViewContents = FailingDetailViewContents(
            R.string.security_checkup_item_failing_device_disk_encryption,
            R.string.security_checkup_encrypted_failed_body,
            MitaLinTopic.WHY_FAILING_ENCRYPTION,
            MitaLinTopic.HOW_TO_ENABLE_ENCRYPTION,
            MitaLinTopic.WHY_ENABLE_ENCRYPTION
        )
    ),
    /**
     * The analytics id "device_rooted" is not the same as the enum name.
     */
    ROOTED(
        R.string.security_checkup_item_passing_device_rooted_state,
        R.string.security_checkup_item_failing_device_rooted_state,
        R.string.security_checkup_item_rooted_body_fail,
        R.id.nav_security_checkup_rooted,
        R.drawable.ic_sc_rooted,
        "device_rooted",
        passingDetailViewContents = PassingDetailViewContents(
            R.string.security_checkup_item_passing_device_rooted_state,
            R.string.security_checkup_rooted_passed_report_body,
            R.string.security_checkup_rooted_passed_explanation_body
        ),
        failingDetailViewContents = FailingDetailViewContents(
            R.string.security_checkup_item_failing_device_rooted_state,
            R.string.security_checkup_rooted_failed_body,
            MitaLinTopic.HOW_TO_FIX_ROOTED,
            MitaLinTopic.WHY_ROOTED_BAD
        )
    ),
    /**
     * Like OS_VERSION, it has no detail contents and both converters return null.
     */
    APP_VERSION(
        R.string.security_checkup_item_passing_duo_mobile,
        R.string.security_checkup_item_failing_duo_mobile,
        R.string.security_checkup_item_app_status_body_fail,
        R.id.nav_security_checkup_app_version,
        R.drawable.ic_sc_duo,
        "app_version"
    ),
    SCREEN_LOCK(
        R.string.security_checkup_item_passing_screen_lock,
        R.string.security_checkup_item_failing_screen_lock,
        R.string.security_checkup_item_screen_lock_body_fail,
        R.id.nav_security_checkup_screen_lock,
        R.drawable.ic_sc_passcode,
        "screen_lock",
        passingDetailViewContents = PassingDetailViewContents(
            R.string.security_checkup_item_passing_screen_lock,
            R.string.security_checkup_screenlock_passed_report_body,
            R.string.security_checkup_screenlock_passed_explanation_body
        ),
        failingDetailViewContents = FailingDetailViewContents(
            R.string.security_checkup_item_failing_screen_lock,
            R.string.security_checkup_row_screenlock_body_fail,
            MitaLinTopic.HOW_TO_ENABLE_SCREEN_LOCK,
            MitaLinTopic.WHY_USE_SCREENLOCK
        )
    ),
    /**
     * Has passing contents only, so toFailingSections returns null for biometrics.
     */
    BIOMETRICS(
        R.string.security_checkup_item_passing_biometrics,
        R.string.security_checkup_item_failing_biometrics,
        R.string.security_checkup_item_biometrics_body_fail,
        R.id.nav_security_checkup_biometrics,
        R.drawable.ic_sc_biometric,
        "biometrics_enabled",
        passingDetailViewContents = PassingDetailViewContents(
            R.string.security_checkup_item_passing_biometrics,
            R.string.security_checkup_biometrics_passed_report_body,
            R.string.security_checkup_biometrics_passed_explanation_body
        )
    ),
    /**
     * The icon resource is ic_sc_safety_net, even though the check is named play integrity.
     */
    PLAY_INTEGRITY(
        R.string.security_checkup_item_passing_device_playintegrity,
        R.string.security_checkup_item_failing_device_playintegrity,
        R.string.security_checkup_item_playintegrity_body_fail,
        R.id.nav_security_checkup_play_integrity,
        R.drawable.ic_sc_safety_net,
        "play_integrity",
        passingDetailViewContents = PassingDetailViewContents(
            R.string.security_checkup_item_passing_device_playintegrity,
            R.string.security_checkup_playintegrity_passed_report_body,
            R.string.security_checkup_playintegrity_passed_explanation_body
        ),
        failingDetailViewContents = FailingDetailViewContents(
            R.string.security_checkup_item_failing_device_playintegrity,
            R.string.security_checkup_playintegrity_failed_body,
            MitaLinTopic.WHY_FAIL_PLAYINTEGRITY,
            MitaLinTopic.WHAT_IS_PLAYINTEGRITY
        )
    );

    /**
     * Returns the analytics name for the individual detail screens, prefixed by security_checkup.detail.
     */
    val detailScreenAnalyticName: String
        get() = "security_checkup.detail.$analyticsDetailId"
    /**
     * Returns the analytics name for the list item button clicks
     */
    val listItemButtonClickAnalyticsName: String
        get() = analyticsDetailId
    /**
     * Returns the analytics name for the device health entry
     */
    val deviceHealthEntryAnalyticsName: String
        get() = analyticsDetailId

    /**
     * Gives two sections, a CheckupResult built from the entry's icon and contents, then the
     * passing explanation. SCREEN_LOCK, for example, gives [CheckupResult(ic_sc_passcode, …),
     * ResourceListExplanationItem(screenlock explanation)].
     */
    fun toPassingSections(): List<DetailSection>? {
        return passingDetailViewContents?.let {
            listOf(CheckupResult(drawable, it), ResourceListExplanationItem(it.explanationPassing))
        }
    }

    /**
     * The result section comes first, followed by the contents' questionsAndAnswers list in its
     * own order.
     */
    fun toFailingSections(): List<DetailSection>? {
        return failingDetailViewContents?.let {
            listOf<DetailSection>(CheckupResult(drawable, it)) + (it.questionsAndAnswers as List<DetailSection>)
        }
    }
}
