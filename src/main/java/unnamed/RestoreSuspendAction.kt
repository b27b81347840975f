/*
 * Carries out one backup-and-restore step on a GoogleSignInViewModel3, chosen by the stage number
 * given at construction. Stage 0 only loads the account, while stages 1 to 4 wrap
 * BackupRestoreController methods as bound references and hand them to the owner's helpers. Stage
 * 5 starts Google Drive authorization and either posts the returned intent or schedules stage 4 in
 * a fresh instance. Stages 6 and 7 reset CiStaticFacade, reload the account and post event 14.
 * Stage 7 first requests restore authorization, and if that yields an intent it posts the intent
 * and stops there.
 */
package unnamed

import com.welsarix.duomobile.R
import kotlinx.coroutines.CancellationException

internal class RestoreSuspendAction(
    private val owner: GoogleSignInViewModel3,
    private val stage: Int,
    ) {

    /**
     * Any stage other than 0 to 6 runs stage 7.
     */
    suspend fun run() {
        when (stage) {
            0 -> {
                run_stage_0()
                return
            }
            1 -> {
                run_stage_1()
                return
            }
            2 -> {
                run_stage_2()
                return
            }
            3 -> {
                run_stage_3()
                return
            }
            4 -> {
                run_stage_4()
                return
            }
            5 -> {
                run_stage_5()
                return
            }
            6 -> {
                run_stage_6()
                return
            }
            else -> {
                run_stage_7()
                return
            }
        }
    }

    private suspend fun run_stage_0(): Unit {
        GoogleSignInViewModel3.loadAccount(owner)
        return
    }

    /**
     * handleResult receives three things: the disable action as a bound reference to the
     * controller method, the current enable state, and a callback to the owner's
     * setRestoreUIDisabled.
     */
    private suspend fun run_stage_1(): Unit {
        GoogleSignInViewModel3.handleResult(
            owner,
            FunctionDispatch(1, owner.backupController, BackupRestoreController::class.java, "disableDuoRestore", "disableDuoRestore(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 4),
            owner.duoRestoreEnabled,
            DispatchingContinuation(0, owner, GoogleSignInViewModel3::class.java, "setRestoreUIDisabled", "setRestoreUIDisabled()V", 0, 24),
        )
        return
    }

    /**
     * Same pattern as stage 1 for third-party restore, with updateRestoreUIEnabled as the
     * callback.
     */
    private suspend fun run_stage_2(): Unit {
        GoogleSignInViewModel3.handleResult(
            owner,
            FunctionDispatch(1, owner.backupController, BackupRestoreController::class.java, "disableThirdPartyRestore", "disableThirdPartyRestore(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 5),
            owner.thirdPartyRestoreEnabled,
            DispatchingContinuation(0, owner, GoogleSignInViewModel3::class.java, "updateRestoreUIEnabled", "updateRestoreUIEnabled()V", 0, 25),
        )
        return
    }

    private suspend fun run_stage_3(): Unit {
        GoogleSignInViewModel3.runAndReport(
            owner,
            FunctionDispatch(1, owner.backupController, BackupRestoreController::class.java, "attemptEnableThirdPartyRestore", "attemptEnableThirdPartyRestore(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 6),
        )
        return
    }

    private suspend fun run_stage_4(): Unit {
        owner.runBackupTask(
            FunctionDispatch(1, owner.backupController, BackupRestoreController::class.java, "updateBackupForChangedAccount", "updateBackupForChangedAccount(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 7),
        )
        return
    }

    private suspend fun run_stage_5(): Unit {
        GoogleSignInViewModel3.initSync(owner)
        val signInIntent = try {
            // The status message is shown before authorize runs, so a failure in either call lands
            // in the catch below.
            owner.backupController.showStatus(R.string.connecting_to_google_drive_message)
            owner.backupController.signInClient.authorize(owner.backupController.application)
        } catch (e: Throwable) {
            // Cancellation is rethrown so the coroutine can stop. Any other failure stops the
            // facade, resets the Drive status and posts event 17.
            if (e is CancellationException) throw e
            CiStaticFacade.stop()
            owner.driveStatus.reset()
            owner.events.post(MultiStepFunction(17))
            return
        }
        if (signInIntent != null) {
            owner.driveAuthorizationRequest.post(signInIntent)
        } else {
            // With no intent to post, a new coroutine in the view model's scope runs stage 4 to
            // update the backup for the changed account.
            CoroutineLauncher.launch(ViewModelScopes.viewModelScope(owner), null, null, { RestoreSuspendAction(owner, 4).run() }, 3)
        }
        return
    }

    private suspend fun run_stage_6(): Unit {
        CiStaticFacade.reset()
        GoogleSignInViewModel3.loadAccount(owner)
        owner.events.post(MultiStepFunction(14))
        return
    }

    private suspend fun run_stage_7(): Unit {
        val resolutionIntent = owner.restoreAuthorizer.requestAuthorization(owner.application)
        if (resolutionIntent != null) {
            CiStaticFacade.reset()
            owner.awaitingResolution = true
            owner.resolutionRequest.post(resolutionIntent)
            return
        }
        // No resolution intent was returned, so this finishes the same way as stage 6.
        CiStaticFacade.reset()
        GoogleSignInViewModel3.loadAccount(owner)
        owner.events.post(MultiStepFunction(14))
        return
    }
}
