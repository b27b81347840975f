/*
 * Runs one of about thirty small UI tasks, chosen by the kind number, each reading the three
 * captured slots and casting them to the types its branch needs. A kind whose slot values have the
 * wrong runtime types fails with a ClassCastException inside invoke. The secondary constructors
 * fill the slots in a fixed order, and two of them also fix the kind. The branches cover
 * constraint layout, image loading, bring-into-view queues, government ID capture and navigation,
 * list measuring, permission and document actions, e-signature styling, sheet removal and a selfie
 * overlay animation. Kinds 3, 22 and 23 return values; every other branch that finishes returns
 * Unit.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.welsarix.duomobile.R
import com.google.android.material.card.MaterialCardView
import com.jalrador.sdk2.inquiry.document.DocumentWorkflow
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow
import com.jalrador.sdk2.inquiry.network.dto.ui.components.ESignature
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StyleElements
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.TextBasedComponentStyle
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow
import com.jalrador.sdk2.inquiry.selfie.view.OldSelfieOverlayView
import com.jalrador.sdk2.inquiry.shared.navigation.NavigationState
import com.jalrador.sdk2.inquiry.steps.ui.components.CreatePersonaSheetComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.ESignatureComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.SheetComponent
import com.jalrador.sdk2.inquiry.tracking.TrackingEventsLogger
import com.jalrador.sdk2.inquiry.tracking.model.GovIdCaptureButtonType
import com.jalrador.sdk2.inquiry.tracking.model.GovIdCaptureMethod
import com.jalrador.sdk2.inquiry.tracking.model.GovIdCaptureState
import com.jalrador.sdk2.inquiry.tracking.model.GovernmentIdButtonEventData
import com.jalrador.sdk2.inquiry.tracking.model.GovernmentIdStateEventData
import java.io.File
import java.util.Objects

/**
 * Runs one of several UI tasks, selected by [kind], on the captured arguments.
 */
class ScreenTaskRunner(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int
) : Function0<Any?> {

    /**
     * Fixes kind to 7, so invoke takes the recorder branch with recorder, reader and snapshot in
     * the first, second and third slots; the ChangeSink argument does not reach any slot.
     */
    constructor(recorder: CompositionRecorder, reader: GroupReader, snapshot: SlotSnapshot, changes: ChangeSink) :
        this(recorder, reader, snapshot, 7)

    /**
     * Only context, input and target reach the slots, with target third; options is not stored,
     * and the caller chooses the kind.
     */
    constructor(
        context: GovIdContext,
        input: GovernmentIdWorkflow.Input,
        options: CaptureOptions,
        target: ContentSource,
        kind: Int
    ) : this(context, input, target, kind)

    /**
     * The parameter order differs from the slot order: the argument named first goes to slot one,
     * countProvider to slot two and the argument named third to slot three, and kind is fixed at
     * 22, whose branch reads the third slot as the measure state.
     */
    constructor(third: MutableValue, first: MutableValue, countProvider: Function0<*>) :
        this(first, countProvider, third, 22)

    /**
     * Dispatches on kind and casts the slots inside each branch, so the casts are checked only
     * when invoke runs, not when the runner is built.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val scope = first as TaskScope
                val listState = second as ListScrollState
                val value = third as MutableValue
                // The returned job is not kept, so nothing here can cancel this launch later.
                Launchers.launchWithDefaults(scope, null, null, SuspendBlock(listState, value, null, 10), 3)
            }
            1 -> {
                val host = first as LayoutHost
                val updater = second as ViewUpdater
                val anchorHolder = third as AnchorHolder
                val contentView = host.contentView
                // With no content view, the constraint step is skipped, but the updater still runs
                // below.
                if (contentView != null) {
                    val layoutParams = contentView.layoutParams
                    if (layoutParams == null) {
                        NullCasts.fail("null cannot be cast to non-null type androidx.constraintlayout.widget.ConstraintLayout.LayoutParams")
                        return null
                    }
                    val params = layoutParams as ConstraintParams
                    // A width and height of 0, together with all four edges tied to the anchor,
                    // make the content fill the anchor's bounds under ConstraintLayout's
                    // match-constraint rule.
                    params.height = 0
                    params.width = 0
                    val anchor = anchorHolder.anchorView
                    params.startToStart = anchor.id
                    params.endToEnd = anchor.id
                    params.topToTop = anchor.id
                    params.bottomToBottom = anchor.id
                    // The params are reassigned so the view picks up the changed fields and lays
                    // itself out again.
                    contentView.layoutParams = params
                }
                updater.update()
            }
            2 -> {
                val previewHolder = first as ImagePreviewHolder
                val path = second as String
                val loader = third as PictureLoader
                val imageView: ImageView = previewHolder.imageView
                // The request size comes from the view's measured width, capped at 2000; for
                // example, 3200 becomes 2000 and 800 stays 800.
                var px = imageView.measuredWidth
                if (px > 2000) {
                    px = 2000
                }
                // A view that has not been measured yet has a width of 0, so no tag is set and no
                // image is loaded for it.
                if (px > 0) {
                    // The path is tagged on the view before the load starts, so the view records
                    // which file it last requested.
                    imageView.setTag(R.id.pi2_last_image_path, path)
                    val file = File(path)
                    val context: Context = imageView.context
                    val request = PictureRequestBuilder(context)
                    request.data = file
                    PictureRequests.intoView(request, imageView)
                    if (px <= 0) {
                        ArgumentErrors.fail("px must be > 0.")
                        return null
                    }
                    // Width and height are both px, so the decode size is a square; a
                    // 800-pixel-wide view asks for 800 by 800.
                    val width = PixelDimension(px)
                    if (px <= 0) {
                        ArgumentErrors.fail("px must be > 0.")
                        return null
                    }
                    val height = PixelDimension(px)
                    request.sizeResolver = FixedSizeResolver(PictureSize(width, height))
                    // Using the path as the cache key lets later requests for the same file reuse
                    // the cached entry.
                    request.cacheKey = path
                    loader.load(request.build())
                }
            }
            3 -> {
                val node = first as RevealNode
                // resolveRect yields the rectangle to reveal, or null, in which case the branch
                // returns null.
                val bounds = RevealNode.resolveRect(node, second as LayoutTarget, third as RectSource)
                if (bounds != null) {
                    val responder = node.responder
                    // A packed viewport size of 0L means the parents have not been placed yet, so
                    // the scroll offset cannot be computed.
                    if (PackedValues.equal(responder.viewportSize, 0L)) {
                        IllegalStates.fail("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    // Negates both packed coordinates of the offset.
                    return bounds.translate(
                        responder.scrollOffsetFor(bounds, responder.viewportSize) xor -0x7fffffff80000000L
                    )
                }
                return null
            }
            4 -> {
                val controller = first as CaptureController
                val screenState = second as CaptureScreenState
                val scope = third as JobScope
                val job = controller.captureJob
                val captureRunning = job != null && job.isActive
                val logger: TrackingEventsLogger = controller.trackingLogger
                // The shutter click is logged on every tap, even when a capture job is already
                // running.
                logger.logGovernmentIdButtonClickEvent(
                    GovernmentIdButtonEventData(GovIdCaptureButtonType.SHUTTER)
                )
                // A new capture starts only when there is no job or the stored job is no longer
                // active, so repeated taps during a capture start nothing.
                if (!captureRunning) {
                    // The state update and the onCapture callback run before the job launches, and
                    // the job is stored on the controller so the next tap can see that it is still
                    // active.
                    controller.updateState(screenState, screenState.config)
                    screenState.onCapture.invoke()
                    controller.captureJob = Launchers.launchWithDefaults(
                        scope,
                        MainDispatcherHolder.dispatcher,
                        null,
                        ShutterCaptureBlock(controller, screenState, null),
                        2
                    )
                }
            }
            5 -> {
                val renderer = first as GovernmentIdRenderer
                val context = second as ScreenContext
                val autocapture = third as GovernmentIdState.WaitForAutocapture
                val logger: TrackingEventsLogger = renderer.trackingLogger
                // The photo is logged as manual, and the wait-for-autocapture state is then
                // wrapped in a StateUpdate and sent through the host's sink.
                logger.logGovernmentIdStateEvent(
                    GovernmentIdStateEventData(GovIdCaptureState.TAKING_PHOTO, GovIdCaptureMethod.MANUAL)
                )
                context.host.sink().send(Actions.action(StateUpdate(autocapture, 3)))
            }
            6 -> {
                val renderer = first as GovernmentIdRenderer
                val context = second as ScreenContext
                val input = third as GovernmentIdWorkflow.Input
                com.jalrador.sdk2.inquiry.governmentid.x.h(renderer.workflow, context, input, true)
            }
            7 -> {
                val recorder = first as CompositionRecorder
                val reader = second as GroupReader
                val snapshot = third as SlotSnapshot
                // The reader, group, slots, pending and enabled values are saved first, and the
                // nested finally blocks restore them in reverse order even if the body throws.
                val tracker = recorder.tracker
                val previousReader = tracker.current
                // Runs with the reader and snapshot swapped in, restoring the previous state afterwards.
                try {
                    tracker.current = reader
                    val previousSnapshot = recorder.currentGroup
                    val previousSlots = recorder.slots
                    val previousPending = recorder.pending
                    // Slots and pending are cleared so the body starts without them; the middle
                    // finally puts the saved values back.
                    recorder.slots = null
                    recorder.pending = null
                    try {
                        recorder.currentGroup = snapshot
                        val previousEnabled = tracker.enabled
                        try {
                            // Tracking is turned off only for the body, and the innermost finally
                            // restores the previous flag before the outer state is restored.
                            tracker.enabled = false
                            throw NullPointerException()
                        } finally {
                            tracker.enabled = previousEnabled
                        }
                    } finally {
                        recorder.currentGroup = previousSnapshot
                        recorder.slots = previousSlots
                        recorder.pending = previousPending
                    }
                } finally {
                    tracker.current = previousReader
                }
            }
            8 -> {
                val responder = first as RevealResponder
                val result = second as BoundsResult
                val request = third as RevealRequest
                val queue = responder.requests
                // Works from the end of the queue: each pending reveal whose bounds are null or
                // already fully visible is popped and its continuation resumed, and the loop stops
                // at the first one that is still not fully visible.
                while (true) {
                    val items = queue.items as GrowableArray
                    var index = items.size
                    if (index == 0) {
                        break
                    }
                    if (index == 0) {
                        CollectionErrors.fail("MutableVector is empty.")
                        return null
                    }
                    index--
                    val bounds = (items.content[index] as PendingReveal).boundsProvider.invoke() as Bounds?
                    if (bounds != null && !responder.isFullyVisible(bounds, responder.viewportSize)) {
                        break
                    }
                    val current = queue.items as GrowableArray
                    (current.removeAt(current.size - 1) as PendingReveal).continuation.resumeWith(Result.success(Unit))
                }
                // The focus check is turned off once the focused bounds fit fully in the viewport;
                // it stays on while they do not.
                if (responder.checkFocused) {
                    val focused = responder.focusedBounds()
                    if (focused != null && responder.isFullyVisible(focused, responder.viewportSize)) {
                        responder.checkFocused = false
                    }
                }
                // The result is written after the queue has been drained, so it reflects only the
                // requests still waiting.
                result.value = RevealResponder.computeTargetBounds(responder, request)
            }
            9 -> {
                val context = first as ScreenContext
                val permissionRequest = second as com.jalrador.sdk2.inquiry.permissions.f
                val requestState = third as PermissionRequestState
                // The permission request is used both as the key passed to actionFor and inside
                // the PermissionAction it builds.
                context.host.sink().send(
                    Actions.actionFor(permissionRequest, PermissionAction(permissionRequest, requestState, 3))
                )
            }
            10 -> {
                val screen = first as com.jalrador.sdk2.inquiry.document.u
                val context = second as ScreenContext
                // Only that one field of the review state is passed on, wrapped in a
                // DocumentCaptureAction and handed to the screen with the context.
                val documentId = (third as DocumentWorkflow.State.ReviewCaptures).d
                screen.f(context, DocumentCaptureAction(documentId))
            }
            11 -> {
                val eSignature = first as ESignature
                val signatureViewHolder = second as SignatureViewHolder
                val view: View = signatureViewHolder.root
                val component = third as ESignatureComponent
                val attributes = eSignature.attributes
                // The prefill image loads only when both the attributes and the prefill are
                // present; the listener receives the view holder in three roles, along with the
                // component.
                if (attributes != null) {
                    val prefill = attributes.prefill
                    if (prefill != null) {
                        val context: Context = view.context
                        val loaderBuilder = PictureLoaderBuilder(context, 12)
                        val options = loaderBuilder.options as OptionStore
                        options.values.put(PictureRequests.optionKey, IntOption(200))
                        options.values.put(PictureRequests.optionKey, IntOption(100))
                        val loader: PictureLoader = loaderBuilder.build()
                        val request = PictureRequestBuilder(Objects.requireNonNull(view.context))
                        request.data = prefill
                        request.listener = SignatureImageListener(
                            signatureViewHolder,
                            signatureViewHolder,
                            component,
                            signatureViewHolder
                        )
                        loader.load(request.build())
                    }
                }

                // Without styles, nothing below runs, and the views keep their current look.
                eSignature.styles?.let { styles ->
                    val placeholderText: TextView = signatureViewHolder.placeholderText
                    val previewCard: MaterialCardView = signatureViewHolder.previewCard
                    val placeholderStyle: TextBasedComponentStyle? =
                        styles.inputTextStyle.placeholderTextBasedStyle
                    // The placeholder, error and label styles are passed on even when they are
                    // null; each of the other style values is applied only when present.
                    TextStyling.applyStyle(placeholderText, placeholderStyle, FontFallback.instance)
                    styles.signaturePreviewBackgroundColor?.let { signaturePreviewBackgroundColor ->
                        previewCard.setCardBackgroundColor(signaturePreviewBackgroundColor.toInt())
                    }

                    styles.fillColorValue?.let { fillColorValue ->
                        val drawable: Drawable? = signatureViewHolder.signatureImage.drawable
                        // mutate gives this drawable its own state, so the tint does not change
                        // other drawables loaded from the same resource.
                        drawable?.mutate()?.setTint(fillColorValue.toInt())
                    }
                    TextStyling.applyStyle(
                        signatureViewHolder.errorText,
                        styles.inputTextStyle.errorTextStyle,
                        FontFallback.instance,
                    )
                    TextStyling.applyStyle(
                        signatureViewHolder.labelText,
                        styles.inputTextStyle.labelTextBasedStyle,
                        FontFallback.instance,
                    )
                    val margins: StyleElements.SizeSet? = styles.margins
                    if (margins != null) {
                        val container: ConstraintLayout = signatureViewHolder.container
                        ViewLayoutUtils.applyMargins(
                            container,
                            margins,
                        )
                    }

                    styles.inputTextStyle.baseBorderColorValue?.let { baseBorderColorValue ->
                        previewCard.setStrokeColor(baseBorderColorValue.toInt())
                    }
                    // The stroke width is rounded up to whole pixels, so a converted width of 2.25
                    // becomes 3; the radius below keeps its fraction.
                    styles.inputTextStyle.borderWidthValue?.let { borderWidthValue ->
                        previewCard.strokeWidth = Math.ceil(
                            DensityConverter.dpToPx(borderWidthValue.toDouble()),
                        ).toInt()
                    }

                    styles.inputTextStyle.borderRadiusValue?.let { borderRadiusValue ->
                        previewCard.radius =
                            DensityConverter.dpToPx(borderRadiusValue.toDouble()).toFloat()
                    }
                }
            }
            // These seven kinds share a single navigation call with the same three casts, so the
            // kind number alone selects nothing more among them.
            12, 13, 14, 15, 17, 18, 20 -> GovIdNavigation.navigate(
                first as GovIdContext,
                second as GovernmentIdWorkflow.Input,
                third as GovIdTarget
            )
            // Kinds 16, 19 and 21 differ only in the handler type whose workflow is passed to the
            // same exit call with true.
            16 -> {
                val handler = first as IdStepHandler
                val context = second as GovIdContext
                val input = third as GovernmentIdWorkflow.Input
                GovIdNavigation.exit(handler.workflow, context, input, true)
            }
            19 -> {
                val handler = first as IdRetakeHandler
                val context = second as GovIdContext
                val input = third as GovernmentIdWorkflow.Input
                GovIdNavigation.exit(handler.workflow, context, input, true)
            }
            21 -> {
                val handler = first as IdReviewHandler
                val context = second as GovIdContext
                val input = third as GovernmentIdWorkflow.Input
                GovIdNavigation.exit(handler.workflow, context, input, true)
            }
            22 -> {
                // The states are read when invoke runs, not when the runner is built, so each call
                // sees their current values.
                val measureState: ValueSource = third as MutableValue
                val contentState: ValueSource = first as MutableValue
                val countProvider = second as Function0<*>
                val measureSource = measureState.value as MeasureSource
                val content = contentState.value as ContentSource
                // The provider may return any Number, and it is narrowed to an Int; a Long of 3
                // gives 3.
                val count = (countProvider.invoke() as Number).toInt()
                return ListMeasureParams(measureSource, content, count)
            }
            23 -> {
                val derivedValue = first as DerivedValue
                val listState = second as ListScrollState
                val itemScope = third as ItemScope
                val content = derivedValue.value as ItemContent
                // The current index range comes from the list's scroll position and is combined
                // with the content to build the key-to-index map for the provider.
                val range = (listState.scrollPosition.indexState as ValueCell).value as IndexRange
                val keyIndexMap = androidx.compose.foundation.lazy.layout.e(range, content)
                return ItemProvider(listState, content, itemScope, keyIndexMap)
            }
            24 -> {
                val callbacks = first as SelfieCallbacks
                val context = second as ScreenContext
                val input = third as SelfieWorkflow.Input
                // Passes the callbacks' workflow, context and input on with true.
                com.jalrador.sdk2.inquiry.selfie.i0.c(callbacks.workflow, context, input, true)
            }
            25 -> {
                val callbacks = first as GovIdCallbacks
                val context = second as ScreenContext
                val input = third as GovernmentIdWorkflow.Input
                com.jalrador.sdk2.inquiry.governmentid.x.h(callbacks.workflow, context, input, true)
            }
            26 -> {
                val navigationState = first as NavigationState
                val navigate = second as Function0<*>
                val restoreBaseScreen = third as Function0<*>
                // Exactly one of the two callbacks runs, chosen by the navigation state's flag.
                if (navigationState.a) {
                    navigate.invoke()
                } else {
                    restoreBaseScreen.invoke()
                }
            }
            27 -> {
                val sheetComponent = first as SheetComponent
                val host = second as OverlayHost
                val sheetView = third as View
                val personaSheet = sheetComponent as CreatePersonaSheetComponent
                personaSheet.e = true
                personaSheet.f = false
                (host.container as ViewGroup).removeView(sheetView)
                host.currentView = null
                host.currentSheet = null
            }
            28 -> {
                val scope = first as JobScope
                val state = second as FlowState
                val sink = third as ResultSink
                // Unlike kind 0, this launch uses the main dispatcher, and its job is not kept
                // either.
                Launchers.launchWithDefaults(scope, MainDispatcherHolder.dispatcher, null, LaunchedBlock(state, sink, null, 20), 2)
            }
            else -> {
                // Any kind without its own branch, including numbers above 28 or below 0, runs
                // this overlay animation.
                val overlayViews = first as OverlayViews
                val selfieOverlayView = second as OldSelfieOverlayView
                val onComplete = third as Function0<*>
                val durationMillis = 200L
                // The animation view is reset to frame 0 before its animation starts, so it always
                // plays from the start.
                overlayViews.animationView.setFrame(0)
                // Both views animate for 200 ms, but only the animation view's animation carries
                // the end action that receives onComplete.
                OldSelfieOverlayView.m(overlayViews.animationView, durationMillis)
                    .withEndAction(OverlayEndAction(selfieOverlayView, overlayViews, onComplete, 15))
                OldSelfieOverlayView.m(overlayViews.hintView, durationMillis)
            }
        }
        // Every branch that does not return early ends here and gives Unit.
        return Unit
    }
}
