/*
 * Holds the account transfer screen, a two-step Compose flow. The Start step offers to receive
 * accounts or cancel. The Receive step gets an AccountTransferReceiver view model and draws one
 * step screen for each stage its stateFlow emits. Back and Cancel during receiving return to
 * Start; Done and the Start step's Cancel call onDone.
 */
package com.welsarix.duomobile.restore.bluetooth

import android.widget.ProgressBar
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import com.welsarix.duomobile.ui.enrollment.EnrollmentButton
import com.welsarix.duomobile.ui.enrollment.StepScreen
import unnamed.AccountTransferReceiver
import unnamed.CollectingStage
import unnamed.FailedStage
import unnamed.PreparingStage
import unnamed.QrCodeStage
import unnamed.ReceivedStage

/** The destinations of the transfer screen (the sending side's QR scan is not built). */
enum class TransferDestination { Start, Receive }

/**
 * The account transfer screen: its start, then receiving accounts from the other phone with the
 * [AccountTransferReceiver] that [factory] makes. [onDone] leaves the screen.
 */
@Composable
fun AccountTransferScreen(modifier: Modifier?, factory: ViewModelProvider.Factory, onDone: () -> Unit) {
    // rememberSaveable keeps the step across configuration changes, starting at Start.
    var destination by rememberSaveable { mutableStateOf(TransferDestination.Start) }
    Box((modifier ?: Modifier).fillMaxSize()) {
        when (destination) {
            TransferDestination.Start -> StepScreen(
                title = "Account Transfer",
                description = "Move the accounts of your old phone to this one over Bluetooth.",
                image = {},
                buttons = {
                    EnrollmentButton("Receive accounts", { destination = TransferDestination.Receive })
                    CancelButton(onDone)
                },
            )
            TransferDestination.Receive -> {
                // The view tree must have a ViewModelStoreOwner set, or the non-null assertion
                // throws.
                val owner = LocalView.current.findViewTreeViewModelStoreOwner()!!
                // The receiver lives in the owner's ViewModelStore, so returning to Receive gets
                // the existing instance rather than a new one.
                val receiver = remember(owner) { ViewModelProvider(owner, factory)[AccountTransferReceiver::class.java] }
                // Registered only while Receive is shown. On Start, back goes to the default
                // handling.
                BackHandler { destination = TransferDestination.Start }
                // Cancel comes back to Start; Done leaves the screen through onDone.
                ReceivingAccountsScreen(receiver, { destination = TransferDestination.Start }, onDone)
            }
        }
    }
}

/**
 * One step screen per transfer stage. While the transfer runs, Cancel goes back ([onCancel]); once
 * it has ended, Done leaves ([onBack]).
 */
@Composable
fun ReceivingAccountsScreen(receiver: AccountTransferReceiver, onCancel: () -> Unit, onBack: () -> Unit) {
    // Each value emitted on stateFlow recomposes the when below with the new stage.
    val stage by receiver.stateFlow.collectAsState()
    when (val current = stage) {
        // The stages still in progress (preparing, QR code, collecting) offer Cancel. Received and
        // failed stages offer Done.
        PreparingStage -> StepScreen("Receiving accounts", "Preparing transfer...", { LoadingScreen() }) { CancelButton(onCancel) }
        is QrCodeStage -> StepScreen(
            "Receiving accounts",
            "Scan this QR code on the sending device",
            { Image(current.bitmap.asImageBitmap(), "QR code", Modifier.fillMaxSize()) },
        ) { CancelButton(onCancel) }
        // Like preparing, this shows only the spinner, with a longer description.
        CollectingStage -> StepScreen(
            "Receiving accounts",
            "Collecting accounts from your old phone over Bluetooth. Keep both phones on and nearby. Transfer can take up to a minute.",
            { LoadingScreen() },
        ) { CancelButton(onCancel) }
        is ReceivedStage -> StepScreen("Receiving accounts", "Received ${current.count} accounts", {}) { DoneButton(onBack) }
        is FailedStage -> StepScreen("Receiving accounts", current.message, {}) { DoneButton(onBack) }
    }
}

@Composable
fun CancelButton(onCancel: () -> Unit) {
    // Outlined, because primary is false.
    EnrollmentButton("Cancel", onCancel, Modifier.fillMaxWidth(), primary = false)
}

@Composable
fun DoneButton(onDone: () -> Unit) {
    // Filled, because primary defaults to true.
    EnrollmentButton("Done", onDone, Modifier.fillMaxWidth())
}

/** A progress indicator in a box filling its space. */
@Composable
fun LoadingScreen() {
    // The spinner is a platform ProgressBar made with the composition's context, hosted in Compose
    // through AndroidView.
    Box(Modifier.fillMaxSize()) { AndroidView(factory = { ProgressBar(it) }) }
}
