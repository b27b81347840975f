/*
 * Packs four untyped arguments and an integer opcode into one Action whose invoke runs the branch
 * the opcode selects. Each branch casts the four slots to the types it needs, so a caller must
 * fill them in the order that branch reads them, or invoke throws ClassCastException. The branches
 * update a field pair, launch a coroutine task, stop a Bluetooth LE scan, upload a file to Drive's
 * app data folder, hide views, send the government ID flow back to capture, style a Lottie view,
 * and send selfie and UI workflow actions to a sink.
 */
package unnamed

import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textfield.TextInputLayout
import com.google.api.services.drive.Drive
import com.google.api.services.drive.model.File
import com.jalrador.sdk2.inquiry.governmentid.CaptureConfig
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow
import com.jalrador.sdk2.inquiry.network.dto.ui.components.LocalImage
import com.jalrador.sdk2.inquiry.selfie.SelfieState
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow
import com.jalrador.sdk2.inquiry.shared.ui.ThemeableLottieAnimationView
import com.jalrador.sdk2.inquiry.tracking.model.GovIdCaptureButtonType
import com.jalrador.sdk2.inquiry.tracking.model.GovernmentIdButtonEventData
import com.jalrador.sdk2.inquiry.tracking.model.UiStepButtonType
import com.jalrador.sdk2.inquiry.ui.UiState
import com.jalrador.sdk2.inquiry.ui.UiWorkflow
import java.util.Collections

class OperationLambda(
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val fourthArg: Any?,
    val opcode: Int,
) : Action<Any?> {
    /**
     * Fills the slots in the order branch 3 reads them: map as firstArg, name as secondArg, source
     * as thirdArg and drive as fourthArg, with opcode 3.
     */
    constructor(repository: DriveBackupRepository, map: Map<String, String>, source: yo0, name: String, drive: Drive) :  this(map, name, source, drive, 3)


    /**
     * Returns Unit from every branch except 3, which returns the Drive File created by the upload;
     * opcodes outside 0 to 12, negatives included, fall to the else branch.
     */
    override fun invoke(): Any? {
        when (opcode) {
            0 -> {
                val fieldState = firstArg as FieldPairState
                val first = secondArg as String?
                val second = thirdArg as String?
                val onDone = fourthArg as Callback
                // Clears the modified flag before both values are written, and onDone runs only
                // after both setters return, so it sees the pair fully updated.
                fieldState.modified = false
                fieldState.setPrimary(first)
                fieldState.setSecondary(second)
                onDone.invoke()
                return Unit
            }

            1 -> {
                val owner = firstArg as TaskOwner
                val request = secondArg as TaskRequest
                val options = thirdArg as TaskOptions
                val listener = fourthArg as TaskListener
                // Starts the task on the owner's scope with the main dispatcher and returns at
                // once; invoke does not wait for TaskLambda to finish.
                CoroutineLauncher.launch(
                    owner.scope, MainDispatcher.instance, null, TaskLambda(owner, request, options, listener, null), 2
                )
                return Unit
            }

            2 -> {
                val jobRef = firstArg as ValueRef
                val logger = (secondArg as ScanSession).logger
                val callbackRef = thirdArg as ValueRef
                val scanner = fourthArg as BluetoothLeScanner
                // The whole teardown sits in one try, so any failure, including the cast of either
                // ref's value, is only logged and invoke still returns Unit.
                try {
                    if (jobRef.value != null) {
                        logger.log("StartScan job not null, cancelling")
                        val job = jobRef.value as Cancellable?
                        job?.cancel(null)
                    } else {
                        logger.log("StartScan job is null")
                    }
                    logger.log("Stopping scan")
                    val callback = callbackRef.value
                    // stopScan must get the same ScanCallback the scan was started with; when the
                    // ref holds none, nothing is stopped and only a log line is written.
                    if (callback == null) {
                        logger.log("Scan callback is null, cannot stop scan")
                    } else {
                        scanner.stopScan(callback as ScanCallback)
                        logger.log("Stopped scan")
                    }
                } catch (e: Throwable) {
                    logger.log("Error stopping scan: $e")
                }
                return Unit
            }

            3 -> {
                val drive = fourthArg as Drive
                val fileName = secondArg as String
                val metadata = firstArg as Map<String, String>
                val mediaContent = thirdArg as yo0
                // Map plus map keeps the right side on key clashes, so if metadata already holds
                // the marker key its value wins; with metadata holding just "a" to "1", the result
                // has two entries, the marker and "a".
                val unionMetaData = Collections.singletonMap("IS_DUO_BACKUP_FILE", "YES") + metadata
                try {
                    // The parent "appDataFolder" places the file in the app's hidden Drive storage
                    // rather than the user's visible folders.
                    val fileMetadata = File()
                        .setParents(listOf("appDataFolder"))
                        .setMimeType(mediaContent.a)
                        .setAppProperties(unionMetaData)
                        .setName(fileName)
                    // execute runs the upload synchronously on the calling thread and returns the
                    // created File's metadata.
                    return drive.files().create(fileMetadata, mediaContent).execute()
                } catch (e: Throwable) {
                    // translate quota exceed exceptions into rate limit exceptions
                    if (DriveBackupRepository.isStorageQuotaExceeded(e)) {
                        throw RateLimitException()
                    }
                    throw e
                }
            }

            4 -> {
                val firstInput = firstArg as TextInputLayout
                val secondInput = secondArg as TextInputLayout
                val firstContainer = thirdArg as ConstraintLayout
                val secondContainer = fourthArg as ConstraintLayout
                // GONE, unlike INVISIBLE, also takes the views out of layout, so surrounding views
                // reflow into the freed space.
                firstInput.visibility = View.GONE
                secondInput.visibility = View.GONE
                firstContainer.visibility = View.GONE
                secondContainer.visibility = View.GONE
                return Unit
            }
            5 -> {
                val presenter = firstArg as GovernmentIdPresenter
                val state = secondArg as GovernmentIdState
                val renderProps = thirdArg as GovernmentIdWorkflow.Input
                val captureConfig = fourthArg as CaptureConfig
                // The retake click is logged even when no state is current and no transition
                // follows.
                presenter.trackingLogger.logGovernmentIdButtonClickEvent(
                    GovernmentIdButtonEventData(GovIdCaptureButtonType.RETAKE_PHOTO)
                )
                val stateStore = presenter.stateStore
                val captureState = stateStore.current() as GovernmentIdState?
                if (captureState != null) {
                    val reviewState = state as GovernmentIdState.ReviewCapturedImage
                    // Builds the autocapture state from the reviewed capture and the current
                    // state's values, starting with the connection marked Disconnected and
                    // CaptureLambda(presenter, 9) as the capture error handler.
                    val document = GovernmentIdState.WaitForAutocapture(
                        reviewState.b,
                        captureState.u(),
                        captureConfig,
                        com.jalrador.sdk2.inquiry.governmentid.x.e(renderProps, reviewState.b.a),
                        captureState.t(),
                        captureState.s(),
                        CaptureStates.previousState(stateStore, false),
                        ConnectionStatus.Disconnected,
                        renderProps.t.d,
                        captureCountryCode = reviewState.l,
                        onCaptureError = CaptureLambda(presenter, 9),
                    )

                    // Set before updateState so the state that is pushed already carries the flag.
                    document.a = true
                    presenter.updateState(document)
                }
                return Unit
            }
            6 -> {
                val newFirst = firstArg as Number
                val other = secondArg as AndroidUiService
                val newSecond = thirdArg as Number
                val onMove = fourthArg as MoveListener

                // Number != uses equals, so boxed values of different types differ even when
                // numerically equal: 1 as Int against a stored 1L counts as a change. An equal
                // pair leaves every field untouched.
                if (newFirst != other.firstValue || newSecond != other.secondValue) {
                    other.firstValue = newFirst
                    other.secondValue = newSecond
                    // A change replaces the pending update with one carrying the new pair, then
                    // sets active and dirty to true and consumed to false.
                    other.pendingUpdate = ValidationLambda(onMove, other.target, newFirst, newSecond, null)
                    other.state.active.value = true
                    other.consumed = false
                    other.dirty = true
                }
                return Unit
            }

            7 -> {
                val composeView = firstArg as ImageViewHolder
                val localImage = secondArg as LocalImage
                val wrapWithStylable = thirdArg as Array<String>
                val diffUpdateWithStylable = fourthArg as Array<String>
                // Both style name arrays pass through as given, with an empty array as the last
                // argument.
                LottieStyler.applyStyles(composeView.animationView as ThemeableLottieAnimationView, localImage.styles, wrapWithStylable, diffUpdateWithStylable, arrayOf<String>())
                return Unit
            }

            8 -> {
                // Cases 8 to 12 share one shape: wrap a step built from the state and input in an
                // action for worker, then send it to the base context sink; they differ only in
                // the step built and in slot order.
                val resolver = firstArg as ReferenceResolver
                val worker = secondArg as com.jalrador.sdk2.inquiry.selfie.h0
                // Here the state comes in thirdArg and the input in fourthArg, the reverse of
                // cases 10 to 12.
                val renderProps = thirdArg as SelfieState.ShowPoseHint
                val input = fourthArg as SelfieWorkflow.Input
                resolver.baseContext.sink().send(
                    Lambdas.action(worker, FlowStepLambda(renderProps, input))
                )
                return Unit
            }

            9 -> {
                val resolver = firstArg as ReferenceResolver
                val worker = secondArg as com.jalrador.sdk2.inquiry.selfie.h0
                // As in case 8, the state is in thirdArg; DispatchLambda4 also receives worker
                // itself.
                val renderProps = thirdArg as SelfieState.StartCapture
                val renderState = fourthArg as SelfieWorkflow.Input
                resolver.baseContext.sink().send(
                    Lambdas.action(worker, DispatchLambda4(renderProps, renderState, worker, 21))
                )
                return Unit
            }

            10 -> {
                val resolver = firstArg as ReferenceResolver
                val worker = secondArg as com.jalrador.sdk2.inquiry.selfie.h0
                // From here on, the input is thirdArg and the state fourthArg.
                val renderProps = thirdArg as SelfieWorkflow.Input
                val renderState = fourthArg as SelfieState.ReviewCaptures
                resolver.baseContext.sink().send(
                    Lambdas.action(worker, FlowStepLambda(renderProps, 0, renderState))
                )
                return Unit
            }

            11 -> {
                val resolver = firstArg as ReferenceResolver
                val worker = secondArg as com.jalrador.sdk2.inquiry.selfie.h0
                val renderProps = thirdArg as SelfieWorkflow.Input
                val renderState = fourthArg as SelfieState.ShowInstructions
                resolver.baseContext.sink().send(
                    Lambdas.action(worker, DispatchLambda4(worker, renderProps, renderState, 22))
                )
                return Unit
            }

            12 -> {
                val resolver = firstArg as ReferenceResolver
                val worker = secondArg as com.jalrador.sdk2.inquiry.selfie.h0
                val renderProps = thirdArg as SelfieWorkflow.Input
                val renderState = fourthArg as SelfieState.RestartCamera
                resolver.baseContext.sink().send(
                    Lambdas.action(worker, FlowStepLambda(renderProps, 2, renderState))
                )
                return Unit
            }

            else -> {
                // Reached by every opcode not matched above; state must be UiState.Displaying,
                // since its step name tags the cancel event, or the cast throws before anything is
                // sent.
                val workflow = firstArg as com.jalrador.sdk2.inquiry.ui.k
                val state = secondArg as UiState
                val renderState = thirdArg as ReferenceResolver
                val renderProps = fourthArg as UiWorkflow.Input
                workflow.j.logUiStepButtonEvent(
                    UiStepButtonType.CANCEL,
                    stepName = (state as UiState.Displaying).b,
                )
                // The log call runs before the send, so the cancel is recorded even if building or
                // sending the action fails.
                renderState.baseContext.sink().send(
                    Lambdas.action(workflow, ViewActionHandler(renderProps, 3))
                )
                return Unit
            }
        }
    }
}
