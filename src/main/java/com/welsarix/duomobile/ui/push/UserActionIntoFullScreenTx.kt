package com.welsarix.duomobile.ui.push

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The different ways a user can end up in the full screen transaction
 * container for a given transaction.
 */
@Parcelize
enum class UserActionIntoFullScreenTx : Parcelable {
    /**
     * Parcelize lets these values travel in Bundles and nav args.
     */
    TAPPED_OPEN_ON_HANDHELD,
    TAPPED_NOTIFICATION_APPROVE,
    TAPPED_NOTIFICATION_DENY,
    TAPPED_NOTIFICATION_BACKGROUND
}
