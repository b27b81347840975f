/*
 * Runs one of several unrelated handlers, chosen by caseIndex, each of which unpacks the five
 * captured slots into the types it expects, casts the argument p and acts on it. Most branches are
 * state transitions for government ID, document and selfie capture workflows. Each first checks
 * that the StateBuilder or StateAccess still holds the expected state, and only then builds the
 * next state from a mix of the captured snapshot and the live state. The other branches copy
 * values onto a DecodedCommon target, set up BLE notifications or a characteristic read, step a
 * fling by one sample, slice a navigation back stack, or draw a text cursor. Any caseIndex without
 * its own branch falls through to the cursor drawing code.
 */
package unnamed

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.os.Bundle

import com.jalrador.sdk2.camera.CameraProperties
import com.jalrador.sdk2.inquiry.document.DocumentFile
import com.jalrador.sdk2.inquiry.document.DocumentWorkflow
import com.jalrador.sdk2.inquiry.governmentid.CaptureConfig
import com.jalrador.sdk2.inquiry.governmentid.GovernmentId
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow
import com.jalrador.sdk2.inquiry.governmentid.IdConfig
import com.jalrador.sdk2.inquiry.governmentid.IdPart
import com.jalrador.sdk2.inquiry.network.core.GenericFileUploadErrorResponse
import com.jalrador.sdk2.inquiry.network.core.InternalErrorInfo
import com.jalrador.sdk2.inquiry.selfie.SelfieState
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow
import com.jalrador.sdk2.inquiry.tracking.TrackingEventsLogger
import com.jalrador.sdk2.inquiry.tracking.model.GovIdCaptureMethod
import com.jalrador.sdk2.inquiry.tracking.model.GovIdCaptureState
import com.jalrador.sdk2.inquiry.tracking.model.GovernmentIdStateEventData
import com.jalrador.sdk2.inquiry.workflows.WorkflowState

/**
 * The slot types are fixed only by the casts in the branch that caseIndex selects, so a caller
 * must pair each caseIndex with the matching slot layout; a mismatch fails with ClassCastException
 * at the first cast.
 */
class CaptureStepLambda(
        val slot0: Any?,
        val slot1: Any?,
        val slot2: Any?,
        val slot3: Any?,
        val slot4: Any?,
        val caseIndex: Int
) : UnaryFunction {

    /**
     * Builds the BLE branch, case 4. The reader and writer arguments are swapped on the way in:
     * the characteristic reader lands in slot3 and the descriptor writer in slot4, which is
     * exactly where case 4 casts them.
     */
    constructor(
            handler: GattCallbackHandler,
            gatt: BluetoothGatt,
            notificationSetter: NotificationSetter,
            descriptorWriter: UnaryFunction,
            characteristicReader: CharacteristicReadRequest
    ) : this(handler, gatt, notificationSetter, characteristicReader, descriptorWriter, 4)

    /**
     * Builds the cursor drawing instance with caseIndex 13. That index has no branch of its own,
     * so it reaches else. The buffer is moved to slot0 and the cursor state to slot1 to match the
     * casts there.
     */
    constructor(
            cursorState: CursorState,
            offsetTranslator: OffsetTranslator,
            buffer: Buffer2,
            layoutHolder: TextLayoutHolder,
            brush: PaintBrush
    ) : this(buffer, cursorState, offsetTranslator, layoutHolder, brush, 13)

    /**
     * Every branch returns UnitValue.INSTANCE except two kinds of path: case 7 returns whether a
     * sample was consumed, and the unmatched-event paths in cases 10 to 12 return result.
     */
    public override operator fun invoke(p: Any?): Any? {
        val index: Int = caseIndex
        // Scratch locals shared by the branches. list stays empty unless case 8 finds its entry,
        // and case 5 uses it as its fallback list. Several branches use result as the flag for
        // "state matched".
        var list: List<*> = EmptyLists.EMPTY
        var reviewState: GovernmentIdState.ReviewImageState? = null
        var currentIdState: GovernmentIdState? = null
        var waitingState: GovernmentIdState.WaitForAutocapture? = null
        var countdownState: GovernmentIdState.CountdownToCapture? = null
        var sidePart: IdPart.SideIdPart? = null
        var nodeLocal: NodeLocal? = null
        var result: Any? = null
        val unit = UnitValue.INSTANCE
        when (index) {
            // Copies the captured buffer, options, handler and callback onto the decoded target,
            // then fills the two values and the node local from the player's cue group. With no
            // cue group, both values and nodeLocal are written as null rather than left unchanged.
            0 -> {
                val buffer = slot0 as Buffer2
                val playerHandle = slot1 as PlayerHandle
                val options = slot2 as InputOptions
                val handler = slot3 as InputHandler
                val callback = slot4 as UnaryFunction
                val target = p as DecodedCommon
                val cueGroup: CueGroupInfo? = playerHandle.cueGroupInfo
                target.buffer = buffer
                target.options = options
                target.handler = handler
                target.callback = callback
                target.primaryValue = cueGroup?.primaryValue
                target.secondaryValue = cueGroup?.secondaryValue
                if (cueGroup != null) {
                    // The lookup uses NodeLocalKeys.defaultKey, and the nullable cast accepts a
                    // missing entry.
                    nodeLocal = NodeLocals.read(cueGroup, NodeLocalKeys.defaultKey) as NodeLocal?
                    result = nodeLocal
                }
                target.nodeLocal = nodeLocal
                return unit
            }
            1 -> {
                // Moves to ReviewCapturedImage only when reviewedState.r() is a SideIdPart; any
                // other part, including null, leaves builder.state untouched.
                val reviewedState = slot0 as GovernmentIdState
                val config = slot1 as CaptureConfig
                val image = slot2 as GovernmentId.GovernmentIdImage
                val autocapture = slot3 as GovernmentIdState.WaitForAutocapture
                val properties = slot4 as CameraProperties
                val builder = p as StateBuilder
                val currentPart: IdPart? = reviewedState.r()
                if (currentPart is IdPart.SideIdPart) {
                    sidePart = currentPart
                    result = sidePart
                }
                if (sidePart != null) {
                    // These four values come from the builder's live state, not from
                    // reviewedState, so builder.state must be a GovernmentIdState or the casts
                    // throw.
                    val uploadingIds = (builder.state as GovernmentIdState).u()
                    val parts = (builder.state as GovernmentIdState).t()
                    val partIndex = (builder.state as GovernmentIdState).s()
                    val countryCode = (builder.state as GovernmentIdState).q()
                    // The captured config, image, autocapture state and camera properties are
                    // fixed when this object is created; the null and false arguments are passed
                    // as constants.
                    builder.state = GovernmentIdState.ReviewCapturedImage(
                            sidePart, uploadingIds, config, image, parts, partIndex,
                            autocapture, properties, null, false, countryCode
                    )
                }
                return unit
            }
            2 -> {
                // Replaces a countdown with WaitForAutocapture carrying the captured error. If
                // builder.state has already left CountdownToCapture, nothing happens, so a late
                // call cannot overwrite a newer state.
                val countdown = slot0 as GovernmentIdState.CountdownToCapture
                val input = slot1 as GovernmentIdWorkflow.Input
                val error = slot2 as Throwable
                val handler = slot3 as CapturedImageHandler
                val emitter = slot4 as ActionEmitter
                val builder = p as StateBuilder
                val stateValue = builder.state
                if (stateValue is GovernmentIdState.CountdownToCapture) {
                    countdownState = stateValue
                    result = countdownState
                }
                if (result != null) {
                    // b, c and d are read from the captured countdown (slot0), while f, g and i
                    // are read from the live state held in countdownState.
                    val part = countdown.b
                    val uploadingIds = countdown.c
                    val captureConfig = countdown.d
                    val manualCapture = com.jalrador.sdk2.inquiry.governmentid.x.e(
                            builder.props as GovernmentIdWorkflow.Input, part.a
                    )
                    val parts = countdownState!!.f
                    val partIndex = countdownState.g
                    val backState = com.jalrador.sdk2.inquiry.governmentid.x.b(builder, false)
                    val countryCode = countdownState.i
                    val captureSetting = input.t.d
                    val errorAction = CountdownErrorAction(handler, emitter, 5)
                    val disconnected = ConnectionStatus.Disconnected
                    // The new state starts as ConnectionStatus.Disconnected and holds a
                    // CountdownErrorAction built from the captured handler and emitter; the
                    // trailing number is passed through unchanged.
                    builder.state = GovernmentIdState.WaitForAutocapture(
                            part, uploadingIds, captureConfig, manualCapture, parts, partIndex, backState, disconnected,
                            captureSetting, error, false, false, countryCode, null, errorAction, 11264
                    )
                }
                return unit
            }
            3 -> {
                // Rebuilds the review screen after an upload: the local file is combined with the
                // state's document list, and the upload state depends on whether any local file
                // remains.
                val local = slot0 as DocumentFile.Local
                val files = slot1 as DocumentWorkflow.State.UploadState.UploadFiles
                val uploadId = files.a
                val outcome = slot2 as UploadOutcome
                val renderer = slot3 as com.jalrador.sdk2.inquiry.document.u
                val input = slot4 as DocumentWorkflow.Input
                val builder = p as StateBuilder
                val documents = ListUtils.combine(local, (builder.state as DocumentWorkflow.State).g())
                // Uploading is still needed while any document only exists locally.
                val requiresUpload = if (!documents.isEmpty()) documents.any { document ->
                    document is DocumentFile.Local
                } else false
                // Example: documents [Local, remote file] give UploadFiles with the same id; a
                // list with no Local entry, or an empty list, gives ReadyToSubmit.
                val uploadState: DocumentWorkflow.State.UploadState =
                        if (requiresUpload) DocumentWorkflow.State.UploadState.UploadFiles(uploadId)
                        else DocumentWorkflow.State.UploadState.ReadyToSubmit(uploadId)
                // The outcome must be an UploadFailure or this cast throws. Its error drives both
                // the file-limit flag and the value computed by f.c from the error, renderer.b and
                // the input.
                val value = (outcome as UploadFailure).error
                val isFileLimitExceeded =
                        value is GenericFileUploadErrorResponse.DocumentErrorResponse.FileLimitExceededError
                val reviewUploadId = files.a
                val message = com.jalrador.sdk2.inquiry.document.f.c(value, renderer.b, input)
                builder.state = DocumentWorkflow.State.ReviewCaptures(
                        documents, reviewUploadId, uploadState, isFileLimitExceeded, message, 80
                )
                return unit
            }
            4 -> {
                // Handles a discovered characteristic. If it supports notifications and the
                // handler's autoConnect is set, it enables notifications and writes the client
                // configuration descriptor; otherwise it requests a read.
                val enableNotificationInvoker = slot2 as NotificationSetter
                val readInvoker = slot3 as CharacteristicReadRequest
                val writeInvoker = slot4 as UnaryFunction
                val ih: GattCallbackHandler = slot0 as GattCallbackHandler
                val gatt: BluetoothGatt = slot1 as BluetoothGatt
                val bluetoothGattCharacteristic = p as BluetoothGattCharacteristic
                // 0x10: the characteristic supports notifications
                if ((bluetoothGattCharacteristic.properties and 0x10) != 0) {
                    val autoConnect: Boolean = ih.autoConnect
                    val logger: Logger = ih.logger
                    if (autoConnect) {
                        // Each failure on this path disconnects with a GattSetupError:
                        // notifications not enabled, no descriptor under
                        // GattUuids.CLIENT_CONFIG_UUID, or a non-zero write status. A status of 0
                        // is treated as success.
                        if (enableNotificationInvoker.invoke(bluetoothGattCharacteristic, true) as Boolean) {
                            logger.debug("Successfully set up notifications")
                            val bluetoothGattDescriptor: BluetoothGattDescriptor? =
                                    bluetoothGattCharacteristic.getDescriptor(GattUuids.CLIENT_CONFIG_UUID)
                            if (bluetoothGattDescriptor == null) {
                                logger.debug("Could not find CCCD")
                                ih.disconnectGatt(GattSetupError(), gatt)
                            } else {
                                val writeStatus: Int = (writeInvoker.invoke(bluetoothGattDescriptor) as Number).toInt()
                                if (writeStatus != 0) {
                                    logger.debug("Failed to write with status $writeStatus")
                                    ih.disconnectGatt(GattSetupError(), gatt)
                                } else {
                                    logger.debug("Sent write request to CCCD")
                                }
                            }
                        } else {
                            logger.debug("Failed to set up notifications")
                            ih.disconnectGatt(GattSetupError(), gatt)
                        }
                        // This info line and the return run on every outcome of the notification
                        // path, including after a disconnect, so the read below is never requested
                        // once notifications were attempted.
                        logger.info("Confirmed that service found offers characteristic we expect; waiting for notification callback.")
                        return unit
                    }
                }
                // Reached when the notify bit is clear or autoConnect is false.
                ih.logger.info("Confirmed that service found offers characteristic we expect; proceeding with read.")
                val readAccepted: Boolean = readInvoker.invoke(bluetoothGattCharacteristic) as Boolean
                ih.logger.debug("Characteristic read request accepted: $readAccepted")
                // A rejected read disconnects only while the handler's cached state is a
                // ReadingState and its connection policy is enabled; otherwise the rejection is
                // only logged.
                if (!readAccepted && ih.reflectionCache.currentValue() is ReadingState && ih.connectionPolicy.isEnabled()) {
                    ih.disconnectGatt(GattReadError(null, 1), gatt)
                }
                return unit
            }
            5 -> {
                // Handles an autocapture result wrapped in a ResultBox: exceptionOf yields the
                // failure, or null when the value is the captured image.
                val captureHandler = slot0 as AutocaptureHandler
                val stateAccess = slot1 as StateAccess
                val waitForAutocapture: GovernmentIdState.WaitForAutocapture = slot2 as GovernmentIdState.WaitForAutocapture
                val captureConfig: CaptureConfig = slot3 as CaptureConfig
                val outputSender = slot4 as OutputSender
                val value = (p as ResultBox).value
                val error = ResultBox.exceptionOf(value)
                if (error == null) {
                    val governmentIdImage = value as GovernmentId.GovernmentIdImage
                    // The TAKING_PHOTO/AUTO event is logged before the state check, so it is
                    // recorded even when the workflow has already moved on and no countdown is
                    // started.
                    val trackingLogger: TrackingEventsLogger = captureHandler.trackingLogger
                    trackingLogger.logGovernmentIdStateEvent(
                            GovernmentIdStateEventData(GovIdCaptureState.TAKING_PHOTO, GovIdCaptureMethod.AUTO)
                    )
                    val governmentIdState: WorkflowState? = stateAccess.currentState()
                    if (governmentIdState is GovernmentIdState.WaitForAutocapture) {
                        waitingState = governmentIdState
                        result = waitingState
                    }
                    if (result != null) {
                        // b comes from the captured WaitForAutocapture and the config from slot3,
                        // while f, g, p and n come from the live waiting state. If currentState()
                        // returns null on this second read, the empty list is used.
                        val currentPart = waitForAutocapture.b
                        val idState = stateAccess.currentState() as GovernmentIdState?
                        val uploadingIds = idState?.u() ?: list
                        val parts = waitingState!!.f
                        val partIndex = waitingState.g
                        val backState = BackStates.previous(stateAccess, false)
                        val hint = waitingState.p
                        val countryCode = waitingState.n
                        stateAccess.setState(
                                GovernmentIdState.CountdownToCapture(
                                        currentPart, uploadingIds, captureConfig, governmentIdImage, parts, partIndex,
                                        backState, countryCode, hint
                                )
                        )
                    }
                } else {
                    val message = error.message
                    // When the error message contains "ENOSPC", the POSIX name for a device with
                    // no space left, NoDiskSpaceErrorInfo is sent to the output and the state is
                    // not changed.
                    if (message != null && StringChecks.contains(message, "ENOSPC", false)) {
                        val info = InternalErrorInfo.NoDiskSpaceErrorInfo()
                        outputSender.send(ErrorOutput(info))
                    } else if (waitForAutocapture.e == ManualCaptureState.Hidden) {
                        stateAccess.setState(
                                GovernmentIdState.WaitForAutocapture.v(
                                        waitForAutocapture, ManualCaptureState.Enabled, null, null, false, false, null, 32759
                                )
                        )
                    }
                }
                return unit
            }
            6 -> {
                // Returns from image review to WaitForAutocapture as long as builder.state is any
                // GovernmentIdState. reviewedState must be a ReviewCapturedImage or the cast below
                // throws.
                val reviewedState = slot0 as GovernmentIdState
                val input = slot1 as GovernmentIdWorkflow.Input
                val captureConfig = slot2 as CaptureConfig
                val handler = slot3 as CapturedImageHandler
                val renderer = slot4 as com.jalrador.sdk2.inquiry.governmentid.w
                val builder = p as StateBuilder
                val governmentIdState = builder.state
                if (governmentIdState is GovernmentIdState) {
                    currentIdState = governmentIdState
                    result = currentIdState
                }
                if (result != null) {
                    val reviewImage = reviewedState as GovernmentIdState.ReviewCapturedImage
                    val currentPart = reviewImage.b
                    val uploadingIds = (governmentIdState as GovernmentIdState).u()
                    val manualCapture = com.jalrador.sdk2.inquiry.governmentid.x.e(
                            builder.props as GovernmentIdWorkflow.Input, reviewImage.b.a
                    )
                    val parts = currentIdState!!.t()
                    val partIndex = currentIdState.s()
                    val backState = com.jalrador.sdk2.inquiry.governmentid.x.b(builder, false)
                    val countryCode = reviewImage.l
                    val captureSetting = input.t.d
                    // Unlike case 2, no error is carried (null is passed instead), and the action
                    // is a RetakeAction built from the captured handler and renderer.
                    val retakeAction = RetakeAction(handler, renderer, 6)
                    val disconnected = ConnectionStatus.Disconnected
                    val newState: GovernmentIdState = GovernmentIdState.WaitForAutocapture(
                            currentPart, uploadingIds, captureConfig, manualCapture, parts, partIndex, backState,
                            disconnected, captureSetting, null, false, false, countryCode, null, retakeAction, 11776
                    )
                    // The flag is set on the new object before it is assigned, so builder.state
                    // never holds this state without it.
                    newState.a = true
                    builder.state = newState
                }
                return unit
            }
            7 -> {
                // Advances a fling by one pending sample. The sample is consumed, added to the
                // DeltaSample accumulated in holder, and its offset mapped onto the axis. When no
                // sample is pending, the branch returns false and leaves every box untouched.
                val flinger = slot0 as Flinger
                val holder = slot1 as ErrorHolder
                val offsetBox = slot2 as FloatBox
                val axisMapper = slot3 as AxisMapper
                val changedBox = slot4 as BooleanBox
                val previousOffset = p as Float
                val sample = Flinger.nextSample(flinger.pendingSample)
                if (sample != null) {
                    flinger.consume(sample)
                    val combined = (holder.value as DeltaSample).plus(sample)
                    holder.value = combined
                    offsetBox.value = axisMapper.orient(axisMapper.toAxis(combined.offset))
                    // Reports whether the new axis offset differs from previousOffset as judged by
                    // FloatChecks.isZero. For example, previous 4.0 and new 4.0 give false, and
                    // new 6.5 gives true.
                    changedBox.value = !FloatChecks.isZero(offsetBox.value - previousOffset)
                }
                return sample != null
            }
            8 -> {
                // Marks the walk as handled and passes along the entry with the slice of entries
                // reached since the previous call.
                val handled = slot0 as BooleanBox
                @Suppress("UNCHECKED_CAST")
                val entries = slot1 as ArrayList<Any?>
                val startIndex = slot2 as IntBox
                val controllerState = slot3 as NavControllerState
                val args = slot4 as Bundle?
                val entry = p as StackEntry
                handled.value = true
                val indexOf: Int = entries.indexOf(entry)
                // Example: with entries [A, B, C] and startIndex 0, reaching B gives subList(0, 2)
                // = [A, B] and moves startIndex to 2; reaching C next gives [C]. Entries must be
                // reached in list order, because a target below startIndex makes subList throw. An
                // entry not in the list passes the empty list and leaves startIndex alone.
                if (indexOf != -1) {
                    val from = startIndex.value
                    val to = indexOf + 1
                    // subList returns a view backed by entries, so later changes to entries show
                    // through it.
                    list = entries.subList(from, to)
                    startIndex.value = to
                }
                controllerState.onEntryReached(entry.destination, args, entry, list)
                return unit
            }
            9 -> {
                // When builder.state is a ReviewImageState, it is first replaced with that state's
                // y(false). x.i is then called with the state as it was before the change, the
                // captured state's x() and f(), and the selected IdConfig. In any other state
                // nothing happens.
                val handler = slot0 as CapturedImageHandler
                val input = slot1 as GovernmentIdWorkflow.Input
                val reviewedState = slot2 as GovernmentIdState.ReviewImageState
                val selection = slot3 as IdSelection
                val emitter = slot4 as ActionEmitter
                val builder = p as StateBuilder
                val stateValue = builder.state
                if (stateValue is GovernmentIdState.ReviewImageState) {
                    reviewState = stateValue
                    result = reviewState
                }
                if (reviewState != null) {
                    builder.state = reviewState.y(false)
                    val governmentId = reviewedState.x()
                    // selection must be a SelectedIdConfig or this cast throws.
                    val idConfig: IdConfig = (selection as SelectedIdConfig).config
                    com.jalrador.sdk2.inquiry.governmentid.x.i(
                            reviewState, handler, input, governmentId, idConfig, emitter, reviewedState.f(), false,
                            idConfig.d, 0, null, 3200
                    )
                }
                return unit
            }
            10 -> {
                // Applies a face detection event only while the selfie step is in StartCapture; in
                // any other state the event is ignored.
                val event = slot0 as FaceDetectionEvent
                val selfieState = slot1 as SelfieState.StartCapture
                val input = slot2 as SelfieWorkflow.Input
                val renderer = slot3 as com.jalrador.sdk2.inquiry.selfie.h0
                val handler = slot4 as CapturedImageHandler
                val builder = p as StateBuilder
                val stateValue = builder.state
                val startCapture: SelfieState.StartCapture? =
                        if (stateValue is SelfieState.StartCapture) stateValue else null
                if (startCapture != null) {
                    // A found face moves to StartCaptureFaceDetected. It is built from the
                    // captured selfieState (slot1) rather than the live state, with 1.0f and the
                    // event's brightness.
                    if (event is FaceFound) {
                        val poses = selfieState.e
                        val selfies = selfieState.f
                        val startCaptureTimestamp = selfieState.g
                        val cameraProperties = selfieState.j
                        val startSelfieTimestamp = selfieState.i
                        val backState = com.jalrador.sdk2.inquiry.selfie.i0.a(builder, false)
                        val poseConfigs = input.C
                        val autoCaptureSupported = selfieState.h
                        val brightnessInfo = event.brightness
                        val captureOptions = selfieState.m
                        val isFlashEnabled = selfieState.n
                        builder.state = SelfieState.StartCaptureFaceDetected(
                                startCaptureTimestamp, cameraProperties, startSelfieTimestamp, 1.0f, brightnessInfo,
                                poses, selfies, backState, poseConfigs, autoCaptureSupported, captureOptions,
                                isFlashEnabled
                        )
                    } else if (event is FaceDetectionFailed) {
                        // Failures are passed to the renderer together with the captured handler,
                        // and the state does not change.
                        renderer.g(handler, event.error)
                    } else {
                        // Any other FaceDetectionEvent subtype goes to BranchErrors.noMatch() and
                        // returns result without touching the state.
                        if (event !is FaceStatusUpdate) {
                            BranchErrors.noMatch()
                            return result
                        }
                        val status = event.status
                        val poseScore = event.score
                        val brightnessInfo = event.brightness
                        // A status update copies the live state with the event's score and
                        // brightness. FaceDetectionUnsupported is stored as a null status; any
                        // other status is stored as it is.
                        builder.state = if (status == FaceDetectionStatus.FaceDetectionUnsupported)
                            SelfieState.StartCapture.q(startCapture, null, poseScore, brightnessInfo, false, 16242)
                        else
                            SelfieState.StartCapture.q(startCapture, status, poseScore, brightnessInfo, false, 16368)
                    }
                }
                result = unit
                return result
            }
            11 -> {
                // During a selfie countdown, a FaceFound event is ignored so the countdown
                // continues, a failure goes to the renderer, and a status update drops back to
                // StartCapture.
                val event = slot0 as FaceDetectionEvent
                val renderer = slot1 as com.jalrador.sdk2.inquiry.selfie.h0
                val handler = slot2 as CapturedImageHandler
                val countdown = slot3 as SelfieState.CountdownToCapture
                val input = slot4 as SelfieWorkflow.Input
                val builder = p as StateBuilder
                val stateValue = builder.state
                val countdownToCapture: SelfieState.CountdownToCapture? =
                        if (stateValue is SelfieState.CountdownToCapture) stateValue else null
                if (countdownToCapture != null && event !is FaceFound) {
                    if (event is FaceDetectionFailed) {
                        renderer.g(handler, event.error)
                    } else {
                        if (event !is FaceStatusUpdate) {
                            BranchErrors.noMatch()
                            return result
                        }
                        // Poses and selfies come from the captured countdown (slot3), while
                        // timestamps, camera properties, score, brightness and options come from
                        // the live state. The status is null, and the event's own score and
                        // brightness are not used.
                        val poses = countdown.h
                        val selfies = countdown.i
                        val startCaptureTimestamp = countdownToCapture.c
                        val cameraProperties = countdownToCapture.d
                        val startSelfieTimestamp = countdownToCapture.e
                        val backState = com.jalrador.sdk2.inquiry.selfie.i0.a(builder, false)
                        val poseConfigs = input.C
                        val poseScore = countdownToCapture.f
                        val brightnessInfo = countdownToCapture.g
                        val captureOptions = countdownToCapture.m
                        val isFlashEnabled = countdownToCapture.n
                        builder.state = SelfieState.StartCapture(
                                null, poseScore, brightnessInfo, poses, selfies, startCaptureTimestamp,
                                startSelfieTimestamp, cameraProperties, backState, poseConfigs, captureOptions,
                                isFlashEnabled, 131
                        )
                    }
                }
                result = unit
                return result
            }
            12 -> {
                // Same handling for the face-detected state, but builder.state is not checked. A
                // status update always replaces it with StartCapture, using the event's status,
                // score and brightness and the other fields from the captured faceDetected.
                val event = slot0 as FaceDetectionEvent
                val renderer = slot1 as com.jalrador.sdk2.inquiry.selfie.h0
                val handler = slot2 as CapturedImageHandler
                val faceDetected = slot3 as SelfieState.StartCaptureFaceDetected
                val input = slot4 as SelfieWorkflow.Input
                val builder = p as StateBuilder
                if (event !is FaceFound) {
                    if (event is FaceDetectionFailed) {
                        renderer.g(handler, event.error)
                    } else {
                        if (event !is FaceStatusUpdate) {
                            BranchErrors.noMatch()
                            return result
                        }
                        val status = event.status
                        val poses = faceDetected.f
                        val selfies = faceDetected.g
                        val startCaptureTimestamp = faceDetected.a
                        val cameraProperties = faceDetected.b
                        val startSelfieTimestamp = faceDetected.c
                        val backState = com.jalrador.sdk2.inquiry.selfie.i0.a(builder, false)
                        val poseConfigs = input.C
                        val poseScore = event.score
                        val brightnessInfo = event.brightness
                        val captureOptions = faceDetected.k
                        val isFlashEnabled = faceDetected.l
                        builder.state = SelfieState.StartCapture(
                                status, poseScore, brightnessInfo, poses, selfies, startCaptureTimestamp,
                                startSelfieTimestamp, cameraProperties, backState, poseConfigs, captureOptions,
                                isFlashEnabled, 129
                        )
                    }
                }
                result = unit
                return result
            }
            else -> {
                // Draws the text cursor as a vertical line at the selection start.
                val cursorState = slot1 as CursorState
                val offsetTranslator = slot2 as OffsetTranslator
                val buffer = slot0 as Buffer2
                val layoutHolder = slot3 as TextLayoutHolder
                val brush = slot4 as PaintBrush
                val scope = p as CursorDrawScope
                // Content is drawn first so the cursor lies on top of it; with alpha 0, only the
                // content is drawn.
                scope.drawContent()
                val alpha = cursorState.cursorAlpha.floatValue()
                if (alpha != 0.0f) {
                    val selection = buffer.selection
                    val marker = SelectionRange.marker
                    // The selection is packed into a Long whose upper 32 bits hold the start
                    // offset, and that offset is mapped through the translator before the layout
                    // lookup.
                    val offset = offsetTranslator.toTransformed((selection shr 32).toInt())
                    val layout = layoutHolder.layoutResult()
                    // Without a layout result, a zero rectangle is used, so the line is drawn near
                    // the left edge from y 0 to y 0.
                    val cursorRect: BoundsRect = if (layout != null) {
                        layout.layout.cursorRect(offset)
                    } else {
                        BoundsRect(0.0f, 0.0f, 0.0f, 0.0f)
                    }
                    // The stroke is 2 dp floored to whole pixels and never thinner than 1. For
                    // example, a density of 2.625 gives 5.25 px, which floors to 5.
                    var strokeWidth = Math.floor(scope.toPx(2.0f).toDouble()).toFloat()
                    if (strokeWidth < 1.0f) {
                        strokeWidth = 1.0f
                    }
                    val left = cursorRect.left
                    // Starts at half the stroke width, the smallest x that keeps the line inside.
                    var lineX = strokeWidth / 2.0f
                    var x = left + lineX
                    // The upper 32 bits of the packed draw size, read as a float, give the width,
                    // and x may not pass width minus half the stroke. Example: width 100, stroke 4
                    // and left 99 give x 101, clamped to 98.
                    val maxX = Float.fromBits((scope.drawContext.size() shr 32).toInt()) - lineX
                    if (x > maxX) {
                        x = maxX
                    }
                    // If the clamped x falls below half the stroke, as on a very narrow canvas,
                    // lineX keeps half the stroke.
                    if (!(x < lineX)) {
                        lineX = x
                    }
                    // Odd strokes are centred on a half pixel and even strokes on a whole pixel,
                    // so both edges fall on pixel boundaries. Stroke 3 with x 11.8 gives 11.5,
                    // covering 10 to 13; stroke 4 with x 11.8 gives 12.0, covering 10 to 14.
                    val centerX = if (strokeWidth.toInt() % 2 == 1) {
                        Math.floor(lineX.toDouble()).toFloat() + 0.5f
                    } else {
                        Math.rint(lineX.toDouble()).toFloat()
                    }
                    val top = cursorRect.top
                    // Each point is packed with the x bits in the upper 32 bits and the y bits in
                    // the lower 32, so the line runs from (centerX, top) to (centerX, bottom),
                    // drawn with the cursor alpha.
                    val start = (centerX.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)
                    val bottom = cursorRect.bottom
                    DrawOps.drawLine(
                            scope, brush, start,
                            (centerX.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xffffffffL),
                            strokeWidth, alpha, 432
                    )
                }
                return unit
            }
        }
    }
}
