/*
 * Holds enrollment settings, push transaction and account repositories together with a mutable
 * pending action and session id, and defines the actions that can follow the upgrade welcome
 * screen.
 */
package com.welsarix.duomobile.ui.router

import accounts.AccountsRepository
import actions.PendingAction
import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import push.PushTransactionRepository
import settings.EnrollmentSettings

class WelcomeRouter(
    private val enrollmentSettings: EnrollmentSettings,
    private val pushTransactionRepository: PushTransactionRepository,
    private val accountsRepository: AccountsRepository
){
    var pendingAction:PendingAction?=null
    var pendingSessionId:String?=null
    @Keep
    sealed class PostUpgradeWelcomeAction:Parcelable{
        @Parcelize
        data class AddAccount(val addAccountUrl:String):PostUpgradeWelcomeAction()
        @Parcelize
        data class ResumeGardeLia(val argBundle:Bundle):PostUpgradeWelcomeAction()
        @Parcelize
        object ShowNextTransaction:PostUpgradeWelcomeAction()
    }
}
