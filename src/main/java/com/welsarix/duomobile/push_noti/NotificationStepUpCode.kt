/*
 * Wraps a step-up code string and records whether it was autofilled or entered; both cases expose
 * it through code.
 */
package com.welsarix.duomobile.push_noti

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class NotificationStepUpCode : Parcelable {
    abstract val code: String

    @Parcelize
    data class Autofilled(override val code: String) : NotificationStepUpCode()

    @Parcelize
    data class Entered(override val code: String) : NotificationStepUpCode()
}
