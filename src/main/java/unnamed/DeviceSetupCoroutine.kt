/*
 * Holds the suspending steps of a sign-in view model's setup flow, and each step reaches the view
 * model's worker by casting it to Worker2. Several steps end by running the worker's startup. The
 * link steps open a page on every connected wearable node and then record a persistent state for
 * that step.
 */
package unnamed

class DeviceSetupCoroutine(private val owner: GoogleSignInViewModel2) {

    suspend fun collectStateFlow() {
        val holder = ErrorHolder()
        holder.marker = EmptyMarker.instance
        val worker = owner.worker as Worker2
        // Each emitted state goes to a DispatchTask bound to the owner, code 2 and the holder.
        worker.stateFlowWrapper.flow.collect(DispatchTask(owner, 2, holder))
        // Collecting the state flow never completes normally, so this is never reached.
        Assertions.unreachable()
    }

    suspend fun disableBackupAndRun() {
        // Backup is disabled before the UI state changes and startup runs.
        owner.backupController.disableBackup()
        owner.uiState.setValue(null, Directions(DirectionsArgs(null)))
        (owner.worker as Worker2).runStartup()
    }

    suspend fun resetAndRunStartup() {
        CiStaticFacade.reset()
        (owner.worker as Worker2).runStartup()
        // Sign-in completion is signalled only after startup has run.
        owner.onSignInComplete()
    }

    suspend fun openNotificationLinks() {
        val ids = owner.wearableStatusTracker.getConnectedNodeIds()
        // With no connected nodes, no page opens, but the state below is still recorded.
        for (s in ids) {
            owner.externalLinkLauncher.openPhoneNotifications(s)
        }
        (owner.worker as Worker2).updatePersistentState(ResultHolder2.ENABLE_NOTIFICATIONS)
    }

    suspend fun openPlayStoreLinks() {
        val ids = owner.wearableStatusTracker.getConnectedNodeIds()
        for (s in ids) {
            owner.externalLinkLauncher.openPlayStoreListing(s)
        }
        (owner.worker as Worker2).updatePersistentState(ResultHolder2.DUO_WEAR_NOT_INSTALLED)
    }

    suspend fun openSecuritySettingsLinks() {
        val ids = owner.wearableStatusTracker.getConnectedNodeIds()
        for (s in ids) {
            owner.externalLinkLauncher.openPhoneSecuritySettings(s)
        }
        (owner.worker as Worker2).updatePersistentState(ResultHolder2.WEARABLE_ENABLE_PASSCODE)
    }

    suspend fun launchSignIn() {
        val request = owner.signInLauncher.createSignInRequest(owner.application)
        // A non-null request is published for the UI to launch, and startup is left to a later
        // step. Without one, the flow resets, runs startup and completes sign-in here.
        if (request != null) {
            CiStaticFacade.reset()
            owner.intentRequest.setValue(null, request)
            return
        }
        CiStaticFacade.reset()
        (owner.worker as Worker2).runStartup()
        owner.onSignInComplete()
    }

    suspend fun runStartup() {
        (owner.worker as Worker2).runStartup()
    }
}
