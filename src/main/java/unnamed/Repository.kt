/*
 * Opens a push transaction from a notification on the right screen, or stores it, and fetches it
 * from urgserv when only a partial copy is known. routePush first checks the transaction and
 * account with resolveErrorDestination. It then prefers the stored copy of the transaction and
 * fetches only when that copy lacks the full transaction. The fetch runs inside
 * showLoadingDialogWhile, which wraps fetchTransactionWithRetries. The result is mapped to a
 * direction from the Bluetooth, GPS and location state, or to an error screen.
 * refetchPushTransaction reuses the same dialog and retry path but only stores the result, and
 * returns whether it succeeded.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import com.welsarix.duokit.model.DeviceInfo
import com.welsarix.duokit.model.PushTransaction
import com.welsarix.duomobile.R
import com.welsarix.duomobile.ui.error.NavigatableErrorMessage
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Routes a push transaction opened from a notification to the matching screen, fetching it
 * from urgserv first when only a partial transaction is known.
 */
class Repository(
    val accountStore: AccountSource,
    val pushAuthHelper: PushAuthDeps,
    val transactionRepository: TransactionStore,
    val errorMapper: ErrorMapper,
    val routingHelper: PushRouter,
    val dispatcher: DispatcherProvider,
    val coroutineScope: CoroutineScope,
    val logger: DebugLogger,
    val deviceInfo: DeviceInfo,
) {
    /**
     * If we already have the transaction in storage, it has already been processed.
     * Otherwise, go to urgserv and fetch the transaction while a loading dialog is shown,
     * then store the fetched transaction.
     *
     * @return true if the transaction was already stored or was successfully fetched and stored, false otherwise
     */
    suspend fun refetchPushTransaction(
        transaction: PushTransaction,
        navController: AppNavController,
    ): Boolean {
        // A urgId already in storage counts as success straight away, with no account lookup,
        // dialog or network call.
        if (transactionRepository.hasTransaction(transaction.urgId)) {
            return true
        }
        // The return inside run exits the whole method, so a missing account gives false before
        // any loading dialog is shown.
        val account =
            accountStore.findAccount(transaction.pkey) ?: run {
                return false
            }
        // The dialog is dismissed before the result is inspected, because showLoadingDialogWhile
        // dismisses it in its finally block.
        val rt =
            showLoadingDialogWhile(navController) {
                fetchTransactionWithRetries(transaction, account)
            }

        return when (rt) {
            is PageResult.PageResultSuccess -> {
                // Keep the pushReceived value of the original transaction
                val updatedTransaction = rt.value
                updatedTransaction.pushReceived = transaction.pushReceived
                transactionRepository.storeTransaction(
                    updatedTransaction,
                    false,
                )
                true
            }
            is Failure -> {
                // A failure is only logged and not rethrown, so the caller learns of it only
                // through the false return.
                logger.log(
                    "PushEntryPoint: Error re-fetching transaction from urgserv " +
                        "from notification tap ${rt.error.message}",
                )
                false
            }
        }
    }

    /**
     * Retry fetching the transaction from urgserv, at most three attempts.
     * Stop fetching if a valid result comes back from the server
     *                 or a terminal failure occurs,
     *                 or all attempts are used up; then the last result is returned.
     */
    suspend fun fetchTransactionWithRetries(
        transaction: PushTransaction,
        account: DuoAccount,
    ): PageResult<PushTransaction> {
        var fetchResult: PageResult<PushTransaction>? = null
        // Exactly three attempts are made, logged as attempt 0, 1 and 2, with no delay between
        // them.
        for (i in 0 until 3) {
            logger.log("PushEntryPoint: fetching transaction attempt $i")
            fetchResult =
                transactionRepository.fetchAndRegister(
                    account,
                    transaction.urgId,
                    transaction.pushReceived,
                )
            logger.log(
                "PushEntryPoint: FetchResult Success= " +
                    "${fetchResult is PageResult.PageResultSuccess} " +
                    "Error: " +
                    "${(fetchResult as? Failure)?.error?.message}",
            )
            if (fetchResult is PageResult.PageResultSuccess) {
                logger.log("PushEntryPoint: transaction fetch result is terminal, returning.")
                return fetchResult
            }
            // A Failure is retried unless its error is a FetchException marked terminal. For
            // example, three non-terminal failures in a row make the third failure the returned
            // result.
            if (fetchResult is Failure) {
                val fetchError = fetchResult.error
                if (fetchError is FetchException && fetchError.isTerminal) {
                    logger.log("PushEntryPoint: transaction fetch result is terminal, returning.")
                    return fetchResult
                }
            }

            logger.log("PushEntryPoint: transaction fetch result is not terminal")
        }
        logger.log("PushEntryPoint: Returning last fetch result")
        // This cannot be null, because the loop body runs at least once and assigns fetchResult on
        // every pass.
        return fetchResult!!
    }

    /**
     * Validates the transaction and account, loads or fetches the full transaction, then navigates
     * either to a push screen chosen from device capabilities or to the client response error
     * screen.
     */
    suspend fun routePush(
        transaction: PushTransaction,
        navController: AppNavController,
    ) {
        logger.log("PushEntryPoint: Starting push flow")
        val account = accountStore.findAccount(transaction.pkey)
        // The transaction is non-null here, so an error can come only from a missing account or
        // from a passwordless OS logon on a device without BLE support.
        val errorState = resolveErrorDestination(transaction, account)
        if (errorState != null) {
            navController.navigate(errorState)
            return
        }

        // not null if errorState is null
        account!!

        // This shadows the parameter. The stored copy wins when one exists, and otherwise the
        // notification's own, possibly partial, transaction is used.
        val transaction = transactionRepository.findTransaction(transaction.urgId) ?: transaction

        // A transaction that already holds its full data skips the network and the loading dialog
        // entirely.
        val rt: PageResult<PushTransaction> =
            if (transaction.hasTransaction()) {
                logger.log("PushEntryPoint: Already have full transaction")
                PageResult.PageResultSuccess(transaction)
            } else {
                showLoadingDialogWhile(navController) {
                    fetchTransactionWithRetries(transaction, account)
                }
            }

        when (rt) {
            is PageResult.PageResultSuccess -> {
                logger.log("PushEntryPoint: Routing to push screen")
                val pushTransaction = rt.value
                // check throws IllegalStateException if a success result still lacks the full
                // transaction.
                check(pushTransaction.hasTransaction())
                val directions = routingHelper.directions
                val bluetoothChecker = directions.bluetoothPermissionChecker
                val requiresGps = directions.gpsFeature.isEnabled() && pushTransaction.requireGps
                val isStrictPush = pushTransaction.isPasswordlessOsLogon || pushTransaction.isStrictProximityPush
                val isProximityPush = pushTransaction.transaction?.isProximityPush == true
                // A step-up code is ignored for strict pushes, so those requests follow the
                // isStrictPush branch instead.
                val hasStepUpCode =
                    pushTransaction.containsStepUpCode &&
                        !pushTransaction.isPasswordlessOsLogon &&
                        !pushTransaction.isStrictProximityPush
                // Worked cases: a strict push needing GPS on a device with BLE but no location
                // gives null, so the push screen opens directly. A proximity push with a step-up
                // code, BLE supported but disabled, gets bluetoothSetupDirection(false). A strict
                // push without one and lacking permissions gets bluetoothSetupDirection(true).
                // Unsupported BLE falls back to defaultDirection.
                val direction =
                    if ((isStrictPush || isProximityPush) &&
                        requiresGps &&
                        (!bluetoothChecker.bleSupported || !directions.locationChecker.isAvailable())
                    ) {
                        // No direction here, so the push screen is opened below
                        Breadcrumbs.record()
                        null
                    } else if (hasStepUpCode) {
                        if (isProximityPush) {
                            if (!bluetoothChecker.bleSupported) {
                                Breadcrumbs.record()
                                directions.defaultDirection(pushTransaction)
                            } else if (bluetoothChecker.isEnabled() && bluetoothChecker.hasPermissions()) {
                                Breadcrumbs.record()
                                directions.defaultDirection(pushTransaction)
                            } else {
                                directions.bluetoothSetupDirection(pushTransaction, false)
                            }
                        } else {
                            Breadcrumbs.record()
                            directions.defaultDirection(pushTransaction)
                        }
                    } else if (isStrictPush) {
                        if (!bluetoothChecker.bleSupported) {
                            Breadcrumbs.record()
                            directions.defaultDirection(pushTransaction)
                        } else if (bluetoothChecker.isEnabled() && bluetoothChecker.hasPermissions()) {
                            Breadcrumbs.record()
                            directions.defaultDirection(pushTransaction)
                        } else {
                            directions.bluetoothSetupDirection(pushTransaction, true)
                        }
                    } else {
                        directions.defaultDirection(pushTransaction)
                    }

                // direction is null only in the first branch above, where GPS is required but BLE
                // or location is unavailable.
                if (direction != null) {
                    Breadcrumbs.record()
                    navController.navigate(direction)
                } else {
                    PushRouter.openPushScreen(hasStepUpCode, navController)
                }
            }
            is Failure -> {
                logger.log("PushEntryPoint: Routing to error screen")
                val errorMsg = errorMapper.toErrorMessage(rt.error)
                val bundle = Bundle()

                // The check is made on the declared NavigatableErrorMessage class, not on the
                // runtime errorMsg, so the same branch is taken on every call.
                if (Parcelable::class.java.isAssignableFrom(NavigatableErrorMessage::class.java)) {
                    bundle.putParcelable("message", errorMsg as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(NavigatableErrorMessage::class.java)) {
                    bundle.putSerializable("message", errorMsg as Serializable)
                } else {
                    // On this branch the error is reported and the method returns without
                    // navigating anywhere.
                    reportError(
                        "${NavigatableErrorMessage::class.java.name} must implement Parcelable " +
                            "or Serializable or must be an Enum.",
                    )
                    return
                }

                // The error screen receives the mapped message in the bundle under the key
                // "message", with null passed as the third argument.
                navController.navigate(
                    R.id.action_to_push_client_response_error,
                    bundle,
                    null,
                )
            }
        }
    }

    /**
     * Pops the back stack only when the current entry is the loading dialog. If the wrapped work
     * navigated elsewhere or the dialog is already gone, the back stack is left untouched.
     */
    fun dismissLoadingDialog(navController: AppNavController) {
        val currentEntry = navController.backStack.currentEntry()

        if (currentEntry != null && currentEntry.destination.id == R.id.nav_main_networking_loading_dialog) {
            logger.log("PushEntryPoint: dismissing loading dialog")
            navController.dismiss()
        } else {
            logger.log(
                "PushEntryPoint: Not dismissing loading dialog, current destination " +
                    "(${currentEntry?.route}) is not loading dialog",
            )
        }
    }

    /**
     * If this transactions is not valid for some reason, return the destination for the appropriate
     * error screen. If null, transaction is valid
     *
     * @param transaction the push transaction, or null if it was not found
     * @param account the enrolled account this transaction was authenticated for, or null if account is not in storage
     */
    fun resolveErrorDestination(
        transaction: PushTransaction?,
        account: DuoAccount?,
    ): ArgumentsProvider? {
        // Conditions are checked in order: a missing transaction first, then a missing account,
        // then a passwordless OS logon without BLE support. The first match decides the error
        // screen.
        val authDeps = pushAuthHelper

        val direction =
            when {
                transaction == null -> ErrorDirection(R.id.action_to_push_not_found)
                // A stored transaction whose account no longer exists is removed before the
                // account-not-found screen is chosen.
                account == null -> {
                    // remove transaction from storage if account doesn't exist anymore
                    authDeps.transactionStore.removeTransaction(
                        transaction.urgId,
                        RemovalReason.NONE,
                    )
                    ErrorDirection(R.id.action_to_account_not_found)
                }

                transaction.isPasswordlessOsLogon &&
                    !authDeps.bluetoothPermissionChecker.bleSupported -> {
                    Breadcrumbs.record()
                    // onBluetoothUnavailable is launched in authDeps.scope and not awaited, so the
                    // error direction is returned while that work may still be running.
                    authDeps.scope.launch {
                        authDeps.onBluetoothUnavailable(account, transaction)
                    }

                    ErrorDirection(R.id.action_to_bluetooth_not_available_destination)
                }
                else -> null
            }

        if (direction == null) {
            logger.log("PushEntryPoint: No error state found")
            return null
        } else {
            logger.log("PushEntryPoint: Error state found, returning directions $direction")
        }

        return direction
    }

    /**
     * Navigates to the loading dialog, runs block, and returns its value. Dismissal sits in
     * finally, so it runs even when block throws or the coroutine is cancelled.
     */
    suspend fun <T> showLoadingDialogWhile(
        navController: AppNavController,
        block: suspend () -> T,
    ): T {
        try {
            logger.log("PushEntryPoint: show loading dialog")
            navController.navigate(
                R.id.nav_main_networking_loading_dialog,
                LoadingDialogArgs(R.string.loading_push).toBundle(),
                null,
            )
            val value = block()
            return value
        } finally {
            dismissLoadingDialog(navController)
        }
    }
}
