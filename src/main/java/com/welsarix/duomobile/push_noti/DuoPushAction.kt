/*
 * Defines the fixed set of actions a push notification can offer, each with an icon, a label
 * string resource, optional text-input settings and a flag for whether confirmation is needed.
 * Subclasses fill these through the base constructor, so callers only need to pick an action to
 * get all of its display and input settings. Actions with a "Wear" suffix, OpenOnHandheld and
 * ViewActions turn confirmation off. All are Parcelable, so an action can be written into a Parcel
 * and read back.
 */
package com.welsarix.duomobile.push_noti

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.welsarix.duomobile.R
import kotlinx.parcelize.Parcelize

/**
 * Defaults are no text input and confirmation required; of the subclasses, only Approve, Deny and
 * EnterCode keep that default.
 */
sealed class DuoPushAction(
    @DrawableRes val icon: Int,
    @StringRes val labelResource: Int,
    val remoteInputConfig: RemoteInputConfig? = null,
    val requiresConfirmation: Boolean = true,
) : Parcelable {
    @Parcelize
    data class Approve(
        val stepUpCode: NotificationStepUpCode.Autofilled?
    ) : DuoPushAction(R.drawable.ic_stat_approve, R.string.approve)

    @Parcelize
    data object ApproveWear : DuoPushAction(
        R.drawable.ic_stat_approve,
        R.string.approve,
        requiresConfirmation = false,
    )

    @Parcelize
    data object Deny : DuoPushAction(R.drawable.ic_stat_deny, R.string.deny)

    @Parcelize
    data object DenyWear : DuoPushAction(
        R.drawable.ic_stat_deny,
        R.string.deny_on_mobile,
        requiresConfirmation = false,
    )

    @Parcelize
    data object OpenOnHandheld : DuoPushAction(
        R.drawable.ic_stat_open,
        R.string.open_on_mobile,
        requiresConfirmation = false,
    )

    @Parcelize
    data object ViewActions : DuoPushAction(
        R.drawable.ic_stat_view,
        R.string.view_actions,
        requiresConfirmation = false,
    )

    /**
     * Uses the same input key and label as EnterCode but never supplies suggestions.
     */
    @Parcelize
    data object EnterCodeWear : DuoPushAction(
        icon = R.drawable.ic_stat_approve,
        labelResource = R.string.enter_code,
        remoteInputConfig = RemoteInputConfig(
            codeEnteredKey = "code_entered_key",
            labelResource = R.string.verification_code,
            suggestions = null
        ),
        requiresConfirmation = false,
    )

    /**
     * A non-null autofilledCode becomes the only suggestion, e.g. Autofilled("123456") gives
     * ["123456"]; null leaves suggestions null.
     */
    @Parcelize
    data class EnterCode(
        val autofilledCode: NotificationStepUpCode.Autofilled?
    ) : DuoPushAction(
        icon = R.drawable.ic_stat_approve,
        labelResource = R.string.enter_code,
        remoteInputConfig = RemoteInputConfig(
            codeEnteredKey = "code_entered_key",
            labelResource = R.string.verification_code,
            suggestions = autofilledCode?.let { listOf(it.code) },
        ),
    )

    /**
     * Holds the settings for a free-text reply field: a key, a label string resource and an
     * optional suggestion list.
     */
    @Parcelize
    data class RemoteInputConfig(
        val codeEnteredKey: String,
        @StringRes val labelResource: Int,
        val suggestions: List<String>?,
    ) : Parcelable
}
