/*
 * Keeps an ordered, duplicate-free list of ResultHolder2 status entries in a StateFlow, derived
 * from checks on Bluetooth, network, Drive access, Play services, restore policy and wearable
 * state. Construction runs the Bluetooth and network checks at once, registers a network callback
 * and launches the remaining checks on background coroutines; awaitCheck reruns them on each
 * session update. All list changes go through the synchronized addState and removeState. Entries
 * dismissed through updatePersistentState are either stored in prefs, which the guarded wearable
 * paths consult before re-adding, or held in deferredTasks, which addState refuses until a
 * removeState call clears them.
 */
package unnamed

import android.app.Application
import android.content.SharedPreferences
import android.net.ConnectivityManager
import com.welsarix.duokit.util.WearableResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class StatusCardHolder(
    private val bluetoothChecker: PermissionsChecker,
    private val driveClient: DriveClient,
    private val connectivityManager: ConnectivityManager,
    private val playServicesAvailability: ApplicationHolder,
    injectedDependency: InjectedDependency,
    private val deviceRepository: AccountStoreSource,
    private val sessionHolder: StateHolder2,
    scope: CoroutineScope,
    private val prefs: SharedPreferences,
    private val requirementsChecker: WearableStatusTracker,
    private val policyProvider: PolicyProvider,
    private val featureFlags: AutoRestoreSettings,
    private val lockChecker: LockChecker,
    private val backupChecker: TrustedEndpointStore,
    private val bluetoothAvailability: ActivationCodeSource,
    private val bluetoothSettings: PermissionChecker,
    private val application: Application,
    private val deviceInfoFetcher: WearableNotifier,
    private val retainedDependency: RetainedDependency,
    trailingDependency: TrailingDependency
) : Processor {
    /**
     * Kept sorted by ResultHolder2's own ordering; each change assigns a new list so collectors
     * receive a fresh value.
     */
    private val stateFlow = MutableStateFlow(emptyList<ResultHolder2>())
    private val stateFlowWrapper = stateFlow.asStateFlow()
    /**
     * Entries dismissed for this instance without persistence; read and written only inside the
     * synchronized methods.
     */
    private val deferredTasks = arrayListOf<ResultHolder2>()

    /**
     * Set only when the wearable app is reachable; it keeps its previous value when
     * refreshDeviceInfo returns early.
     */
    var deviceInfo: WearableResponse.DeviceInfo? = null
    init {
        val bgDispatcher = Dispatchers.Default
        checkBluetooth()

        // Set NO_NETWORK tag based on the initial status of network connectivity
        updateNoNetwork(connectivityManager.activeNetwork == null)

        // Set up network status change
        connectivityManager.registerDefaultNetworkCallback(
            NetworkCallbacks(
                { updateNoNetwork(false) },
                { updateNoNetwork(true) }
            )
        )
        // These four coroutines run concurrently, and runStartup also calls the other three
        // checks, so each may run twice at startup; addState and removeState tolerate this because
        // repeated adds and removes are no-ops.
        scope.launch(bgDispatcher) {
            refreshDeviceInfo()
        }
        scope.launch(bgDispatcher) {
            runStartup()
        }
        scope.launch(bgDispatcher) {
            checkDriveUnauthorized()
        }
        scope.launch(bgDispatcher) {
            checkDriveFailure()
        }
    }
    suspend fun awaitCheck() {
        if (featureFlags.isDisabled()) {
            return
        }
        // Suspends for as long as the updates flow keeps emitting, rerunning every startup check
        // for each emission.
        sessionHolder.updates.collect {
            runStartup()
        }
    }
    /**
     * Shows the Bluetooth entry only when Bluetooth is available, some non-admin DuoAccount has a
     * non-empty capabilitiesMap, BLE is supported and permissions are missing or Bluetooth is off;
     * every other path removes it.
     */
    fun checkBluetooth() {
        if (bluetoothAvailability.isAvailable()) {
            val hasBleApp = (deviceRepository as AccountStore)
                .accountProvider
                .getAll()
                .filterIsInstance<DuoAccount>()
                .any {
                    it.capabilitiesMap?.isNotEmpty() == true && !it.isAdmin()
                }
            if (hasBleApp && bluetoothSettings.run {
                    bleSupported && (!hasConnectAndScanPermissions() || !isBluetoothEnabled())
                }) {
                addState(ResultHolder2.BLUETOOTH_ENABLEMENT_NEEDED)
                return
            }
        }
        removeState(ResultHolder2.BLUETOOTH_ENABLEMENT_NEEDED)
    }
    suspend fun checkDriveFailure() {
        if (featureFlags.isDisabled()) {
            removeState(ResultHolder2.DRIVE_FAILURE)
            return
        }
        // Each Drive check asks checkAccess separately and reacts only to its own result type, so
        // a failure result clears DRIVE_UNAUTHORIZED in the other check and vice versa.
        when (driveClient.checkAccess(application)) {
            is DriveFailureResult -> {
                addState(ResultHolder2.DRIVE_FAILURE)
            }
            else -> {
                removeState(ResultHolder2.DRIVE_FAILURE)
            }
        }
    }

    suspend fun checkDriveUnauthorized() {
        if (featureFlags.isDisabled()) {
            removeState(ResultHolder2.DRIVE_UNAUTHORIZED)
            return
        }
        when (driveClient.checkAccess(application)) {
            is DriveUnauthorizedResult -> {
                addState(ResultHolder2.DRIVE_UNAUTHORIZED)
            }
            else -> {
                removeState(ResultHolder2.DRIVE_UNAUTHORIZED)
            }
        }
    }
    suspend fun refreshDeviceInfo() {
        // Clearing all five wearable entries first gives every exit path a clean start; for an
        // entry only held in deferredTasks this also drops the deferral, so a following addState
        // shows it again.
        removeState(ResultHolder2.DUO_WEAR_NOT_INSTALLED)
        removeState(ResultHolder2.WEARABLE_UNREACHABLE_WORK_PROFILE)
        removeState(ResultHolder2.WEARABLE_UNREACHABLE_LEGACY_KEY)
        removeState(ResultHolder2.WEARABLE_ENABLE_PASSCODE)
        removeState(ResultHolder2.WEARABLE_ENABLE_NOTIFICATIONS)

        if (requirementsChecker.getConnectedNodes().isEmpty()) {
            return
        }
        if (!requirementsChecker.isWearAppReachable()) {
            // Exactly one reason is chosen, checked in order work profile, legacy key, then app
            // not installed; each is skipped if its dismissal was persisted.
            when {
                backupChecker.isWorkProfile() -> {
                    if (!isPersisted(ResultHolder2.WEARABLE_UNREACHABLE_WORK_PROFILE)) {
                        addState(ResultHolder2.WEARABLE_UNREACHABLE_WORK_PROFILE)
                    }
                }
                lockChecker.usesLegacyKey() -> {
                    if (!isPersisted(ResultHolder2.WEARABLE_UNREACHABLE_LEGACY_KEY)) {
                        addState(ResultHolder2.WEARABLE_UNREACHABLE_LEGACY_KEY)
                    }
                }
                else -> {
                    if (!isPersisted(ResultHolder2.DUO_WEAR_NOT_INSTALLED)) {
                        addState(ResultHolder2.DUO_WEAR_NOT_INSTALLED)
                    }
                }
            }
            return
        }

        deviceInfo = deviceInfoFetcher.requestDeviceInfo()
        deviceInfo?.let { info ->
            if (!info.hasPasscode) {
                if (!isPersisted(ResultHolder2.WEARABLE_ENABLE_PASSCODE)) {
                    addState(ResultHolder2.WEARABLE_ENABLE_PASSCODE)
                }
            }
            // Unlike the passcode entry, this one is added without checking a persisted dismissal.
            if (!info.notificationsEnabled) {
                addState(ResultHolder2.WEARABLE_ENABLE_NOTIFICATIONS)
            }
        }
    }

    /**
     * A missing key counts as false, so only an explicit true stored by updatePersistentState
     * suppresses an entry.
     */
    fun isPersisted(backgroundState: ResultHolder2) =
        backgroundState.key.let { key ->
            prefs.contains(key) && prefs.getBoolean(key, false)
        }

    @Synchronized
    fun updatePersistentState(backgroundState: ResultHolder2) {
        // A persisted entry is remembered in prefs and hidden. A non-persisted one is hidden and
        // deferred only if it is currently shown and not already deferred.
        if (backgroundState.persisted) {
            this.prefs.edit().putBoolean(backgroundState.key, true).apply()
            removeState(backgroundState)
        } else if (stateFlowWrapper.value.contains(backgroundState) && !deferredTasks.contains(backgroundState)) {
            removeState(backgroundState)
            deferredTasks.add(backgroundState)
        }
    }

    suspend fun runStartup() {
        StartupChecks.perform()
        checkBluetooth()

        if (bluetoothChecker.needsNotificationPermission()) {
            addState(ResultHolder2.ENABLE_NOTIFICATIONS)
        } else {
            removeState(ResultHolder2.ENABLE_NOTIFICATIONS)
        }

        val context = playServicesAvailability.application
        val apiAvailability = cj3.d
        val minVersion = dj3.a
        // 0 means available, 18 means an update is in progress
        if (
            apiAvailability.c(context, minVersion)
            .let { status -> status != 0 && status != 18 }
        ) {
            addState(ResultHolder2.PLAY_SERVICES_UPDATE)
        } else {
            removeState(ResultHolder2.PLAY_SERVICES_UPDATE)
        }

        val accountStore = deviceRepository as AccountStore
        // Parsed as status != 0 || (no auto-restore && no eligible account); a status of 18
        // therefore still suppresses every auto-restore entry, though it leaves
        // PLAY_SERVICES_UPDATE cleared.
        val deviceAccountsIsEmpty = apiAvailability.c(context, minVersion) != 0
                || !accountStore.isAutoRestoreAvailable() && accountStore
            .accountProvider
            .getAll()
            .filterIsInstance<DuoAccount>()
            .let { accounts -> accounts.isEmpty() || accounts.none { it.supportsAutoRestore() } }

        if (deviceAccountsIsEmpty || backupChecker.isWorkProfile()) {
            removeState(ResultHolder2.ENABLE_AUTO_RESTORE_WHEN_NO_BACKUP_AND_NO_PASSCODE)
            removeState(ResultHolder2.ENABLE_AUTO_RESTORE_WHEN_NO_BACKUP)
            removeState(ResultHolder2.ENABLE_AUTO_RESTORE_WHEN_NO_PASSCODE)
        } else {
            // Exactly one of the three auto-restore entries is shown per policy and the other two
            // are removed; an unknown policy clears all three.
            when (policyProvider.getRestorePolicy()) {
                ClassicRestoreSettings.BOTH_BACKUP_AND_PASSCODE_REQUIRED -> {
                    addState(ResultHolder2.ENABLE_AUTO_RESTORE_WHEN_NO_BACKUP_AND_NO_PASSCODE)
                    removeState(ResultHolder2.ENABLE_AUTO_RESTORE_WHEN_NO_BACKUP)
                    removeState(ResultHolder2.ENABLE_AUTO_RESTORE_WHEN_NO_PASSCODE)
                }
                ClassicRestoreSettings.CLOUD_BACKUP_REQUIRED -> {
                    addState(ResultHolder2.ENABLE_AUTO_RESTORE_WHEN_NO_BACKUP)
                    removeState(ResultHolder2.ENABLE_AUTO_RESTORE_WHEN_NO_BACKUP_AND_NO_PASSCODE)
                    removeState(ResultHolder2.ENABLE_AUTO_RESTORE_WHEN_NO_PASSCODE)
                }
                ClassicRestoreSettings.LOCK_SCREEN_REQUIRED -> {
                    addState(ResultHolder2.ENABLE_AUTO_RESTORE_WHEN_NO_PASSCODE)
                    removeState(ResultHolder2.ENABLE_AUTO_RESTORE_WHEN_NO_BACKUP_AND_NO_PASSCODE)
                    removeState(ResultHolder2.ENABLE_AUTO_RESTORE_WHEN_NO_BACKUP)
                }
                else -> {
                    removeState(ResultHolder2.ENABLE_AUTO_RESTORE_WHEN_NO_BACKUP_AND_NO_PASSCODE)
                    removeState(ResultHolder2.ENABLE_AUTO_RESTORE_WHEN_NO_BACKUP)
                    removeState(ResultHolder2.ENABLE_AUTO_RESTORE_WHEN_NO_PASSCODE)
                }
            }
        }

        // These run in sequence after the synchronous checks above, each suspending until its own
        // result is applied.
        checkDriveFailure()
        checkDriveUnauthorized()
        refreshDeviceInfo()
    }


    fun updateNoNetwork(isNetworkDown: Boolean) {
        // The entry needs both a down network and shouldWarnOffline; either false clears it.
        if (isNetworkDown && (deviceRepository as AccountStore).shouldWarnOffline()) {
            addState(ResultHolder2.NO_NETWORK)
        } else {
            removeState(ResultHolder2.NO_NETWORK)
        }
    }

    @Synchronized
    fun addState(state: ResultHolder2) {
        // Duplicates and deferred entries are ignored, so a dismissed entry stays hidden until
        // removeState clears its deferral.
        if (stateFlowWrapper.value.contains(state) || deferredTasks.contains(state)) {
            return
        }
        // Inserts before the first larger element: with A < B < C and list [A, C], B goes in at
        // index 1 giving [A, B, C]; an entry larger than all is appended.
        val list = stateFlowWrapper.value.toMutableList()
        for (i in list.indices) {
            if (state < list[i]) {
                list.add(i, state)
                stateFlow.value = list
                return
            }
        }
        list.add(state)
        stateFlow.value = list
    }

    @Synchronized
    fun removeState(state: ResultHolder2) {
        // A shown entry is removed from the list; otherwise any deferral for it is dropped, so a
        // later add can show it again.
        if (stateFlowWrapper.value.contains(state)) {
            stateFlow.value = stateFlow.value - state
        } else if (deferredTasks.contains(state)) {
            deferredTasks.remove(state)
        }
    }
}
