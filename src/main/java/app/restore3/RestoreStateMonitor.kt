/*
 * Keeps the ordered list of call-to-action cards to show and publishes it as restoreStatesFlow.
 * The init block seeds NO_NETWORK from the current network, hands later network changes to
 * NetworkCallbackHandler, and starts a coroutine that re-checks Drive failure on Drive-space
 * changes; refreshAllStates recomputes the other cards on demand. All changes go through the
 * synchronized addState and removeState, so concurrent callers do not overwrite each other's list.
 */
package app.restore3

import android.app.NotificationManager
import android.content.SharedPreferences
import android.net.ConnectivityManager
import app.account.store.AccountsRepository
import app.core.GooglePlayServicesAvailability
import app.core.AppModule
import restore.RestoreError
import restore.RestoreErrorChecker
import app.restore3.CallToActionType.DRIVE_FAILURE
import app.restore3.CallToActionType.ENABLE_NOTIFICATIONS
import app.restore3.CallToActionType.ENABLE_RESTORE
import app.restore3.CallToActionType.ENABLE_THIRD_PARTY_RESTORE
import app.restore3.CallToActionType.NO_NETWORK
import app.restore3.CallToActionType.PLAY_SERVICES_UPDATE
import app.ui.support.PelroZoChecker
import app.ui.support.BooleanStateHolder
import app.push3.NotificationComponents
import pelrozo.AutoRestoreFeature
import pelrozo.BackupSettings
import com.google.android.gms.common.ConnectionResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Monitors the state required for accounts restoration and determines if a call to action card
 * should be shown.
 */
class RestoreStateMonitor(
    private val pushNotiEnablementManager: NotificationComponents,
    private val backupStateManager: RestoreErrorChecker,
    connectivityManager: ConnectivityManager,
    private val googlePlayServicesAvailability: GooglePlayServicesAvailability,
    private val duoRestoreSettings: BackupSettings,
    accountsRepository: AccountsRepository,
    private val googleDriveSpaceMonitor: BooleanStateHolder,
    applicationScope: CoroutineScope,
    @JvmField val sharedPreferences: SharedPreferences,
    private val autoRestoreFeature: AutoRestoreFeature,
) : CallToActionRepository {
    private val pelroZoMonitor = PelroZoChecker(duoRestoreSettings, accountsRepository)
    /**
     * Each update assigns a new list, so the StateFlow sees a changed value and emits it.
     */
    private val restoreStatesMutable = MutableStateFlow(listOf<CallToActionType>())
    override val restoreStatesFlow: StateFlow<List<CallToActionType>> = restoreStatesMutable.asStateFlow()
    /**
     * A state held here is never added by addState; removeState takes a state out of here only
     * when it is not in the shown list.
     */
    @JvmField val pendingStates = mutableListOf<CallToActionType>()

    init {
        // Set before the callback is registered, so the initial value matches the network at
        // construction.
        if (connectivityManager.activeNetwork == null)
            addState(NO_NETWORK)
        else
            removeState(NO_NETWORK)
        connectivityManager.registerDefaultNetworkCallback(NetworkCallbackHandler(this))
        // Runs on the application scope, so it outlives any screen; while awaitAutoRestoreReady is
        // collecting, this coroutine never finishes.
        applicationScope.launch(Dispatchers.IO) {
            awaitAutoRestoreReady()
        }
    }

    suspend fun awaitAutoRestoreReady() {
        // When auto-restore is on at start, nothing is collected and this returns at once;
        // DRIVE_FAILURE is then only updated by refreshAllStates.
        if (!autoRestoreFeature.shouldAutoRestore()) {
            // Never completes; re-checks the drive failure state on every change.
            (googleDriveSpaceMonitor.enabledState as Flow<*>).collect {
                checkDriveFailure()
            }
        }
    }

    /**
     * Add a new [state] to the list of monitored states. The list is kept sorted in the
     * declaration order of [CallToActionType].
     */
    @Synchronized
    internal fun addState(state: CallToActionType) {
        val states = restoreStatesFlow.value
        // A state already shown or pending is ignored, so repeated adds do nothing. Otherwise it
        // goes before the first greater entry by enum order: with A < B < C, adding B to [A, C]
        // gives [A, B, C], and adding C to [A, B] appends it.
        if (!states.contains(state) && !pendingStates.contains(state)) {
            val newList = states.toMutableList()
            var inserted = false
            for (i in newList.indices) {
                if (state < newList[i]) {
                    newList.add(i, state)
                    inserted = true
                    break
                }
            }
            if (!inserted)
                newList.add(state)
            restoreStatesMutable.value = newList
        }
    }

    /**
     * Remove [state] from the monitored states, or else from the pending states.
     */
    @Synchronized
    fun removeState(state: CallToActionType) {
        // A state in neither list changes nothing.
        if (restoreStatesFlow.value.contains(state)) {
            restoreStatesMutable.value = restoreStatesFlow.value.filter { it != state }.toList()
        } else if (pendingStates.contains(state)) {
            pendingStates.remove(state)
        }
    }

    suspend fun checkDriveFailure() {
        // Auto-restore takes precedence: the card is removed and updateErrorState is not called.
        if (autoRestoreFeature.shouldAutoRestore()) {
            removeState(DRIVE_FAILURE)
        } else if (backupStateManager.updateErrorState() is RestoreError) {
            addState(DRIVE_FAILURE)
        } else {
            removeState(DRIVE_FAILURE)
        }
    }

    /**
     * Aggregate and update all the state.
     */
    suspend fun refreshAllStates() {
        // Without accounts the notifications card is never shown.
        if (pushNotiEnablementManager.accountsRepository.hasAccounts()) {
            val notiManagerCompat = pushNotiEnablementManager.notiManagerCompat
            // Notifications count as enabled only if no channel has been turned off.
            val notificationsEnabled = notiManagerCompat.areNotificationsEnabled() &&
                    notiManagerCompat.notificationChannels.none {
                        // With zero channels none() is true, so only the app-wide switch decides.
                        it.importance == NotificationManager.IMPORTANCE_NONE
                    }
            if (!notificationsEnabled)
                addState(ENABLE_NOTIFICATIONS)
            else
                removeState(ENABLE_NOTIFICATIONS)

        } else removeState(ENABLE_NOTIFICATIONS)
        // This requires the injected instance to be AppModule. Any other type throws
        // ClassCastException.
        val playServices = googlePlayServicesAvailability as AppModule
        val playServicesStatus =
            playServices.config.isGooglePlayServicesAvailable(playServices.app)
        // SERVICE_UPDATING does not count as needing an update, so the update card is shown for
        // any other non-success status.
        if (playServicesStatus != ConnectionResult.SUCCESS &&
            playServicesStatus != ConnectionResult.SERVICE_UPDATING
        )
            addState(PLAY_SERVICES_UPDATE)
        else
            removeState(PLAY_SERVICES_UPDATE)
        // This and the third-party check require exactly SUCCESS, so while services are updating
        // neither restore card nor the update card is shown. Availability is queried again for
        // each check.
        if (playServices.config.isGooglePlayServicesAvailable(playServices.app) ==
            ConnectionResult.SUCCESS &&
            !duoRestoreSettings.isBackupAndRestoreEnabled()
        ) {
            // A missing key counts as not dismissed.
            val bDismissedPermanently =
                sharedPreferences.contains("ENABLE_RESTORE_DISMISSED_PERMANENTLY_KEY") &&
                        sharedPreferences.getBoolean(
                            "ENABLE_RESTORE_DISMISSED_PERMANENTLY_KEY",
                            false
                        )
            if (!bDismissedPermanently && !autoRestoreFeature.shouldAutoRestore())
                addState(ENABLE_RESTORE)
            else
                removeState(ENABLE_RESTORE)
        } else
            removeState(ENABLE_RESTORE)
        // Independent of ENABLE_RESTORE, so both cards can be in the list at once.
        if (playServices.config.isGooglePlayServicesAvailable(playServices.app) ==
            ConnectionResult.SUCCESS
            && pelroZoMonitor.hasAccountsToRestore() && !autoRestoreFeature.shouldAutoRestore()
        )
            addState(ENABLE_THIRD_PARTY_RESTORE)
        else
            removeState(ENABLE_THIRD_PARTY_RESTORE)
        // Drive failure is checked last, through the same path the Drive-space collector uses.
        checkDriveFailure()

    }
}
