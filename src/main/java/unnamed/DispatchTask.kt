/*
 * Routes each value handed to emit to one of many small handlers, chosen by the integer kind fixed
 * at construction. Each handler reads owner and payload as the specific types it expects, so a
 * DispatchTask built with the wrong kind for its owner and payload fails with a ClassCastException
 * on its first emit. The handlers cover several areas: step results handed to verification step
 * fragments, selfie and ID-capture quality checks, files copied from a camera or content URI, UI
 * interaction state, security alerts, and the end of an inquiry workflow. Most handlers forward
 * work to another collector, a state holder or a coroutine launch rather than returning a value.
 */
package unnamed

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.util.Log
import android.webkit.MimeTypeMap

import com.welsarix.duokit.model.FetchSecurityAlertList
import com.welsarix.duokit.model.SecurityAlertInfo
import com.welsarix.duomobile.R
import com.jalrador.sdk2.camera.ImageIdMetadata
import com.jalrador.sdk2.inquiry.document.DocumentFile
import com.jalrador.sdk2.inquiry.document.network.DocumentStepData
import com.jalrador.sdk2.inquiry.document.step.DocumentStepFragment
import com.jalrador.sdk2.inquiry.governmentid.GovernmentId
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdDetails
import com.jalrador.sdk2.inquiry.governmentid.network.AutocaptureState
import com.jalrador.sdk2.inquiry.governmentid.network.GovernmentIdStepData
import com.jalrador.sdk2.inquiry.governmentid.persona_workflow.GovernmentIdStepFragment
import com.jalrador.sdk2.inquiry.integration.fragment.IntegrationStepFragment
import com.jalrador.sdk2.inquiry.internal.InquiryFieldsMap
import com.jalrador.sdk2.inquiry.internal.InquiryWorkflow.Output
import com.jalrador.sdk2.inquiry.internal.workflows.InquiryWorkflowFragment
import com.jalrador.sdk2.inquiry.selfie.Selfie
import com.jalrador.sdk2.inquiry.selfie.network.SelfieStepData
import com.jalrador.sdk2.inquiry.selfie.selfieStep.SelfieStepFragment
import com.jalrador.sdk2.inquiry.shared.data_collection.StepData
import com.jalrador.sdk2.inquiry.tracking.TrackingEventsLogger
import com.jalrador.sdk2.inquiry.tracking.model.InquiryEndReason
import com.jalrador.sdk2.inquiry.types.collected_data.CollectedData
import com.jalrador.sdk2.inquiry.types.collected_data.CollectedGovernmentIdDetails
import com.jalrador.sdk2.inquiry.types.collected_data.GovernmentIdCapture
import com.jalrador.sdk2.inquiry.ui.network.ComponentParam
import com.jalrador.sdk2.inquiry.ui.network.UiStepData
import com.jalrador.sdk2.inquiry.ui.uiStep.UiStepFragment

import java.io.File
import java.io.FileOutputStream
import java.util.Objects

import kotlin.math.sqrt

/**
 * A single CollectorValue that implements many collectors, with kind selecting the behavior in
 * emit. owner and payload are untyped, and each branch casts them to what it needs. Kinds 17 to 27
 * call the private methods below, and kinds 0 to 16 are handled inline in emit. Any kind not
 * listed, including negative ones, falls to the last branch, which launches an EmitTask.
 */
class DispatchTask(@JvmField val owner: Any?, @JvmField val kind: Int, @JvmField val payload: Any?) : CollectorValue<Any?> {
    /**
     * Builds the kind 15 collector, with the repository as owner and the controller string as
     * payload; requestCredentials reads both back by those casts.
     */
    constructor(scope: CoroutineScope2, repository: AccountRepository2, controller: String) : this(repository, 15, controller)

    /**
     * Kind 27: casts the incoming value to StateUpdate and passes it, with payload as the
     * UpdateSink, to the owner's StateHandler.
     */
    private suspend fun postEvent(event: Any?) {
        val update = event as StateUpdate
        (owner as StateHandler).dispatch(payload as UpdateSink, update)
    }

    /**
     * Kind 26: hands a UI step result to the fragment's a1 only when both the result and a1 are
     * non-null, so a null emission does nothing and leaves outputState as it was.
     */
    private suspend fun deliverUiResult(result: Any?) {
        val data = result as UiStepResult?
        val fragment = owner as UiStepFragment
        // The TaskHandlerHolder's outputState is set to null before a1 runs, so anything reading
        // it during the call already sees it cleared.
        if (data == null || fragment.a1 == null) {
            return
        }

        (payload as TaskHandlerHolder).outputState.setValue(null)
        fragment.a1?.invoke(data)
    }

    /**
     * Kind 25 tracks how many presses are still held. Each PressEvent adds one, and each
     * ReleaseEvent or CancelEvent takes one away. Other event types leave the count alone but
     * still go through the active check below.
     */
    private suspend fun updateActiveCount(event: Any?) {
        val item = event
        val counter = owner as CounterHolder
        if (item is PressEvent) {
            counter.count += 1
        } else if (item is ReleaseEvent) {
            counter.count -= 1
        } else if (item is CancelEvent) {
            counter.count -= 1
        }

        // For example, press, press, release leaves a count of 1, so active is still true. A
        // release after that brings the count to 0 and active becomes false.
        val active = counter.count > 0
        val act = payload as NotificationSettings
        // The settings node is written and refreshed only when the derived flag actually flips, so
        // repeated presses while already active cause no extra refresh.
        if (act.active != active) {
            act.active = active
            NodeUpdater.refresh(act)
        }
    }

    /**
     * Emits PollingFlag.START to the payload collector at most once per TimerFlag. A delay of zero
     * or less does nothing and does not set the flag, so a later positive delay can still start
     * it. Once started is set, every later call is a no-op.
     */
    suspend fun startDelayed(delayMs: Int) {
        if (delayMs > 0) {
            val timer = owner as TimerFlag
            if (!timer.started) {
                timer.started = true
                val target = payload as CollectorValue<Any?>
                target.emit(PollingFlag.START)
            }
        }
    }

    /**
     * Kind 23: same pattern as deliverUiResult for selfie results. It clears the SelfieHandler's
     * outputState and then invokes a1, and only when both the result and a1 are non-null.
     */
    private suspend fun deliverSelfieResult(result: Any?) {
        val data = result as SelfieStepResult?
        val fragment = owner as SelfieStepFragment
        if (data == null || fragment.a1 == null) {
            return
        }

        (payload as SelfieHandler).outputState.setValue(null)
        fragment.a1?.invoke(data)
    }

    /**
     * Kind 22 turns one selfie frame check into at most one emitted result on the owner collector.
     * A frame that is present is checked for pose, then saved if capture is enabled. With no
     * frame, the reported issue is passed on. The outcome is emitted only after the finally block
     * has recycled the frame bitmap.
     */
    private suspend fun captureSelfie(input: Any?) {
        val worker = payload as FaceAlignmentWorker
        val role = worker.expectedPose
        val collector = owner as CollectorValue<Any?>
        val request = input as SelfieCaptureRequest
        val outcome: FaceQualityResult? = try {
            val selfie = request.frame
            val handler = request.brightness
            if (selfie != null) {
                val validated = com.jalrador.sdk2.inquiry.selfie.e.c(selfie)
                // A pose from e.c that differs from the worker's expected pose is reported as
                // IncorrectPose, with a score from computeScore.
                if (validated != role) {
                    FaceIssueResult(FaceQualityIssue.IncorrectPose, FaceAlignmentWorker.computeScore(worker, request, role), handler)
                } else if (!worker.captureEnabled) {
                    SelfieCaptured(null, handler)
                } else {
                    // The frame is saved through e.b into the worker's output directory. A failure
                    // carried in the result becomes SelfieCaptureFailed instead of throwing.
                    val saved = com.jalrador.sdk2.inquiry.selfie.e.b(selfie, worker.outputDirectory)
                    val failure = ResultWrapper.exceptionOf(saved)
                    if (failure != null) {
                        SelfieCaptureFailed(failure)
                    } else {
                        SelfieCaptured(saved as Selfie, handler)
                    }
                }
            } else {
                val quality = request.issue
                // FaceDetectionUnsupported is tolerated a few times. Calls 1 to 5 each wait 500 ms
                // and emit nothing. From the sixth call on, each one emits the issue with a score
                // of 0. unsupportedCount is never reset here.
                if (quality == FaceQualityIssue.FaceDetectionUnsupported) {
                    worker.unsupportedCount += 1
                    if (worker.unsupportedCount >= 6) {
                        FaceIssueResult(quality, 0.0f, handler)
                    } else {
                        Delays.pause(500L)
                        null
                    }
                } else {
                    // Any other issue is emitted with its score, and a null issue is reported as
                    // Other.
                    FaceIssueResult(quality ?: FaceQualityIssue.Other, FaceAlignmentWorker.computeScore(worker, request, role), handler)
                }
            }
        } finally {
            // This runs whether the branches above returned, emitted nothing or threw. The frame's
            // bitmap is recycled after the save in e.b has finished, and the isRecycled check
            // avoids recycling it twice.
            val frame = request.frame
            if (frame != null) {
                val bitmap = frame.bitmap as Bitmap
                if (!bitmap.isRecycled) {
                    bitmap.recycle()
                }
            }
        }

        // A null outcome, from the waiting path for unsupported detection, emits nothing.
        if (outcome != null) {
            collector.emit(outcome)
        }
    }

    /**
     * Kind 19 drives a press-feedback state. A press starts a new ViewState and stores it in
     * currentState. A release or cancel finishes whatever state is stored there. Every other event
     * type goes to stateLayer along with the payload scope.
     */
    private suspend fun handleEvent(event: Any?) {
        val item = event as UiEvent
        val viewModel = owner as ViewModelHolder
        if (item is PressEvent) {
            // The container is created from hostView on the first press and then reused, because
            // it is stored back into viewModel.container.
            val factory = viewModel.container ?: Factory.create(viewModel.hostView).also { viewModel.container = it }
            val state = factory.stateFor(viewModel)
            state.start(
                item,
                viewModel.bounded,
                viewModel.radius,
                viewModel.sizeHint,
                (viewModel.colorState.getValue() as ColorUtilsHolder).color,
                (viewModel.alphaState.getValue() as SizeHolder).value,
                viewModel.invalidateCallback,
            )
            (viewModel.currentState as MutableStateHolder).setValue(state)
            return
        }

        // Release and cancel only finish the stored state. They do not clear currentState, so the
        // finished state stays stored until the next press replaces it.
        if (item is ReleaseEvent) {
            val state = (viewModel.currentState as MutableStateHolder).getValue() as ViewState?
            state?.finish()
            return
        }

        if (item is CancelEvent) {
            val state = (viewModel.currentState as MutableStateHolder).getValue() as ViewState?
            state?.finish()
            return
        }

        // Events that are not presses, releases or cancels reach this point, for example hover or
        // focus events.
        val scope = payload as CoroutineScope2
        viewModel.stateLayer.handleEvent(item, scope)
    }

    /**
     * Kind 17 fetches security alerts for one account and saves each usable notification, and on
     * failure it only logs. In both the success and the failure case it then emits Unit, so the
     * downstream collector always learns that the fetch finished. A result that is neither success
     * nor failure returns before that emit.
     */
    private suspend fun processSecurityAlerts(account: Any?) {
        val manager = payload as SecurityAlertManager
        val collector = owner as CollectorValue<Any?>
        val source = account as DuoAccount
        val response = SecurityAlertManager.fetchAlerts(manager, source)
        if (response is SuccessResult) {
            val alertList = (response.value as FetchSecurityAlertList).response
            if (alertList != null) {
                for (item in alertList.notifications) {
                    val email = source.email
                    Diagnostics.logEvent()
                    // requireNonNull throws if the account has no email, which ends the loop and
                    // skips the final emit.
                    val info = SecurityAlertInfo(
                        item.notificationID,
                        Objects.requireNonNull(source.email),
                        item.changeType,
                        item.info,
                    )
                    // Notifications whose getCyraRenType() is null are skipped and not saved. Each
                    // one that is kept is saved with false as the second argument.
                    if (info.getCyraRenType() == null) {
                        continue
                    }

                    manager.saveAlert(info, false)
                }
            }
        } else {
            // Only SuccessResult and FailureResult are expected. Any other result reaches
            // unreachable and returns without emitting Unit.
            if (response !is FailureResult) {
                Assertions.unreachable()
                return
            }

            val email = source.email
            Diagnostics.logError()
        }

        // This runs after either branch, even when the alert list was null or empty.
        collector.emit(Unit)
    }

    /**
     * Sends a request for the account through the repository, with the controller string from
     * payload. Every Throwable is caught and wrapped in a FailureValue, so failures are only
     * logged here and never reach the caller.
     */
    suspend fun requestCredentials(account: DuoAccount) {
        val repository = owner as AccountRepository2
        val controller = payload as String
        val outcome: Any? = try {
            repository.sendRequest(account, controller)
            Unit
        } catch (e: Throwable) {
            FailureValue(e)
        }
        val failure = ResultWrapper.exceptionOf(outcome)
        if (failure != null) {
            val message = failure.message
            // A failure message containing "Missing request credentials" is sent to the
            // credential-specific log. A null message, or any other text, goes to the general
            // error log.
            if (message != null && StringUtils.contains(message, "Missing request credentials", false)) {
                val email = account.email
                CredentialDiagnostics.logMissing()
            } else {
                val email = account.email
                Diagnostics.logError()
            }
        }
    }

    /**
     * Kind 18 keeps a list of active hover, focus and press interactions and publishes a bit mask
     * of them. Start events are added to the list. End events remove their start event: HoverExit,
     * UnfocusEvent, ReleaseEvent and CancelEvent each remove value.start.
     */
    private suspend fun updateFlags(state: Any?) {
        val value = state as UiEvent
        val pending = payload as IntStateHolder
        val helper = owner as TransferState
        // Any other event type matches no branch here, so it changes nothing in the list, but the
        // mask is still recomputed and written.
        if (value !is HoverEnter && value !is FocusEvent && value !is PressEvent) {
            if (value is HoverExit) {
                helper.remove(value.start)
            } else if (value is UnfocusEvent) {
                helper.remove(value.start)
            } else if (value is ReleaseEvent) {
                helper.remove(value.start)
            } else if (value is CancelEvent) {
                helper.remove(value.start)
            }
        } else {
            helper.add(value)
        }

        val entries = helper.items
        // Bits: focus gives 1, hover gives 2 and press gives 4. For example, a pointer hovering
        // while pressed gives 2 or 4 = 6. Duplicate entries of one kind set the same bit, so the
        // value stays 6.
        var mask = 0
        for (index in 0 until helper.size) {
            val current = entries[index]
            if (current is HoverEnter) {
                mask = mask or 2
            } else if (current is FocusEvent) {
                mask = mask or 1
            } else if (current is PressEvent) {
                mask = mask or 4
            }
        }

        pending.state.setIntValue(mask)
    }

    /**
     * Kind 21 receives a packed 64-bit value for a new target. It either starts an animation in
     * the payload scope toward that target, or moves the animatable there at once.
     */
    private suspend fun onSizeChanged(size: Any?) {
        val packed = (size as PackedVector).packedValue
        val target = owner as AnimatableState
        // The mask clears the top bit of each 32-bit half before the comparison with the fixed
        // constant below.
        val current = (target.currentValue() as PackedVector).packedValue and 0x7fffffff7fffffffL
        // An animation is chosen only when neither the current nor the new masked value equals the
        // constant, and the floats stored in the low 32 bits differ. For example, a low float of
        // 1.0 going to 2.0 animates, while 2.0 going to 2.0 moves directly.
        val changed = current != 9205357640488583168L &&
            (packed and 0x7fffffff7fffffffL) != 9205357640488583168L &&
            java.lang.Float.intBitsToFloat(((target.currentValue() as PackedVector).packedValue and 0xffffffffL).toInt()) !=
            java.lang.Float.intBitsToFloat((packed and 0xffffffffL).toInt())
        if (changed) {
            val caller = payload as CoroutineScope2
            CoroutineBuilders.launch(caller, null, null, DelayedResumeLambda(target, packed, null, 2), 3)
            return
        }

        // moveTo is the path when either value matches the constant, or when only the high 32 bits
        // changed.
        target.moveTo(PackedVector(packed))
    }

    /**
     * The kind fixed at construction picks the branch. Unhandled types in most branches reach
     * Assertions.unreachable.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Kind 0: a scan result with data is passed to the owner callback as a Payload of
            // code, host and label. An invalid result sets the message "Invalid QR code" on the
            // payload sink.
            0 -> {
                val outcome = value as EventResult
                if (outcome is EventWithData) {
                    val callback = owner as Callback
                    val data = outcome.data
                    callback.invoke(Payload(data.code, data.host, data.label))
                } else if (outcome is EventInvalid) {
                    (payload as EventSink).setValue("Invalid QR code")
                } else {
                    Assertions.unreachable()
                }
            }
            // Kind 1 filters accounts: only accounts that the reconnect manager accepts are passed
            // on to the owner collector, and the rest are dropped.
            1 -> {
                val target = owner as CollectorValue<Any?>
                val sourceValue = value as DuoAccount
                val manager = payload as AccountReconnectManager
                if (manager.accepts(sourceValue)) {
                    target.emit(value)
                }
            }
            // Kind 2 turns a list of CtaType values into displayable items with titles, texts,
            // icons and actions. It publishes them to ctaState and logs which types became visible
            // or hidden compared with the previous emission. The previous set is kept in the
            // payload's ValueRef between calls.
            2 -> {
                val values = value as List<*>
                val previous = payload as ValueRef
                val owner = owner as StateHolderX
                val stateSink = owner.ctaState
                val commandSink = owner.events
                val mapped = ArrayList<EventDataItem>(IterableUtils.sizeOrDefault(10, values))
                for (source in values) {
                    val itemSource = source as CtaType
                    val dismissLabel: Int? = R.string.quarantine_dismiss_button_label
                    val maybeLaterLabel: Int? = R.string.label_third_party_password_maybe_later
                    val fixLaterLabel: Int? = R.string.fix_later
                    // The ordinal selects fixed string and drawable resources. Cases 2 and 13 pass
                    // no secondary label, and they pass 48 as the last argument where every other
                    // case passes 16. An ordinal above 15 returns from emit without publishing
                    // anything.
                    val content = when (itemSource.ordinal) {
                        0 -> CtaData(
                            R.string.cta_bt_config_needed_title,
                            R.string.cta_bt_config_needed_description,
                            R.drawable.ic_bluetooth_24,
                            R.string.cta_bt_config_needed_primary_action,
                            fixLaterLabel,
                            16,
                        )
                        1 -> CtaData(
                            R.string.cta_no_network_title,
                            R.string.cta_no_network_description,
                            R.drawable.ic_wifi_off,
                            R.string.cta_no_network_primary_action,
                            fixLaterLabel,
                            16,
                        )
                        2 -> CtaData(
                            R.string.cta_notis_disabled_title,
                            R.string.cta_notis_disabled_description,
                            R.drawable.ic_notis_off,
                            R.string.cta_notis_disabled__primary_action,
                            null,
                            48,
                        )
                        3 -> CtaData(
                            R.string.cta_overrides_set_title,
                            R.string.cta_overrides_set_description,
                            R.drawable.ic_alert_triangle,
                            R.string.respond_to_push_button_label,
                            dismissLabel,
                            16,
                        )
                        4 -> CtaData(
                            R.string.cta_backup_disconnected_title,
                            R.string.cta_backup_disconnected_description,
                            R.drawable.ic_alert_triangle,
                            R.string.connect,
                            fixLaterLabel,
                            16,
                        )
                        5 -> CtaData(
                            R.string.backup_error,
                            R.string.cta_drive_unauthorized_description,
                            R.drawable.ic_alert_triangle,
                            R.string.fix_now,
                            maybeLaterLabel,
                            16,
                        )
                        6 -> CtaData(
                            R.string.cta_drive_out_of_space_title,
                            R.string.cta_drive_out_of_space_description,
                            R.drawable.ic_alert_triangle,
                            R.string.cta_drive_out_of_space_primary_action,
                            fixLaterLabel,
                            16,
                        )
                        7 -> {
                            val secondaryLabel: Int? = R.string.cta_google_play_secondary_action
                            CtaData(
                                R.string.cta_google_play_services_title,
                                R.string.cta_google_play_services_desc,
                                R.drawable.ic_alert_triangle,
                                R.string.cta_google_play_primary_action,
                                secondaryLabel,
                                16,
                            )
                        }
                        8 -> {
                            val secondaryLabel: Int? = R.string.cta_duo_restore_positive_button
                            CtaData(
                                R.string.missing_restore_requirement_title_variant_b,
                                R.string.missing_system_backup_and_passcode_cta,
                                R.drawable.ic_alert_triangle,
                                R.string.set_up_pin,
                                secondaryLabel,
                                16,
                            )
                        }
                        9 -> CtaData(
                            R.string.missing_restore_requirement_title_variant_b,
                            R.string.missing_just_system_backup_cta,
                            R.drawable.ic_alert_triangle,
                            R.string.cta_duo_restore_positive_button,
                            maybeLaterLabel,
                            16,
                        )
                        10 -> CtaData(
                            R.string.missing_restore_requirement_title_variant_b,
                            R.string.missing_just_passcode_cta,
                            R.drawable.ic_alert_triangle,
                            R.string.set_up_pin,
                            maybeLaterLabel,
                            16,
                        )
                        11 -> {
                            val secondaryLabel: Int? = R.string.cta_duo_restore_negative_button
                            CtaData(
                                R.string.cta_no_duo_wear_title,
                                R.string.cta_no_duo_wear_description,
                                R.drawable.ic_watch,
                                R.string.cta_no_duo_wear_primary_action,
                                secondaryLabel,
                                16,
                            )
                        }
                        12 -> CtaData(
                            R.string.cta_reinstall_duo_mobile_title,
                            R.string.cta_wearable_legacy_key_desc,
                            R.drawable.ic_watch,
                            R.string.cta_wearable_legacy_key_primary_action,
                            dismissLabel,
                            16,
                        )
                        13 -> CtaData(
                            R.string.cta_wearable_unable_to_connect,
                            R.string.cta_wearable_work_profile_desc,
                            R.drawable.ic_watch,
                            R.string.quarantine_dismiss_button_label,
                            null,
                            48,
                        )
                        14 -> {
                            val secondaryLabel: Int? = R.string.cta_duo_wear_no_passcode_secondary_action
                            CtaData(
                                R.string.cta_duo_wear_no_passcode_title,
                                R.string.cta_duo_wear_no_passcode_description,
                                R.drawable.ic_watch,
                                R.string.cta_duo_wear_no_passcode_primary_action,
                                secondaryLabel,
                                16,
                            )
                        }
                        15 -> {
                            val secondaryLabel: Int? = R.string.cta_duo_wear_no_notifications_secondary_action
                            CtaData(
                                R.string.cta_duo_wear_no_notifications_title,
                                R.string.cta_duo_wear_no_notifications_description,
                                R.drawable.ic_watch,
                                R.string.cta_duo_wear_no_notifications_primary_action,
                                secondaryLabel,
                                16,
                            )
                        }
                        else -> {
                            Assertions.unreachable()
                            return
                        }
                    }
                    // The secondary action is looked up through the generated switch map, not
                    // through the raw ordinal. Only a mapped value of 1 gets the owner's
                    // backup-settings handler, and every other type gets a CtaSecondaryAction for
                    // it.
                    val secondary: () -> Unit = when (CtaWhenMappings.`$SwitchMap$unnamed$CtaType`[itemSource.ordinal]) {
                        1 -> owner::logSecondaryAndOpenBackupSettingsNoPasscode
                        else -> CtaSecondaryAction(owner, 10, itemSource)
                    }
                    // The primary actions use the same ordinal order as the content table above,
                    // so reordering CtaType entries changes both tables at once.
                    val primary: () -> Unit = when (itemSource.ordinal) {
                        0 -> owner::showEnableBluetoothPrompt
                        1 -> owner::openNetworkSettings
                        2 -> owner::openNotificationSettings
                        3 -> owner::navigateToOverrides
                        4 -> owner::reconnectDrive
                        5 -> owner::disableRestoreAndNavToRestoreEnablement
                        6 -> owner::openDrive
                        7 -> owner::checkPlayServicesAvailability
                        8 -> owner::openPasscodeSettingsNoBackup
                        9 -> owner::logPrimaryAndOpenBackupSettings
                        10 -> owner::openPasscodeSettings
                        11 -> owner::openPlayStoreOnWatches
                        12 -> owner::navigateToRestoreEnablement
                        13 -> owner::dismissWearableUnreachableCta
                        14 -> owner::openSecuritySettingsOnWatches
                        15 -> owner::openNotificationsSettingsOnWatches
                        else -> {
                            Assertions.unreachable()
                            return
                        }
                    }
                    mapped.add(EventDataItem(itemSource, content, primary, secondary))
                }
                // All items are published in one update before any visibility events are logged.
                stateSink.update(null, mapped)
                // total is the list size, including any duplicates, while the comparisons below
                // work on sets.
                val total = values.size
                // For example, previous {A, B} and new [B, C] log C as BECAME_VISIBLE and A as
                // BECAME_HIDDEN, each with total 2. B logs nothing.
                for (serviceName in SetUtils.minus(CollectionUtils.toSet(values), previous.value as Iterable<*>)) {
                    val eventObject = serviceName as CtaType
                    commandSink.log(ServiceEvent(eventObject, ViewStateFlag.BECAME_VISIBLE, total))
                }
                for (serviceName in SetUtils.minus(previous.value as Set<*>, CollectionUtils.toSet(values))) {
                    val eventObject = serviceName as CtaType
                    commandSink.log(ServiceEvent(eventObject, ViewStateFlag.BECAME_HIDDEN, total))
                }
                // The set of this emission replaces the previous one, so the next call compares
                // against it.
                previous.value = CollectionUtils.toSet(values)
            }
            // Kind 3 ignores the incoming value and re-emits the payload's currentValue() to the
            // owner collector.
            3 -> {
                val target = owner as CollectorValue<Any?>
                val previous = payload as TypeHolder
                target.emit(previous.currentValue())
            }
            // Kind 4 turns a camera result flag into a file path. When a photo was taken, the
            // fixed camera file is moved to a new jpg from the file store, and the new path is
            // emitted. If nothing was taken or the move fails, ResultNone is emitted.
            4 -> {
                val previous = payload as CaptureHolder
                val match = owner as CollectorValue<Any?>
                val taken = value as Boolean
                var outcome: Any? = ResultNone
                if (taken) {
                    val parent = previous.fileStore.directory
                    // A plain file sitting where the directory should be is deleted and replaced
                    // by a directory. A missing directory is created.
                    if (parent.exists()) {
                        if (parent.isFile) {
                            parent.delete()
                            parent.mkdirs()
                        }
                    } else {
                        parent.mkdirs()
                    }

                    // renameTo returns false when the camera file does not exist or cannot be
                    // moved, and the outcome then stays ResultNone.
                    val capture = File(parent, "document_camera_photo.jpg")
                    val gallery = previous.fileStore.createFile("jpg")
                    if (capture.renameTo(gallery)) {
                        outcome = ResultPath(Objects.requireNonNull(gallery.absolutePath))
                    }
                }

                match.emit(outcome)
            }
            // Kind 5 copies the picked content URI into a new file in the file store and emits its
            // path and display name. A null URI emits ResultEmpty.
            5 -> {
                val previous = payload as BackgroundWorkerFactory
                val repository = previous.context
                val match = owner as CollectorValue<Any?>
                val uri = value as Uri?
                val outcome = if (uri != null) {
                    val mime = repository.getContentResolver().getType(uri)
                    val metadataCursor = repository.getContentResolver().query(uri, null, null, null, null)
                    val hasRow = metadataCursor != null && metadataCursor.moveToFirst()

                    // getColumnIndex returns -1 when the column is absent, and Math.max turns that
                    // into column 0. So a cursor without "_display_name" yields the first column's
                    // string instead.
                    val fileName = if (metadataCursor != null && hasRow) {
                        metadataCursor.getString(Math.max(metadataCursor.getColumnIndex("_display_name"), 0))
                    } else {
                        null
                    }
                    metadataCursor?.close()
                    // The extension comes from the MIME type, or from the URI text when that gives
                    // none. If both are null, type!! throws before any file is created.
                    val type = MimeTypeMap.getSingleton().getExtensionFromMimeType(mime) ?: MimeTypeMap.getFileExtensionFromUrl(uri.toString())
                    val mapper = previous.fileStore
                    val destination = mapper.createFile(type!!)
                    val input = repository.getContentResolver().openInputStream(uri)!!
                    // Both streams are closed by use, even if copyTo throws partway through.
                    FileOutputStream(destination).use { outputStream ->
                        input.use { inputStream -> inputStream.copyTo(outputStream) }
                    }

                    ResultNamed(Objects.requireNonNull(destination.absolutePath), fileName)
                } else {
                    ResultEmpty
                }

                match.emit(outcome)
            }
            // Kind 6 does the same for document errors: it clears the DocumentHandler outputState
            // and then invokes b1, only when both the error and b1 are non-null.
            6 -> {
                val errorDetails = value as ErrorInfo?
                val fragment = owner as DocumentStepFragment
                if (errorDetails != null && fragment.b1 != null) {
                    (payload as DocumentHandler).outputState.setValue(null)
                    fragment.b1?.invoke(errorDetails)
                }
            }
            // Kind 7 passes the list on through ScopeRunner.forward, with the payload as the
            // target collector.
            7 -> {
                val values = value as List<*>
                ScopeRunner.forward(owner as ScopeRunner, payload as CollectorValue<Any?>, values)
            }
            // Kind 8 drops values until the owner's count reaches 1, and forwards every value
            // after that to the payload collector. Starting from a count of 0, the first value is
            // dropped and all later ones are forwarded.
            8 -> {
                val incoming = value
                val previous = owner as CounterHolder
                if (previous.count >= 1) {
                    (payload as CollectorValue<Any?>).emit(incoming)
                } else {
                    previous.count += 1
                }
            }
            // Kind 9 stops collection at the first value the predicate in owner accepts. It stores
            // that value in the payload ValueRef and then throws ExceptionWrapper carrying this
            // instance. Values the predicate rejects are ignored.
            9 -> {
                val condition = value
                val previous = owner as suspend (Any?) -> Boolean
                if (previous(condition)) {
                    (payload as ValueRef).value = condition
                    throw ExceptionWrapper(this)
                }
            }
            // Kind 10 keeps a list of focus events in owner. It emits true to the payload sink
            // while at least one is held, and false once every matching unfocus has removed its
            // start event.
            10 -> {
                val event = value as UiEvent
                val previous = owner as ArrayList<Any?>
                val match = payload as EventSink
                if (event is FocusEvent) {
                    previous.add(event)
                } else if (event is UnfocusEvent) {
                    previous.remove(event.start)
                }

                match.setValue(previous.isEmpty().not())
            }
            // Kind 11 filters ID-capture quality results. Failures are wrapped and emitted. An OK
            // result without metadata is emitted at once through g.b. An OK result with metadata
            // is emitted only after enough stable frames, described below. Any other quality
            // result emits nothing.
            11 -> {
                val previous = payload as com.jalrador.sdk2.inquiry.governmentid.g
                val owner = owner as CollectorValue<Any?>
                val extracted = (value as ResultWrapper).value
                val failure = ResultWrapper.exceptionOf(extracted)
                var outcome: ResultWrapper? = null
                if (failure == null) {
                    val qualityValue = extracted as QualityResult
                    if (qualityValue is QualityOk) {
                        val metaData = qualityValue.metadata
                        if (metaData == null) {
                            outcome = ResultWrapper(com.jalrador.sdk2.inquiry.governmentid.g.b(previous, qualityValue))
                        } else {
                            // The window is the last two entries of previous.f.a plus the new
                            // metadata, so it holds at most three. It is stored back as a new
                            // AutocaptureState, and the first two calls never reach three entries.
                            val uniqueMetaData = CollectionUtils.plus(CollectionUtils.takeLast(2, previous.f.a), metaData) as List<ImageIdMetadata>
                            previous.f = AutocaptureState(uniqueMetaData)
                            // Capture only once the recognized text length barely varies across the last frames.
                            if (uniqueMetaData.size >= 3) {
                                var totalText = 0
                                for (metadata in uniqueMetaData) {
                                    totalText += metadata.a.length
                                }

                                // For example, text lengths 100, 102 and 98 give an average of
                                // 100. The squared deviations sum to 8, so the standard deviation
                                // is sqrt(8/3), about 1.63.
                                val average = totalText.toDouble() / uniqueMetaData.size.toDouble()
                                var variance = 0.0
                                for (metadata in uniqueMetaData) {
                                    val textSize = metadata.a.length
                                    variance += ((textSize.toDouble() - average) * (textSize.toDouble() - average))
                                }

                                // This is the standard deviation divided by the average. In the
                                // example, 1.63 / 100 = 0.016, which is below 0.05, so the result
                                // is emitted. Lengths 80, 100 and 120 give 0.163, and nothing is
                                // emitted. If all lengths are 0, the result is NaN, which never
                                // passes.
                                val deviation = sqrt(variance / uniqueMetaData.size.toDouble()) / average
                                if (deviation < 0.05) {
                                    outcome = ResultWrapper(com.jalrador.sdk2.inquiry.governmentid.g.b(previous, qualityValue))
                                }
                            }
                        }
                    }
                } else {
                    // A failure inside the wrapped value is rewrapped as FailureValue and emitted
                    // without any stability check.
                    outcome = ResultWrapper(FailureValue(failure))
                }

                if (outcome != null) {
                    owner.emit(outcome)
                }
            }
            // Kind 12 is the government-ID counterpart of kind 6: it clears the
            // GovernmentIdPresenter outputState and invokes e1, when both are present.
            12 -> {
                val resultValue = value as GovernmentIdStepResult?
                val fragment = owner as GovernmentIdStepFragment
                if (resultValue != null && fragment.e1 != null) {
                    (payload as GovernmentIdPresenter).outputState.setValue(null)
                    fragment.e1?.invoke(resultValue)
                }
            }
            // Kind 13 handles the final output of an inquiry workflow. It clears the owner's
            // output, logs an end event, starts an optional report, deletes the file store
            // directories, and then carries out the outcome. A Complete or Error outcome sends a
            // result bundle, a fallback outcome reinitializes, and a Cancel shows a dialog or
            // delegates. A null output, or a null component from l0().e, returns before anything
            // else runs.
            13 -> {
                val output = value as Output?
                if (output == null) {
                    return
                }

                val owner = owner as WorkflowOwner
                owner.outputState.setValue(null)
                val previous = payload as InquiryWorkflowFragment
                val fragment = previous.B as com.jalrador.sdk2.inquiry.internal.a
                val component = fragment.l0().e ?: return
                // Milliseconds between l0().f and now, passed to every end event logged below.
                val elapsed = System.currentTimeMillis() - fragment.l0().f
                val isComplete = output is Output.Complete
                // Complete logs COMPLETE and ReinitializeWithFallbackMode logs FALLBACK. Error
                // logs ERROR with output.a. Cancel logs nothing. Any other output reaches
                // unreachable and returns.
                if (!isComplete && output !is Output.ReinitializeWithFallbackMode) {
                    if (output is Output.Error) {
                        (component.trackingLoggerProvider.get() as TrackingEventsLogger)
                            .logInquiryEndEvent(InquiryEndReason.ERROR, elapsed, output.a)
                    } else if (output !is Output.Cancel) {
                        Assertions.unreachable()
                        return
                    }
                } else {
                    val reason = if (isComplete) InquiryEndReason.COMPLETE else InquiryEndReason.FALLBACK
                    (component.trackingLoggerProvider.get() as TrackingEventsLogger).logInquiryEndEvent(reason, elapsed)
                }

                // When output.e() gives a key, the report runs as a separate launch on the IO
                // context in the reporter's scope, so this handler does not wait for it.
                val outputKey = output.e()
                if (outputKey != null) {
                    val reporter = component.reporterProvider.get() as InquiryReporter
                    val scope = reporter.scope
                    val dispatcher = DispatcherRegistry.current
                    CoroutineBuilders.launch(scope, IoContext.instance, null, InquiryReportTask(reporter, outputKey, null, 0), 2)
                }

                // Both directories are deleted before the outcome is handled. The Complete path
                // later builds its file entries with File objects and does not check here whether
                // those files still exist.
                val fileStore = fragment.l0().g
                FileCleanup.delete(fileStore.directory)
                FileCleanup.delete(fileStore.tempDirectory)

                // Complete: opens the optional redirect, then returns a bundle with the ID,
                // status, fields, collected step data and session token under the fragment's
                // request key.
                if (output is Output.Complete) {
                    val redirectUri = output.e
                    if (redirectUri != null) {
                        // A URI that fails to parse, or an intent no activity can handle, is
                        // swallowed, and the result is still sent.
                        try {
                            val uri = Uri.parse(redirectUri)
                            val intent = Intent("android.intent.action.VIEW", uri)
                            val context = fragment.u()
                            context?.startActivity(intent)
                        } catch (e: Exception) {
                        }
                    }

                    // The request key is read from j0().b() before the bundle is built, and the
                    // same key is used in ResultDispatcher.send below.
                    val requestKey = fragment.j0().b()
                    val bundle = Bundle()
                    bundle.putString("PERSONA_ACTIVITY_RESULT", "INQUIRY_COMPLETE")
                    bundle.putString("INQUIRY_ID_KEY", output.a)
                    bundle.putString("INQUIRY_STATUS_KEY", output.b)
                    bundle.putParcelable("FIELDS_MAP_KEY", InquiryFieldsMap(output.c))
                    val stepStore = fragment.l0().m
                    val steps = ArrayList<StepData>(stepStore.steps)
                    val collected = ArrayList<com.jalrador.sdk2.inquiry.types.collected_data.StepData>()
                    // Each stored step is converted to its collected-data form. Step types not
                    // listed here become null and are left out.
                    for (data in steps) {
                        val stepData: com.jalrador.sdk2.inquiry.types.collected_data.StepData? = if (data is UiStepData) {
                            // The parcel only tests whether each converted value can be written,
                            // and only values that can be are kept in the map. The parcel is
                            // recycled afterwards and never sent.
                            val parcel = Parcel.obtain()
                            val values = LinkedHashMap<String, Any?>()
                            for (entry in data.b.entries) {
                                val key = entry.key as String
                                val param = entry.value as ComponentParam
                                // Values that cannot be written to a parcel are left out.
                                try {
                                    val converted = com.jalrador.sdk2.inquiry.ui.network.j.a(param)
                                    parcel.writeValue(converted)
                                    values[key] = converted
                                } catch (e: RuntimeException) {
                                }
                            }
                            parcel.recycle()
                            com.jalrador.sdk2.inquiry.types.collected_data.StepData.UiStepData(values, data.a)
                        } else if (data is SelfieStepData) {
                            val stepName = data.a
                            val selfie = data.b
                            val capture = if (selfie != null) SelfieCaptureMapper.toCapture(selfie) else null
                            val capture1 = if (selfie != null) SelfieCaptureMapper.toCapture(selfie) else null
                            val capture2 = if (selfie != null) SelfieCaptureMapper.toCapture(selfie) else null
                            com.jalrador.sdk2.inquiry.types.collected_data.StepData.SelfieStepData(stepName, capture, capture1, capture2)
                        } else if (data is GovernmentIdStepData) {
                            val stepName = data.a
                            val ids = data.b as Iterable<GovernmentId>
                            val captures = ArrayList<GovernmentIdCapture>(IterableUtils.sizeOrDefault(10, ids))
                            for (id in ids) {
                                val idClass = id.E()
                                // The ordinals of k0() and b0() map to side and capture method,
                                // and any other ordinal makes emit return without sending a
                                // result.
                                val side = when (id.k0().ordinal) {
                                    0 -> IdSide.Front
                                    1 -> IdSide.Back
                                    2 -> IdSide.FrontAndBack
                                    else -> {
                                        Assertions.unreachable()
                                        return
                                    }
                                }
                                val method = when (id.b0().ordinal) {
                                    0 -> IdCaptureMethod.Auto
                                    1 -> IdCaptureMethod.Manual
                                    2 -> IdCaptureMethod.Upload
                                    else -> {
                                        Assertions.unreachable()
                                        return
                                    }
                                }
                                // Only frames whose file from frame.a still exists are kept, so an
                                // ID can end up with an empty frame list.
                                val frames = ArrayList<GovernmentIdCapture.Frame>()
                                for (frame in id.h0()) {
                                    val file = File(frame.a)
                                    val captured = if (file.exists()) GovernmentIdCapture.Frame(file, frame.b) else null
                                    if (captured != null) {
                                        frames.add(captured)
                                    }
                                }
                                captures.add(GovernmentIdCapture(idClass, side, method, frames))
                            }

                            val images = ArrayList<GovernmentId.GovernmentIdImage>()
                            for (item in ids) {
                                if (item is GovernmentId.GovernmentIdImage) {
                                    images.add(item)
                                }
                            }
                            val detailsList = ArrayList<GovernmentIdDetails?>(IterableUtils.sizeOrDefault(10, images))
                            for (image in images) {
                                detailsList.add(image.f)
                            }

                            // The first entry that has both dates wins.
                            var details: CollectedGovernmentIdDetails? = null
                            for (idDetails in detailsList) {
                                if (idDetails == null || idDetails.a == null) {
                                    continue
                                }

                                val secondDate = idDetails.b
                                if (secondDate != null) {
                                    details = CollectedGovernmentIdDetails(idDetails.a, secondDate)
                                    break
                                }
                            }
                            // If no image supplied both dates, the step gets details with both
                            // values null instead of no details at all.
                            com.jalrador.sdk2.inquiry.types.collected_data.StepData.GovernmentIdStepData(
                                stepName,
                                captures,
                                details ?: CollectedGovernmentIdDetails(null, null),
                            )
                        } else if (data is DocumentStepData) {
                            val stepName = data.a
                            val files = ArrayList<com.jalrador.sdk2.inquiry.types.collected_data.DocumentFile>()
                            for (file in data.b as Iterable<DocumentFile>) {
                                // Local files are always kept. Remote files are kept only when
                                // their path is non-null. Any other DocumentFile subtype ends the
                                // handler through unreachable.
                                val collectedFile = if (file is DocumentFile.Local) {
                                    com.jalrador.sdk2.inquiry.types.collected_data.DocumentFile(File(file.a))
                                } else {
                                    if (file !is DocumentFile.Remote) {
                                        Assertions.unreachable()
                                        return
                                    }

                                    val path = file.a
                                    if (path != null) {
                                        com.jalrador.sdk2.inquiry.types.collected_data.DocumentFile(File(path))
                                    } else {
                                        null
                                    }
                                }
                                if (collectedFile != null) {
                                    files.add(collectedFile)
                                }
                            }
                            com.jalrador.sdk2.inquiry.types.collected_data.StepData.DocumentStepData(stepName, files)
                        } else {
                            null
                        }

                        if (stepData != null) {
                            collected.add(stepData)
                        }
                    }

                    // An inquiry with no convertible steps sends null for COLLECTED_DATA instead
                    // of an empty container.
                    bundle.putParcelable("COLLECTED_DATA", if (collected.isEmpty()) null else CollectedData(collected))
                    val token = output.d
                    // StringUtils.substringAfter is called with "Bearer " as the delimiter and the
                    // whole token as the third argument. A null token is stored as null.
                    bundle.putString("SESSION_TOKEN_KEY", if (token != null) StringUtils.substringAfter(token, "Bearer ", token) else null)
                    ResultDispatcher.send(fragment, requestKey, bundle)
                    return
                }

                // Fallback: output.a and output.b update state holders i and j, and d.d is called
                // with true and "force_fallback_mode". No result bundle is sent.
                if (output is Output.ReinitializeWithFallbackMode) {
                    val stateHolder = fragment.l0().i
                    stateHolder.update(output.a)
                    fragment.l0().j.update(output.b)
                    fragment.l0().d.d(true, "force_fallback_mode")
                    return
                }

                // When output.h is set, the cancel is handed to m0 on the fragment. Otherwise a
                // CancelDialogFragment is shown with the output under "ARGUMENT_CANCEL_OUTPUT".
                if (output is Output.Cancel) {
                    if (output.h) {
                        fragment.m0(output)
                        return
                    }

                    val fragmentManager = fragment.t()
                    val theme = fragment.k0()
                    val dialog = CancelDialogFragment()
                    val arguments = Bundle()
                    arguments.putParcelable("ARGUMENT_CANCEL_OUTPUT", output)
                    dialog.f0(arguments)
                    // Only when output.c is null does the dialog get X0 set to 0, and Y0 set from
                    // k0() when that value is non-zero.
                    if (output.c == null) {
                        if (androidx.fragment.app.e.N(2)) {
                            Log.d("FragmentManager", "Setting style and theme for DialogFragment " + dialog + " to 0, " + theme)
                        }
                        dialog.X0 = 0
                        if (theme != 0) {
                            dialog.Y0 = theme
                        }
                    }

                    // If the fragment manager rejects the show with an IllegalStateException, the
                    // cancel dialog is silently not shown.
                    try {
                        dialog.m0(fragmentManager, "cancel_dialog_fragment")
                    } catch (e: IllegalStateException) {
                    }
                    return
                }

                // Error: when output.d is present, an error report is launched on the IO context.
                // Then a bundle with the debug message and error code is sent under the request
                // key.
                if (output is Output.Error) {
                    val errorReference = output.d
                    if (errorReference != null) {
                        val reporter = component.reporterProvider.get() as InquiryReporter
                        val errorInfo = output.c
                        val scope = reporter.scope
                        val dispatcher = DispatcherRegistry.current
                        CoroutineBuilders.launch(scope, IoContext.instance, null, ErrorReportTask(reporter, errorReference, errorInfo, null, 12), 2)
                    }

                    val requestKey = fragment.j0().b()
                    val bundle = Bundle()
                    bundle.putString("PERSONA_ACTIVITY_RESULT", "INQUIRY_ERROR")
                    bundle.putString("ERROR_DEBUG_MESSAGE_KEY", output.a)
                    bundle.putParcelable("ERROR_CODE_KEY", output.b)
                    ResultDispatcher.send(fragment, requestKey, bundle)
                    return
                }

                // Reached only by an output type that matched none of the branches above.
                Assertions.unreachable()
            }
            // Kind 14 is the same delivery pattern for integration steps: it clears the
            // IntegrationPresenter output and invokes a1 when both are present.
            14 -> {
                val integrationResult = value as IntegrationResult?
                val fragment = owner as IntegrationStepFragment
                if (integrationResult != null && fragment.a1 != null) {
                    (payload as IntegrationPresenter).outputState.setValue(null)
                    fragment.a1?.invoke(integrationResult)
                }
            }
            // Kind 15 runs requestCredentials for each emitted account, one after another, because
            // the call suspends until it finishes.
            15 -> {
                val account = value as DuoAccount
                requestCredentials(account)
            }
            // Kind 16 resumes a pending continuation with this flow's entry from a batch map keyed
            // by owner. A map without that key does nothing.
            16 -> {
                val batchResults = value as Map<*, *>
                val flowId = owner as String
                val attemptResultWrapper = batchResults[flowId] as ResultWrapper?
                if (attemptResultWrapper != null) {
                    val previous = payload as PendingContinuation
                    val extractedValue = attemptResultWrapper.value
                    Diagnostics.logEvent()
                    // The continuation is resumed only while it is still active, and a second
                    // result for an already-resumed continuation is only logged. The value is
                    // wrapped with false in a ValueHolder.
                    if (previous.state() is ActiveState) {
                        Diagnostics.logEvent()
                        previous.resumeWith(ValueHolder(extractedValue, false))
                    } else {
                        Diagnostics.logEvent()
                    }
                }
            }
            // Kinds 17 to 27 are forwarded one-to-one to the private handlers above.
            17 -> processSecurityAlerts(value)
            18 -> updateFlags(value)
            19 -> handleEvent(value)
            20 -> {
                val event = value as UiEvent
                val node = owner as IndicationNode
                if (event is PressUiEvent) {
                    if (node.attached) {
                        node.handlePress(event)
                    } else {
                        node.pendingEvents.add(event)
                    }
                } else {
                    val scope = payload as CoroutineScope2
                    var layer = node.stateLayer
                    if (layer == null) {
                        val bounded = node.bounded
                        val colorProducer = node.colorProducer
                        layer = StateLayer(colorProducer, bounded)
                        DrawInvalidator.invalidate(node)
                        node.stateLayer = layer
                    }
                    layer.handleEvent(event, scope)
                }
            }
            21 -> onSizeChanged(value)
            22 -> captureSelfie(value)
            23 -> deliverSelfieResult(value)
            24 -> startDelayed((value as Number).toInt())
            25 -> updateActiveCount(value)
            26 -> deliverUiResult(value)
            27 -> postEvent(value)
            else -> {
                // Every other kind launches an EmitTask carrying the value into the AppScope taken
                // from the owner's EventHolder. The emit returns without waiting for that task.
                val stateValue = value
                val owner = (owner as EventHolder).scope as AppScope
                val previous = payload as LaunchTarget
                CoroutineBuilders.launch(owner, null, null, EmitTask(previous, stateValue, null), 3)
            }
        }
    }
}
