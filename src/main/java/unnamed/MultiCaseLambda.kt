/*
 * Runs one of many unrelated callback bodies from a single invoke method, chosen by caseIndex,
 * which is fixed at construction. Each body casts boundReceiver, capturedArg and the runtime
 * argument p1 to the types it needs, so a mismatched combination fails with ClassCastException
 * before any work is done. The inquiry cases form a chain: case 1 sets a CreateInquirySession
 * state, which case 0 takes as its captured argument. Case 0 in turn sets LoadFeatureFlagSession,
 * which case 2 takes before moving to ShowLoadingSpinner. Other bodies handle document steps,
 * selfie capture and camera errors, layout placement, selection menus, semantics and navigation.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import androidx.activity.result.ActivityResult
import com.welsarix.duokit.model.SecurityAlertInfo
import com.welsarix.duomobile.R
import com.jalrador.sdk2.inquiry.inline_inquiry.InquiryEvent
import com.jalrador.sdk2.inquiry.internal.InquiryState
import com.jalrador.sdk2.inquiry.internal.InquiryWorkflow
import com.jalrador.sdk2.inquiry.internal.TransitionStatus
import com.jalrador.sdk2.inquiry.network.core.InternalErrorInfo
import com.jalrador.sdk2.inquiry.selfie.SelfieState
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow
import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent
import com.jalrador.sdk2.inquiry.tracking.model.InquiryConfigData
import com.jalrador.sdk2.inquiry.tracking.model.SelfieCaptureState
import com.jalrador.sdk2.inquiry.tracking.model.SelfieCaptureStateEventData
import java.util.Locale
import java.util.Objects
import java.util.concurrent.CancellationException

/**
 * Single callback class shared by many call sites; [caseIndex] selects which body runs.
 */
class MultiCaseLambda(
    val boundReceiver: Any?,
    val caseIndex: Int,
    val capturedArg: Any?
) : Invokable {

    /**
     * Binds the WebRTC setup handling of case 27. The waiting state becomes boundReceiver and the
     * runner becomes capturedArg, matching the casts that case performs.
     */
    constructor(
        state: SelfieState.WaitForWebRtcSetup,
        runner: SelfieWorkflowRunner,
        input: SelfieWorkflow.Input
    ) : this(state, 27, runner)

    /**
     * Binds case 8. The info builder becomes boundReceiver and the selection becomes capturedArg,
     * which is the order case 8 casts them in.
     */
    constructor(
        layoutBuilder: SelectionLayoutBuilder,
        infoBuilder: SelectionInfoBuilder,
        selection: TextSelection
    ) : this(infoBuilder, 8, selection)

    /**
     * Most bodies return Unit. Cases 5, 6, 10 and 11 return the object they build, and case 14
     * returns a stack entry or null. Any body whose result type matches none of its expected
     * subtypes calls WhenBranches.noMatch and returns null, so callers can see null from any of
     * these bodies.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            // Handles the result of creating an inquiry session. On success the state moves to
            // LoadFeatureFlagSession first, then tracking is configured and the start event is
            // sent. On failure the error alone goes to handleError.
            0 -> {
                val receiver = boundReceiver as InquiryWorkflowContext
                val action = capturedArg as InquiryState.CreateInquirySession
                val result = p1 as SessionResult
                if (result is SessionCreated) {
                    val inquiryId = action.b
                    val sessionToken = result.sessionToken
                    val sessionConfig = result.sessionConfig
                    receiver.setState(
                        InquiryState.LoadFeatureFlagSession(
                            inquiryId,
                            sessionToken,
                            sessionConfig
                        )
                    )
                    val trackingEventsLogger = receiver.trackingEventsLogger
                    val featureFlagManager = receiver.featureFlagManager
                    // Event tracking is switched on or off from the EVENT_TRACKING flag before the
                    // session token is set, so the logger's enabled state reflects this session's
                    // flags.
                    trackingEventsLogger.setIsEnabled(featureFlagManager.isEnabled(FeatureFlag.EVENT_TRACKING))
                    trackingEventsLogger.setSessionToken(sessionToken)
                    val eventEmitter = receiver.inquiryEventEmitter
                    val inquiryConfig = action.b
                    val authToken = TokenFormat.withPrefix(sessionToken, "Bearer ", sessionToken)
                    val event = InquiryEvent.StartEvent(inquiryConfig, authToken)
                    // The StartEvent is not emitted inline. It is handed to
                    // CoroutineLauncher.launch together with the emitter's own scope and an
                    // EmitEventBlock wrapping the emitter and the event.
                    CoroutineLauncher.launch(
                        eventEmitter.scope,
                        null,
                        null,
                        EmitEventBlock(eventEmitter, event, null, 19),
                        3
                    )
                } else {
                    // A result that is neither SessionCreated nor SessionFailed leaves the state
                    // unchanged, and the lambda returns null instead of Unit.
                    if (result !is SessionFailed) {
                        WhenBranches.noMatch()
                        return null
                    }
                    // No session token or details exist on this path, so both are passed as null
                    // and only the failure's error is forwarded.
                    receiver.handleError(null, result.error, null)
                }
                Unit
            }

            // Handles the result of creating an inquiry. Success either ends the workflow with a
            // fallback output or advances to session creation, and failure goes to handleError.
            1 -> {
                val receiver = boundReceiver as InquiryWorkflowContext
                val request = capturedArg as InquiryRequest
                val result = p1 as InquiryResult
                if (result is InquiryCreated) {
                    val inquiryId = result.inquiryId
                    val displayMetrics: DisplayMetrics = DisplayInfo.metrics
                    // An inquiry id accepted by TextMatch.matches against "iqfs" produces a
                    // ReinitializeWithFallbackMode output carrying the result's fallback value.
                    // Every other id advances to CreateInquirySession.
                    if (TextMatch.matches(inquiryId, "iqfs", true)) {
                        val fallbackValue = result.fallbackValue
                        receiver.setOutput(
                            InquiryWorkflow.Output.ReinitializeWithFallbackMode(
                                inquiryId,
                                fallbackValue
                            )
                        )
                    } else {
                        // The session data from the result is carried into CreateInquirySession,
                        // the state type that case 0 later receives as its captured argument.
                        val sessionData = result.sessionData
                        receiver.setState(
                            InquiryState.CreateInquirySession(
                                inquiryId,
                                sessionData,
                                2
                            )
                        )
                    }
                } else {
                    if (result !is InquiryFailed) {
                        WhenBranches.noMatch()
                        return null
                    }
                    // Unlike the session failure in case 0, this path passes the request's session
                    // token and the failure details along with the error.
                    receiver.handleError(request.sessionToken, result.error, result.details)
                }
                Unit
            }

            // Loaded and unavailable flags take the same path, so a flag fetch that produces
            // nothing still lets the inquiry start. Any other result returns null without logging.
            2 -> {
                val receiver = boundReceiver as InquiryWorkflowContext
                val action = capturedArg as InquiryState.LoadFeatureFlagSession
                val result = p1 as FlagLoadResult
                if (result !is FlagsLoaded && result !is FlagsUnavailable) {
                    WhenBranches.noMatch()
                    null
                } else {
                    val trackingMetadataProvider = receiver.trackingMetadataProvider
                    val featureFlagManager = receiver.featureFlagManager
                    // mapValues keeps every flag key and replaces its value with whether
                    // featureFlagManager reports that flag as enabled, so the metadata holds
                    // booleans rather than the flag objects.
                    trackingMetadataProvider.setFeatureFlags(
                        featureFlagManager.flags.mapValues { featureFlagManager.isEnabled(it.value) }
                    )
                    // The framework label sent in tracking depends on one flag. For example, with
                    // PERSONA_WORKFLOW enabled the label is "persona_workflow", otherwise it is
                    // "square_workflow".
                    val uiFramework =
                        if (featureFlagManager.isEnabled(FeatureFlag.PERSONA_WORKFLOW)) "persona_workflow" else "square_workflow"
                    val trackingEventsLogger = receiver.trackingEventsLogger
                    val props = receiver.props
                    // Each Props subtype fills InquiryConfigData differently. Fields its subtype
                    // lacks are passed as null, and the last argument is always a null check on
                    // one prop. Lowercasing with Locale.ROOT keeps the name independent of the
                    // device language, for example avoiding the Turkish dotless i.
                    val configData = when (props) {
                        is InquiryWorkflow.Props.TemplateProps -> {
                            // The booleans here are presence checks. The fields check is true only
                            // when the list exists and has at least one element, so both null and
                            // empty count as false.
                            val fields = props.f
                            InquiryConfigData(
                                props.a,
                                props.b,
                                props.i.name.lowercase(Locale.ROOT),
                                props.e,
                                uiFramework,
                                props.g,
                                props.c != null,
                                !fields.isNullOrEmpty(),
                                null,
                                null,
                                props.l != null,
                                props.d != null,
                                true,
                                props.j != null
                            )
                        }

                        is InquiryWorkflow.Props.InquiryProps -> {
                            // The inquiry variant sets true in the ninth position, whereas the
                            // one-time-code variant sets it in the tenth, so the two are told
                            // apart in the tracking data.
                            InquiryConfigData(
                                null,
                                null,
                                props.d.name.lowercase(Locale.ROOT),
                                null,
                                uiFramework,
                                null,
                                null,
                                null,
                                true,
                                null,
                                null,
                                null,
                                true,
                                props.e != null
                            )
                        }

                        is InquiryWorkflow.Props.OneTimeCodeProps -> {
                            InquiryConfigData(
                                null,
                                null,
                                props.b.name.lowercase(Locale.ROOT),
                                null,
                                uiFramework,
                                null,
                                null,
                                null,
                                null,
                                true,
                                null,
                                null,
                                true,
                                props.c != null
                            )
                        }

                        else -> {
                            // An unknown Props subtype returns null before anything is logged or
                            // any state changes.
                            WhenBranches.noMatch()
                            return null
                        }
                    }
                    // The start event is logged before the state moves to the loading spinner,
                    // using the configuration built above.
                    trackingEventsLogger.logInquiryStartEvent(configData)
                    receiver.setState(
                        InquiryState.ShowLoadingSpinner(
                            action.c,
                            action.b,
                            null,
                            action.d
                        )
                    )
                    Unit
                }
            }

            // Maps each document step outcome to either a workflow output (cancel) or a new state
            // (back, retry, error handling, finish).
            3 -> {
                val receiver = boundReceiver as InquiryWorkflowContext
                val action = capturedArg as InquiryState.DocumentStepRunning
                val result = p1 as DocumentStepOutput
                // Cancel, back and finished are compared with ==, as single values. The cancel
                // dialog is optional, so when it is absent all four of its texts reach Cancel as
                // null.
                if (result == DocumentStepCanceled) {
                    val cancelDialog = action.f
                    receiver.setOutput(
                        InquiryWorkflow.Output.Cancel(
                            action.b,
                            action.c,
                            action.e,
                            cancelDialog?.title,
                            cancelDialog?.prompt,
                            cancelDialog?.btnResume,
                            cancelDialog?.btnSubmit
                        )
                    )
                } else if (result == DocumentStepBack) {
                    // Going back keeps the same step but marks it TransitioningBack through
                    // DocumentStepRunning.h, rather than building a new state.
                    receiver.setState(
                        InquiryState.DocumentStepRunning.h(
                            action,
                            TransitionStatus.TransitioningBack
                        )
                    )
                } else if (result is DocumentStepError) {
                    val error = result.error
                    // Errors that isRetryable accepts replace the state with retryState for the
                    // same action. All other errors leave the step and go to handleError with the
                    // action's value and no details.
                    if (InquiryWorkflowContext.isRetryable(error)) {
                        receiver.setState(
                            InquiryWorkflowContext.retryState(action)
                        )
                    } else {
                        receiver.handleError(action.c, error, null)
                    }
                } else {
                    // Finishing keeps the step and sets an UpdateInquirySession transition with
                    // null and false. Any unrecognised output returns null.
                    if (result != DocumentStepFinished) {
                        WhenBranches.noMatch()
                        return null
                    }
                    receiver.setState(
                        InquiryState.DocumentStepRunning.h(
                            action,
                            TransitionStatus.UpdateInquirySession(null, false)
                        )
                    )
                }
                Unit
            }

            4 -> {
                val receiver = boundReceiver as com.jalrador.sdk2.inquiry.integration.c
                val request = capturedArg as IntegrationRequest
                // The component is only cast, so a p1 that is not a UiComponent throws before the
                // receiver's call runs.
                p1 as UiComponent
                receiver.e(request, IntegrationSignal)
                Unit
            }

            // Tracks the key in the entry's registry at once. It then returns a DisposeAction
            // built from the same entry and key, which becomes the result given to the effect
            // caller.
            5 -> {
                val entry = boundReceiver as RegistryEntry
                val key = capturedArg
                p1 as EffectScope
                entry.registry.track(key)
                DisposeAction(entry, 4, key)
            }

            6 -> {
                val holder = boundReceiver as SaveableHolder
                val key = capturedArg as SaveableKey
                val values = p1 as Map<*, *>
                // p1 must be a Map. It is combined with the holder and key into a new
                // RegistryEntry, which is returned rather than Unit.
                RegistryEntry(
                    holder,
                    values,
                    key
                )
            }

            7 -> {
                val children = boundReceiver as List<*>
                val info = capturedArg as MeasureInfo
                val placer = p1 as ChildPlacer

                // When plan returns null, nothing is placed and the body still returns Unit.
                val placements = PlacementPlanner.plan(
                    children,
                    info.layout
                )

                if (placements != null) {
                    for (i in 0 until placements.size) {
                        val pair = placements[i] as ValuePair
                        val child = pair.first as MeasuredChild
                        // A placement without an offset producer is placed at packed offset 0L.
                        // For example, a pair of a child and null places that child at 0L, while a
                        // producer's PackedOffset is unwrapped to its packed Long.
                        val offsetProducer = pair.second as Producer?
                        ChildPlacer.placeAtOffset(
                            placer,
                            child,
                            if (offsetProducer != null) (offsetProducer.invoke() as PackedOffset).packed else 0L
                        )
                    }
                }
                Unit
            }

            8 -> {
                val infoBuilder = boundReceiver as SelectionInfoBuilder
                val selection = capturedArg as TextSelection
                val layout = p1 as TextLayout
                // Appends selection info over the whole text of the layout, from 0 to its length.
                // For text "hello" the range is 0 to 5.
                SelectionLayoutBuilder.appendInfo(
                    infoBuilder,
                    selection,
                    layout,
                    0,
                    layout.input.content.richText.text.length
                )
                Unit
            }

            9 -> {
                val node = boundReceiver as RouteNode
                val controller = (capturedArg as Navigator).controller
                val spec = p1 as NavOptionsSpec
                val builder = spec.builder
                // Both animations are cleared for every navigation through this spec, whether or
                // not the node is a graph.
                builder.enterAnim = 0
                builder.exitAnim = 0
                if (node is RouteGraph) {
                    // Pop up to the start of the root graph unless the current node is already inside this graph.
                    var inHierarchy = false
                    // Walks the node's ancestors looking for the parent of the current node. When
                    // there is no current node, the comparison is against null.
                    for (ancestor in RouteHierarchy.ancestors(node)) {
                        if (ancestor == controller.currentNode()?.parent) {
                            inHierarchy = true
                            break
                        }
                    }
                    if (!inHierarchy) {
                        val graph = controller.rootGraph()
                        // The target id is that of the last node in the sequence that
                        // SequenceOps.generate yields from the root graph with NodeStep(12).
                        // Because popUpToInclusive is set, that node is removed as well.
                        spec.popUpToId =
                            (SequenceOps.lastItem(SequenceOps.generate(NodeStep(12), graph)) as RouteNode).info.id
                        spec.popUpToInclusive = true
                    }
                }
                Unit
            }

            10 -> {
                val value = boundReceiver as ObservedValue
                val listener = capturedArg as ValueListener
                p1 as EffectScope
                // Nothing is registered at invoke time here. The effect scope is only cast, and a
                // DisposeAction holding the value and listener is returned.
                DisposeAction(value, 7, listener)
            }

            11 -> {
                val navigator = boundReceiver as Navigator
                val listener = capturedArg as NavListener
                p1 as EffectScope
                // The listener is attached as soon as the effect runs, and a NoOpDisposable is
                // returned as the effect's result.
                navigator.attach(listener)
                NoOpDisposable(2)
            }

            12 -> {
                val label = boundReceiver as String
                val detail = capturedArg as String
                val semanticsScope = p1 as SemanticsSink
                // Joins the two strings with a comma and a space. For example, "Battery" and "80%"
                // become "Battery, 80%".
                SemanticsSetters.setDescription(semanticsScope, label + ", " + detail)
                Unit
            }

            13 -> {
                val label = boundReceiver as String
                val onClick = capturedArg as Producer
                val semanticsScope = p1 as SemanticsSink
                SemanticsSetters.setDescription(semanticsScope, label)
                SemanticsSetters.setRole(semanticsScope, 0)
                // The click producer is wrapped in a ClickHandler and stored under the onClick key
                // with a null label, after the description and role are set.
                val clickHandler = ClickHandler(onClick, 12)
                semanticsScope.put(SemanticsKeys.onClick, ActionEntry(null, clickHandler))
                Unit
            }

            14 -> {
                val navigator = boundReceiver as NodeNavigator
                val options = capturedArg as NavigateOptions
                val entry = p1 as StackEntry
                // Returns the entry itself when resolveNode gives back an equal node. When it
                // gives a different node, a new entry is created with that node's defaults applied
                // to the same arguments. The result is null when the entry has no node or
                // resolution fails.
                val args = entry.args
                val node = entry.node
                var output: Any? = null
                if (node != null) {
                    val resolved = navigator.resolveNode(node, args.bundle(), options)
                    if (resolved != null) {
                        output = if (resolved == node) {
                            entry
                        } else {
                            navigator.state().createEntry(resolved, resolved.withDefaults(args.bundle()))
                        }
                    }
                }
                output
            }

            15 -> {
                val offset = boundReceiver as PositionOffset
                val child = capturedArg as MeasuredChild
                val placer = p1 as ChildPlacer
                val rtlAware = offset.rtlAware
                val x = offset.x
                // Both branches convert x and y with placer.toPx. The offset's rtlAware flag only
                // chooses placeRelativeAt over placeAt.
                if (rtlAware) {
                    ChildPlacer.placeRelativeAt(
                        placer,
                        child,
                        placer.toPx(x),
                        placer.toPx(offset.y)
                    )
                } else {
                    ChildPlacer.placeAt(
                        placer,
                        child,
                        placer.toPx(x),
                        placer.toPx(offset.y)
                    )
                }
                Unit
            }

            16 -> {
                val state: ObservedValue = boundReceiver as MutableObservedValue
                val children = capturedArg as ArrayList<*>
                val placer = p1 as ChildPlacer
                val block = PlaceChildrenBlock(3, children)
                // directPlacement is true only while the children block runs and is reset right
                // after it, so placements outside this call see it as false.
                placer.directPlacement = true
                block.invoke(placer)
                placer.directPlacement = false
                state.value
                Unit
            }

            17 -> {
                val handler = boundReceiver as AccountFlowHandler
                val target = capturedArg as AccountTarget
                val navigator = p1 as Navigator

                // Navigates to the accounts screen first, with no account to scroll to and no
                // review prompt. It then navigates to the destination that handler.directions
                // builds from the target and the launch source, in that order.
                val bundle = Bundle()
                bundle.putString("scroll_to_account", null)
                bundle.putBoolean("should_prompt_for_review", false)
                navigator.navigate(R.id.action_nav_to_accounts, bundle, null)

                navigator.navigateTo(
                    handler.directions.create(
                        target,
                        handler.launchSource
                    )
                )
                Unit
            }

            18 -> {
                val sink = boundReceiver as ResultSink
                val callback = capturedArg as ResultCallback?

                sink.accept(p1)

                // The sink always receives p1 before the optional callback, and a null callback is
                // simply skipped.
                callback?.onResult(p1)
                Unit
            }

            19 -> {
                val shutdownState = boundReceiver as ShutdownState
                val cause = capturedArg as Throwable?
                val failure = p1 as Throwable?
                synchronized(shutdownState.lock) {
                    // Records why the owner shut down, under the state's lock. The failure is
                    // attached to the cause as suppressed only when both exist and the failure is
                    // not a CancellationException. For example, an IOException cause with a
                    // CancellationException failure adds nothing, while a null cause drops the
                    // failure entirely.
                    var error = failure
                    if (cause != null) {
                        if (error != null) {
                            if (error is CancellationException) {
                                error = null
                            }
                            if (error != null) {
                                ThrowableSupport.addSuppressed(cause, error)
                            }
                        }
                    }
                    // closeCause is set even when it is null. Because compareAndSet succeeds only
                    // from null, a run state that was already set is kept rather than overwritten
                    // with ShutDown.
                    shutdownState.closeCause = cause
                    shutdownState.runState.compareAndSet(null, RunState.ShutDown)
                }
                Unit
            }

            20 -> {
                val producer = boundReceiver as Producer
                val store = capturedArg as MutableObservedValue
                p1 as ActivityResult

                // The activity result itself is ignored beyond the cast. Any result makes the
                // producer run again, and its RefreshedState replaces the stored value.
                store.value = producer.invoke() as RefreshedState
                Unit
            }

            21 -> {
                val dispatcher = boundReceiver as ScrollDispatcher
                val node = capturedArg as ScrollNode

                val velocity = (p1 as VelocityValue).packed
                // The node's orientation only selects which VectorOps.copy form of the packed
                // velocity is passed to dispatch. Horizontal and every other orientation take
                // different forms.
                dispatcher.dispatch(
                    1, if (node.orientation == AxisOrientation.Horizontal) VectorOps.copy(
                        0.0f, 1, velocity
                    ) else VectorOps.copy(0.0f, 2, velocity)
                )
                Unit
            }

            22 -> {
                val securityAlertInfo = boundReceiver as SecurityAlertInfo
                val screen = capturedArg as SecurityAlertScreen
                val alertEvents = screen.alertEvents
                val notificationStore = screen.notificationStore
                val navigator = p1 as Navigator

                // Branches are checked in order. When identity verification applies and the gate
                // is enabled, the app navigates with the verification id, and the !! throws if
                // that id is null. When identity verification applies but the gate is off, the
                // alert is dismissed. A non-null cyraRenType opens the quarantine screen when
                // quarantined, otherwise the auth factor change screen. Anything else is dismissed
                // the same way.
                if (securityAlertInfo.isIdentityVerification && screen.verificationGate.isEnabled()) {
                    val identityVerificationId = securityAlertInfo.identityVerificationId!!
                    val bundle = Bundle()
                    bundle.putString("idv_request_id", identityVerificationId)
                    navigator.navigate(R.id.action_begin_identity_verification, bundle, null)
                } else if (securityAlertInfo.isIdentityVerification) {
                    AlertDiagnostics.record()
                    val serverNotificationId = securityAlertInfo.serverNotificationId
                    (notificationStore as NotificationRepository).markHandled(serverNotificationId)
                    screen.isAlertShown = false
                    alertEvents.post(null)
                } else if (securityAlertInfo.cyraRenType != null && screen.isQuarantined()) {
                    navigator.navigate(R.id.action_open_quarantine_information_screen, Bundles.of(), null)
                } else if (securityAlertInfo.cyraRenType != null) {
                    navigator.navigate(R.id.action_open_auth_factor_change_details, Bundles.of(), null)
                } else {
                    Objects.toString(securityAlertInfo.nonSensitiveDebugInfo)
                    AlertDiagnostics.record()
                    val serverNotificationId = securityAlertInfo.serverNotificationId
                    (notificationStore as NotificationRepository).markHandled(serverNotificationId)
                    screen.isAlertShown = false
                    alertEvents.post(null)
                }
                Unit
            }

            23 -> {
                val scope = boundReceiver as TaskScope
                val input = capturedArg as InputTarget
                val text = p1 as RichText

                // The input work for the new text runs as an InputTask launched in the given scope
                // with UNDISPATCHED start mode, rather than in invoke's own body.
                CoroutineLauncher.launch(
                    scope,
                    null,
                    StartMode.UNDISPATCHED,
                    InputTask(input, text, null, 5),
                    1
                )
                Unit
            }

            24 -> {
                val manager = boundReceiver as SelectionManager
                val callback = capturedArg as Invokable
                val selection = p1 as TextSelection

                // The manager stores the new selection before the callback is invoked with it.
                manager.updateSelection(selection)
                callback.invoke(selection)
                Unit
            }

            25 -> {
                val manager = boundReceiver as SelectionManager
                val context = capturedArg as Context
                val menu = p1 as MenuScope
                // The menu is refreshed before and after the items are added. Copy is added only
                // while the manager reports a selection.
                menu.refresh()
                val items = menu.items
                val hasSelection = manager.hasSelection()
                val copyCommand = SelectionCommand(manager, 5)
                val resources = context.resources
                val copyAction = MenuAction(copyCommand, null, 0)
                if (hasSelection) {
                    val copyKey = MenuKeys.COPY
                    val title = resources.getString(android.R.string.copy)
                    items.add(MenuEntry(copyKey, title, android.R.attr.actionModeCopyDrawable, copyAction))
                }

                // "Select all" is offered only while some non-empty selectable is not fully selected.
                val registry = manager.registry
                // Selectables with empty text are skipped, so a list that is empty or has only
                // empty texts leaves allSelected true and Select all is not offered. For text of
                // length 10, a selection from 2 to 8 spans 6 and clears the flag. A selection from
                // 10 back to 0 spans 10 and counts as full, because of the absolute value.
                val selectables = registry.sortedSelectables(manager.selectableKeys())
                var allSelected = true
                if (!selectables.isEmpty()) {
                    for (index in 0 until selectables.size) {
                        val selectable = selectables[index] as Selectable
                        val richText = selectable.currentText()
                        if (richText.text.length != 0) {
                            val selection = registry.selectionsById().get(selectable.id) as TextSelection?
                            if (selection == null ||
                                Math.abs(selection.start.offset - selection.end.offset) != richText.text.length
                            ) {
                                allSelected = false
                                break
                            }
                        }
                    }
                }
                val secondaryCommand = SelectionCommand(manager, 6)
                val selectAllCommand = SelectionCommand(manager, 7)
                val selectAllResources = context.resources
                // The select-all action carries a second command next to its main one. This
                // differs from copy, whose second argument is null.
                val selectAllAction = MenuAction(selectAllCommand, secondaryCommand, 0)
                if (!allSelected) {
                    val selectAllKey = MenuKeys.SELECT_ALL
                    val title = selectAllResources.getString(android.R.string.selectAll)
                    items.add(MenuEntry(selectAllKey, title, android.R.attr.actionModeSelectAllDrawable, selectAllAction))
                }
                menu.refresh()
                Unit
            }

            26 -> {
                val runner = boundReceiver as SelfieWorkflowRunner
                val captured = capturedArg as SelfieState.Capture
                val event = p1 as CaptureEvent
                val store = runner.stateStore

                // The event is applied only while the store's current state is still a Capture.
                // Once the state has moved on, late events are ignored.
                val capture = store.current() as? SelfieState.Capture
                if (capture != null) {
                    if (event is PhotoCaptured) {
                        val selfie = event.selfie
                        if (selfie != null) {
                            // Logs TAKING_PHOTO with the selfie's name and the name of the first
                            // pose from the current capture. The next state is then built from the
                            // originally captured state, not the current one.
                            runner.trackingEventsLogger.logSelfieCaptureStateEvent(
                                SelfieCaptureStateEventData(
                                    SelfieCaptureState.TAKING_PHOTO,
                                    selfie.b().name,
                                    (ListOps.head(capture.c()) as SelfiePose).name
                                )
                            )
                            store.update(runner.photoTakenState(store, captured, selfie))
                        } else {
                            // When a photo event has no selfie, the current capture is updated
                            // with FlashMode.FlashOn and otherwise cleared values.
                            store.update(
                                SelfieState.Capture.q(
                                    capture,
                                    null,
                                    0.0f,
                                    null,
                                    false,
                                    FlashMode.FlashOn,
                                    8191
                                )
                            )
                        }
                    } else if (event is FaceDetectionUpdate) {
                        val result = event.result
                        val brightness = event.brightness
                        val brightnessInfo = event.brightnessInfo
                        // When face detection is unsupported, null is stored in place of the
                        // detection result. In both cases the latest brightness values replace the
                        // old ones.
                        if (result == FaceDetectionResult.FaceDetectionUnsupported) {
                            store.update(
                                SelfieState.Capture.q(
                                    capture,
                                    null,
                                    brightness,
                                    brightnessInfo,
                                    false,
                                    null,
                                    16313
                                )
                            )
                        } else {
                            store.update(
                                SelfieState.Capture.q(
                                    capture,
                                    result,
                                    brightness,
                                    brightnessInfo,
                                    false,
                                    null,
                                    16376
                                )
                            )
                        }
                    } else {
                        if (event !is CaptureError) {
                            WhenBranches.noMatch()
                            return null
                        }
                        // A capture error goes to the runner. Any other event type returns null.
                        runner.handleCaptureError(event.error)
                    }
                }
                Unit
            }

            27 -> {
                val state = boundReceiver as SelfieState.WaitForWebRtcSetup
                val runner = capturedArg as SelfieWorkflowRunner
                val event = p1 as WebRtcEvent

                if (event is WebRtcConnected) {
                    val cameraProperties = state.b
                    cameraProperties.c.width
                    cameraProperties.c.height
                } else {
                    if (event !is WebRtcFailed) {
                        WhenBranches.noMatch()
                        return null
                    }
                    // A WebRTC failure restarts the camera, using the fallback state computed from
                    // the store and the waiting state's own value. A connected event changes no
                    // state.
                    val store = runner.stateStore
                    val backState = SelfieStateHelpers.fallbackState(store, false)
                    store.update(SelfieState.RestartCamera(false, false, backState, state.h))
                }
                Unit
            }

            28 -> {
                val runner = boundReceiver as SelfieWorkflowRunner
                val input = capturedArg as SelfieWorkflow.Input
                p1 as Unit
                val store = runner.stateStore

                // The countdown starts only if the store still holds StartCaptureFaceDetected.
                // Otherwise the tick is ignored.
                val detected = store.current() as? SelfieState.StartCaptureFaceDetected
                if (detected != null) {
                    runner.trackingEventsLogger.logSelfieCaptureStateEvent(
                        SelfieCaptureStateEventData(
                            SelfieCaptureState.COUNTDOWN_STARTED,
                            "auto",
                            detected.h().name
                        )
                    )

                    // CountdownToCapture copies the detected state's fields and adds the store's
                    // fallback state and the input's value, so the countdown keeps what the
                    // detection found.
                    store.update(
                        SelfieState.CountdownToCapture(
                            detected.a,
                            detected.b,
                            detected.c,
                            detected.d,
                            detected.e,
                            detected.f,
                            detected.g,
                            SelfieStateHelpers.fallbackState(store, false),
                            input.C,
                            detected.j,
                            detected.k,
                            detected.l
                        )
                    )
                }

                Unit
            }

            else -> {
                val store = boundReceiver as StateStore
                val runner = capturedArg as SelfieWorkflowRunner
                val error = p1 as Throwable
                // Camera errors are ignored when the store has no state. A non-camera error is
                // reported with its canonical class name, for example "Unexpected camera error
                // with type java.lang.IllegalStateException". A CameraClosedException does
                // nothing.
                val state = store.current() as SelfieState?
                if (state != null) {
                    if (error !is CameraException) {
                        runner.reportError(
                            CameraFailure(
                                InternalErrorInfo.CameraErrorInfo(
                                    "Unexpected camera error with type " + error.javaClass.canonicalName
                                )
                            )
                        )
                    } else if (error !is CameraClosedException) {
                        // A missing suitable camera and an unsupported device are both reported as
                        // CameraFailure, each with its own message, and no restart is attempted.
                        if (error is NoSuitableCameraException) {
                            runner.reportError(
                                CameraFailure(
                                    InternalErrorInfo.CameraErrorInfo(
                                        "Unable to find a camera that satisfies the requirements for the selfie flow."
                                    )
                                )
                            )
                        } else if (error is CameraInterruptedException) {
                            // The restart is noted first. A RestartCamera state is set only when
                            // com.jalrador.sdk2.inquiry.selfie.i0.h accepts the current state.
                            SelfieStateHelpers.noteRestart(state)
                            if (com.jalrador.sdk2.inquiry.selfie.i0.h(state)) {
                                val backState = SelfieStateHelpers.fallbackState(store, false)
                                store.update(SelfieState.RestartCamera(false, false, backState, state.o()))
                            }
                        } else if (error is UnsupportedDeviceException) {
                            runner.reportError(
                                CameraFailure(
                                    InternalErrorInfo.CameraErrorInfo(
                                        "Unsupported device."
                                    )
                                )
                            )
                        } else {
                            // Restart exceptions take the same path as interruptions. Any other
                            // CameraException subtype returns null.
                            if (error !is CameraRestartException) {
                                WhenBranches.noMatch()
                                return null
                            }
                            SelfieStateHelpers.noteRestart(state)
                            if (com.jalrador.sdk2.inquiry.selfie.i0.h(state)) {
                                val backState = SelfieStateHelpers.fallbackState(store, false)
                                store.update(SelfieState.RestartCamera(false, false, backState, state.o()))
                            }
                        }
                    }
                }
                Unit
            }
        }
    }
}
