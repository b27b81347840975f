/*
 * Bundles many small callbacks into one Function1 class. Each instance stores two captured values
 * and a caseId, and invoke casts those values and its single argument to the types that case
 * expects before running that case's body. Many cases take a StateBuilder and replace its state:
 * selfie camera and capture steps, inquiry Displaying updates, NFC scan results and the
 * auto-submit countdown. Others style or clip link text, place layout items, apply window insets
 * to a step screen, or register items and return a DisposeAction or DisposeCallback for the
 * caller's teardown. The caller must pair each caseId with captured values of the matching types,
 * because the casts fail with ClassCastException otherwise.
 */
package unnamed

import android.graphics.Matrix
import android.graphics.Path
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.preference.Preference
import com.welsarix.duomobile.R
import com.welsarix.duomobile.ui.settings.ButtonPreference
import com.welsarix.duomobile.ui.settings.SettingsFragment
import com.jalrador.sdk2.camera.CameraProperties
import com.jalrador.sdk2.inquiry.network.core.InternalErrorInfo
import com.jalrador.sdk2.inquiry.network.dto.ui.components.GovernmentIdNfcScan
import com.jalrador.sdk2.inquiry.nfc.PassportNfcReaderOutput
import com.jalrador.sdk2.inquiry.selfie.PoseConfigs
import com.jalrador.sdk2.inquiry.selfie.SelfieState
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow
import com.jalrador.sdk2.inquiry.steps.ui.components.AutoSubmitableComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.ButtonComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.CreatePersonaSheetComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.GovernmentIdNfcScanComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.HelpBottomSheetComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.SheetComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent
import com.jalrador.sdk2.inquiry.ui.UiState
import kotlinx.coroutines.CoroutineStart

/**
 * The fields are read only inside invoke. capturedFirst and capturedSecond keep the order the
 * primary constructor received them in, so each case's casts decide which value must go in which
 * slot.
 */
class FlowStepLambda(
    @JvmField val capturedFirst: Any?,
    @JvmField val caseId: Int,
    @JvmField val capturedSecond: Any?
) : Function1<Any?, Any?> {

    /**
     * Swaps the argument order so the selfie input lands in capturedFirst and the pose hint in
     * capturedSecond, which is the layout case 1 casts. Passing them to the primary constructor in
     * the given order would fail those casts.
     */
    constructor(showPoseHint: SelfieState.ShowPoseHint, input: SelfieWorkflow.Input) : this(input, 1, showPoseHint)

    /**
     * Builds a case 6 instance, with span in capturedFirst and the state holder in capturedSecond
     * to match that case's casts.
     */
    constructor(linkScope: LinkScope, span: StyledRange, stateHolder: LinkStateHolder) : this(span, 6, stateHolder)

    /**
     * Builds a case 24 instance, holding the component params map first and the component second.
     */
    constructor(
        componentParams: Map<*, *>,
        component: UiComponent,
        screen: com.jalrador.sdk2.inquiry.ui.k
    ) : this(componentParams, 24, component)

    /**
     * Each branch returns Unit except cases 4, 11, 12, 13 and 14, which return disposal objects,
     * and case 23, which returns an action. Case 21 returns null when the result matches neither
     * known type.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            0 -> {
                val capInput: SelfieWorkflow.Input = capturedFirst as SelfieWorkflow.Input
                val capReview: SelfieState.ReviewCaptures = capturedSecond as SelfieState.ReviewCaptures
                val sbParam: StateBuilder = p1 as StateBuilder
                val capturingState: SelfieState = com.jalrador.sdk2.inquiry.selfie.i0.a(sbParam, false)
                val capImages = capInput.l
                val capSelfieConfig: PoseConfigs = capInput.C
                val flowSelfieConfig = capReview.g
                // Cases 0 and 2 build the same WaitForCameraFeed state. They differ only in which
                // captured state supplies the seventh argument: ReviewCaptures.g here and
                // RestartCamera.d in case 2.
                sbParam.state = SelfieState.WaitForCameraFeed(
                    false,
                    false,
                    capturingState,
                    capImages,
                    capSelfieConfig,
                    true,
                    flowSelfieConfig,
                    false
                )
                return Unit
            }
            1 -> {
                val showPoseHint: SelfieState.ShowPoseHint = capturedSecond as SelfieState.ShowPoseHint
                val inputParam: SelfieWorkflow.Input = capturedFirst as SelfieWorkflow.Input
                val stateBuilder: StateBuilder = p1 as StateBuilder
                val flowPoseConfigs = showPoseHint.b
                val flowSelfieConfig = showPoseHint.a
                // The timestamp is read when the callback runs, not when the lambda was created,
                // so Capture records when this transition actually happened.
                val currentTimeMs = System.currentTimeMillis()
                val completedPoses = showPoseHint.c
                val cameraProps: CameraProperties = showPoseHint.d
                val poseIndex = showPoseHint.e
                val capturingState: SelfieState = com.jalrador.sdk2.inquiry.selfie.i0.a(stateBuilder, false)
                val selfieConfig: PoseConfigs = inputParam.C
                val capturedImage = showPoseHint.h
                val faceImage = showPoseHint.i
                // Pose index, completed poses, camera properties and both images are carried over
                // from the hint, while the pose configs come from the workflow input.
                stateBuilder.state = SelfieState.Capture(
                    0.0f,
                    8193,
                    currentTimeMs,
                    poseIndex,
                    capturedImage,
                    null,
                    cameraProps,
                    null,
                    selfieConfig,
                    capturingState,
                    flowSelfieConfig,
                    flowPoseConfigs,
                    completedPoses,
                    faceImage
                )
                return Unit
            }
            2 -> {
                val capInput: SelfieWorkflow.Input = capturedFirst as SelfieWorkflow.Input
                val capRestart: SelfieState.RestartCamera = capturedSecond as SelfieState.RestartCamera
                val sbParam: StateBuilder = p1 as StateBuilder
                val capturingState: SelfieState = com.jalrador.sdk2.inquiry.selfie.i0.a(sbParam, false)
                val capImages = capInput.l
                val capSelfieConfig: PoseConfigs = capInput.C
                val flowSelfieConfig = capRestart.d
                sbParam.state = SelfieState.WaitForCameraFeed(
                    false,
                    false,
                    capturingState,
                    capImages,
                    capSelfieConfig,
                    true,
                    flowSelfieConfig,
                    false
                )
                return Unit
            }
            3 -> {
                val pref: Preference = capturedFirst as ButtonPreference
                val fragment: SettingsFragment = capturedSecond as SettingsFragment
                val checked = p1 as Boolean
                // Passes the toggled value to v and then installs a new SettingsFragmentAction
                // tied to the fragment as e, so each call replaces whatever action was there
                // before.
                pref.v(checked)
                pref.e = SettingsFragmentAction(fragment, 0)
                return Unit
            }
            4 -> {
                val state = capturedFirst as ValueHolder
                val target = capturedSecond as EffectTarget
                p1 as DisposableScope
                // Returns a DisposeAction carrying both captured values instead of Unit, so the
                // disposable scope receives an object for its teardown step.
                return DisposeAction(state, 9, target)
            }
            5 -> {
                val linkScope = capturedFirst as LinkScope
                val range = capturedSecond as StyledRange
                val layer = p1 as LayerScope
                val scopeText: StyledText = linkScope.text
                val layoutState: ValueHolder = linkScope.layoutState
                val layout = (layoutState as SnapshotValueHolder).value as TextLayoutData?
                val layoutText: StyledText? = layout?.request?.text
                var pathWrapper: PathWrapper? = null
                // Comparing the scope's text with the text of the last layout result skips the
                // clip whenever that layout was built for different text. A path is therefore only
                // computed from a layout matching the current text.
                if (scopeText == layoutText) {
                    val current = (layoutState as SnapshotValueHolder).value as TextLayoutData?
                    if (current != null) {
                        val paragraphs: ParagraphSet = current.paragraphs
                        // When clipRange yields null, no path is made and the layer is left
                        // untouched.
                        val clipped: StyledRange? = LinkScope.clipRange(range, current)
                        if (clipped != null) {
                            val end = clipped.end
                            val start = clipped.start
                            val wrapper: PathWrapper = current.pathForRange(start, end)
                            pathWrapper = wrapper
                            val startBounds: Bounds = current.boundsOf(start)
                            // end is exclusive, so the bounds of the last character come from end
                            // - 1.
                            val lastIndex = end - 1
                            val endBounds: Bounds = current.boundsOf(lastIndex)
                            // A range on a single line takes its x offset from the leftmost of its
                            // first and last character boxes. A range spanning lines uses 0, so
                            // the path keeps its x coordinates.
                            val offsetX = if (paragraphs.lineOf(start) == paragraphs.lineOf(lastIndex)) {
                                Math.min(endBounds.left, startBounds.left)
                            } else {
                                0.0f
                            }
                            val offsetY = startBounds.top
                            // Packs (x, y) into one long; flipping both sign bits negates the offset
                            val packed = ((offsetX.toRawBits().toLong() shl 32) or
                                (offsetY.toRawBits().toLong() and 0xffffffffL)) xor 0x8000000080000000UL.toLong()
                            // The matrix is created once and reset on later calls, so repeated
                            // invocations reuse one Matrix per wrapper.
                            val matrix = wrapper.matrix
                            if (matrix == null) {
                                wrapper.matrix = Matrix()
                            } else {
                                matrix.reset()
                            }
                            val translation: Matrix = wrapper.matrix
                            // With offsetX 12.5 and offsetY 40, the packed value unpacks to -12.5
                            // and -40. The path is then moved so that the point (12.5, 40) becomes
                            // its origin.
                            translation.setTranslate(
                                Float.fromBits((packed shr 32).toInt()),
                                Float.fromBits((packed and 0xffffffffL).toInt())
                            )
                            val path: Path = wrapper.path
                            val transform: Matrix = wrapper.matrix
                            // transform rewrites the wrapper's path in place, so the translated
                            // path is what PathShape wraps below.
                            path.transform(transform)
                        }
                    }
                }
                var shape: PathShape? = null
                if (pathWrapper != null) {
                    shape = PathShape(pathWrapper)
                }
                // Without a path, useShape and useClip are not called, so the layer keeps whatever
                // shape and clipping it already had.
                if (shape != null) {
                    layer.useShape(shape)
                    layer.useClip(true)
                }
                return Unit
            }
            6 -> {
                val span = capturedFirst as StyledRange
                val interaction: InteractionState = (capturedSecond as LinkStateHolder).interaction
                val transformScope = p1 as TextTransformScope
                val target = span.item as LinkTarget
                val baseStyle: TextStyleSpec? = target.styles()?.style
                // Interaction flag bits select the styles: bit 1 for focused, bit 2 for hovered
                // and bit 4 for pressed. They are merged in the order base, focused, hovered,
                // pressed. For example, with flags 5 focused becomes base.merge(focusedStyle).
                // Hovered is then focused.merge(null) because bit 2 is clear, and merged is that
                // result merged with pressedStyle.
                var focused: TextStyleSpec? =
                    if ((1 and interaction.flags()) != 0) target.styles()?.focusedStyle else null
                if (baseStyle != null) {
                    focused = baseStyle.merge(focused)
                }
                var hovered: TextStyleSpec? =
                    if ((2 and interaction.flags()) != 0) target.styles()?.hoveredStyle else null
                if (focused != null) {
                    hovered = focused.merge(hovered)
                }
                var pressed: TextStyleSpec? = null
                if ((interaction.flags() and 4) != 0) {
                    val pressedStyles = target.styles()
                    if (pressedStyles != null) {
                        pressed = pressedStyles.pressedStyle
                    }
                }
                // If the base, focused and hovered results all end up null, merged is just the
                // pressed style, or null when bit 4 is clear.
                val merged: Any? = if (hovered != null) hovered.merge(pressed) else pressed
                val applied = PollingFlag()
                val text: StyledText = transformScope.text
                val mapper = SpanStyleApplier(applied, span, merged, 25)
                val builder = StyledTextBuilder(text)
                val ranges = builder.ranges
                val size = ranges.size
                // Every range of the text is passed through SpanStyleApplier together with the
                // span and the merged style. The result replaces the range at the same index
                // before the builder produces the new text.
                for (i in 0 until size) {
                    val mapped = mapper.invoke((ranges[i] as MutableStyledRange).toRange(Int.MIN_VALUE)) as StyledRange
                    ranges[i] = MutableStyledRange(mapped.start, mapped.end, mapped.item, mapped.tag)
                }
                // The restyled text goes back through the scope's result rather than as the return
                // value.
                transformScope.result = builder.build()
                return Unit
            }
            7 -> {
                val placedItems = capturedFirst as List<*>?
                val lazyItems = capturedSecond as List<*>?
                val scope = p1 as PlacingScope
                // Either list may be null and is then skipped. Items with fixed positions are
                // placed before the lazily positioned ones.
                if (placedItems != null) {
                    val size = placedItems.size
                    for (i in 0 until size) {
                        val pair = placedItems[i] as ValuePair
                        PlacingScope.placeAt(scope, pair.first as PlaceableItem, (pair.second as PackedPosition).packed)
                    }
                }
                if (lazyItems != null) {
                    val size = lazyItems.size
                    for (i in 0 until size) {
                        val pair = lazyItems[i] as ValuePair
                        val item = pair.first as PlaceableItem
                        // Positions in the second list are computed only at placement time by
                        // calling the stored function. A missing function places the item at
                        // packed position 0.
                        val position = pair.second as Function0<*>?
                        PlacingScope.placeAt(scope, item, if (position != null) (position.invoke() as PackedPosition).packed else 0L)
                    }
                }
                return Unit
            }
            8 -> {
                val tv: TextView = capturedFirst as TextView
                @Suppress("UNCHECKED_CAST")
                val onFontLoaded = capturedSecond as Function1<Typeface, Any?>
                val loadedTypeface = p1 as Typeface
                // The typeface is set on the view before the callback runs, so the callback sees
                // the view already updated.
                tv.setTypeface(loadedTypeface)
                onFontLoaded.invoke(loadedTypeface)
                return Unit
            }
            9 -> {
                val sourceMediator = capturedFirst as SourceMediator
                @Suppress("UNCHECKED_CAST")
                val transform = capturedSecond as Function1<Any?, Any?>
                // Every incoming value is transformed and pushed without any equality check,
                // unlike case 10.
                sourceMediator.updateValue(transform.invoke(p1))
                return Unit
            }
            10 -> {
                val sourceMediator: SourceMediator = capturedFirst as SourceMediator
                val flag: PollingFlag = capturedSecond as PollingFlag
                val current = sourceMediator.currentValue()
                // The condition amounts to current != p1 under equals, forced true while the flag
                // is set. The flag is cleared on the first push, so the first value always goes
                // through and later ones only when they change. For example, with the flag true,
                // current "a" and p1 "a", the value is pushed once; a second "a" is then dropped.
                if (flag.value || ((current == null && p1 != null) || (current != null && current != p1))) {
                    flag.value = false
                    sourceMediator.updateValue(p1)
                }
                return Unit
            }
            11 -> {
                val coroutineScope: CoroutineScope2 = capturedFirst as CoroutineScope2
                val registry = capturedSecond as ObserverRegistry
                p1 as DisposableScope
                // UNDISPATCHED runs the watch job on the current thread up to its first suspension
                // before launch returns. The job has therefore started before the DisposeCallback
                // is handed back.
                CoroutineBuilders.launch(coroutineScope, null, CoroutineStart.UNDISPATCHED, RegistryWatchJob(registry, null), 1)
                return DisposeCallback(3)
            }
            12 -> {
                val registry = capturedFirst as ObserverRegistry
                val child = capturedSecond as ObserverRegistry
                p1 as DisposableScope
                // Cases 12 and 14 add to the registry when invoked and return a DisposeAction
                // holding the same registry and item. Case 13 adds nothing itself and only returns
                // the action.
                registry.children.add(child)
                return DisposeAction(registry, 11, child)
            }
            13 -> {
                val registry = capturedFirst as ObserverRegistry
                val entry = capturedSecond as RegistryEntry
                p1 as DisposableScope
                return DisposeAction(registry, 12, entry)
            }
            14 -> {
                val registry = capturedFirst as ObserverRegistry
                val listener = capturedSecond as RegistryListener
                p1 as DisposableScope
                registry.listeners.add(listener)
                return DisposeAction(registry, 13, listener)
            }
            15 -> {
                val holder = capturedFirst as CardHolder
                val key = capturedSecond as EntryKey
                val entry = p1 as EntryValue
                val lock = holder.lock as LockToken
                // Holding the holder's lock makes each put or remove atomic with respect to other
                // code synchronizing on the same lock. Through this path, the table holds a key
                // only while its last reported entry was active.
                synchronized(lock) {
                    val active = entry.isActive
                    val table = holder.entries as EntryTable
                    if (active) {
                        table.put(key, entry)
                    } else {
                        table.remove(key)
                    }
                }
                return Unit
            }
            16 -> {
                val renderer = capturedFirst as SheetRenderer
                val sheet = capturedSecond as SheetComponent
                val component = p1 as UiComponent
                // Forwards the component, together with the sheet this lambda captured, to the
                // renderer's handler.
                renderer.onComponentAction.invoke(sheet, component)
                return Unit
            }
            17 -> {
                val runner = capturedFirst as StepScreenRunner
                @Suppress("UNCHECKED_CAST")
                val onComponents = capturedSecond as Function1<List<*>, Any?>
                val list = p1 as List<*>
                val binding = runner.binding
                // On every call this re-enables the back button and sets both views' accessibility
                // importance to 1 (View.IMPORTANT_FOR_ACCESSIBILITY_YES). Only a non-empty list is
                // handed on; an empty list just restores these views.
                binding.navigationBar.backButton.setEnabled(true)
                binding.navigationBar.setImportantForAccessibility(1)
                binding.scrollView.setImportantForAccessibility(1)
                if (!list.isEmpty()) {
                    onComponents.invoke(list)
                }
                return Unit
            }
            18 -> {
                val runner = capturedFirst as StepScreenRunner
                val updater = capturedSecond as ComponentListUpdater
                val list = p1 as List<*>
                val binding = runner.binding
                binding.navigationBar.backButton.setEnabled(true)
                binding.navigationBar.setImportantForAccessibility(1)
                binding.scrollView.setImportantForAccessibility(1)
                // Same as case 17, except that the list goes to a ComponentListUpdater instead of
                // a plain function.
                if (!list.isEmpty()) {
                    updater.invoke(list)
                }
                return Unit
            }
            19 -> {
                val viewRef = capturedFirst as ViewRef
                val runner = capturedSecond as StepScreenRunner
                val insets = p1 as InsetsSnapshot
                val source: InsetsSource = insets.impl
                val bars: EdgeInsets = source.insetsFor(7)
                val ime: EdgeInsets = source.stableInsetsFor(8)
                val imeBottom = ime.bottom
                val top = bars.top
                val barsBottom = bars.bottom
                // Bottom padding uses the larger of the two bottom insets. For example, 48 and 300
                // give 300, so content stays clear of both.
                val bottom = Integer.max(barsBottom, imeBottom)
                val left = bars.left
                val right = bars.right
                val bottomView = viewRef.view as View?
                val binding = runner.binding
                // Without a separate bottom view, the container takes all four insets. Otherwise
                // the container keeps its own bottom padding and the bottom view takes the bottom
                // inset, so that inset is not applied twice.
                if (bottomView == null) {
                    binding.contentContainer.setPadding(left, top, right, bottom)
                } else {
                    val content: View = binding.contentContainer
                    content.setPadding(left, top, right, content.paddingBottom)
                    bottomView.setPadding(left, bottomView.paddingTop, right, bottom)
                }
                val spacer: View = binding.footerSpacer
                val params = spacer.layoutParams as ViewGroup.MarginLayoutParams
                // The spacer's margin follows only the first inset set's bottom, not the larger
                // value used for padding.
                params.bottomMargin = barsBottom
                spacer.layoutParams = params
                val footer: View = binding.footerContainer
                footer.setPadding(left, footer.paddingTop, right, bottom)
                return Unit
            }
            20 -> {
                val controller = capturedFirst as StepUiController
                val uiState = capturedSecond as UiState
                val component = p1 as GovernmentIdNfcScanComponent
                // The captured state is cast to Displaying, so this case requires the state
                // captured at creation to be a Displaying one.
                controller.startNfcScan(component, uiState as UiState.Displaying)
                return Unit
            }
            21 -> {
                val controller = capturedFirst as StepUiController
                val displaying = capturedSecond as UiState.Displaying
                val result = p1 as RequestResult
                // On success the state update is shown first and NfcScanFinished is sent
                // afterwards.
                if (result == RequestSucceeded.INSTANCE) {
                    controller.showState(
                        UiState.Displaying.n(displaying, null, null, null, null, null, null, false, null, null, null, false, 16255)
                    )
                    controller.sendOutput(NfcScanFinished())
                } else {
                    // A result that is neither success nor RequestFailed goes to failUnmatched,
                    // and null is returned only if that call returns.
                    if (result !is RequestFailed) {
                        Exhaustiveness.failUnmatched()
                        return null
                    }
                    controller.showState(
                        if (result.error is InternalErrorInfo.NetworkErrorInfo) {
                            UiState.Displaying.n(
                                displaying, null, null,
                                controller.context.getString(R.string.pi2_network_connection_error),
                                null, null, null, false, null, null, null, false, 16239
                            )
                        } else {
                            UiState.Displaying.n(displaying, null, null, null, null, null, null, false, null, null, null, false, 16255)
                        }
                    )
                }
                return Unit
            }
            22 -> {
                val component = capturedFirst as GovernmentIdNfcScanComponent
                val displaying = capturedSecond as UiState.Displaying
                val stateBuilder = p1 as StateBuilder
                // Stores an NfcScan wrapping the captured component in a copy of the captured
                // Displaying state.
                stateBuilder.state = UiState.Displaying.n(
                    displaying, null, null, null, UiState.Displaying.NfcScan(component), null, null,
                    false, null, null, null, false, 8159
                )
                return Unit
            }
            23 -> {
                val screen = capturedFirst as com.jalrador.sdk2.inquiry.ui.k
                val displaying = capturedSecond as UiState.Displaying
                val result = p1 as RequestResult
                var action: Any? = null
                if (result == RequestSucceeded.INSTANCE) {
                    // No state is set here; an action for the screen is returned instead. Success
                    // wraps a DisplayingUpdate, and failure defers to ScreenUpdateLambda with the
                    // failed result.
                    action = ActionBuilders.actionOf(screen, DisplayingUpdate(displaying, 2))
                } else if (result is RequestFailed) {
                    action = ActionBuilders.actionOf(screen, ScreenUpdateLambda(result, screen, displaying, 12))
                } else {
                    Exhaustiveness.failUnmatched()
                }
                return action
            }
            24 -> {
                val componentParams = capturedFirst as Map<*, *>
                val component = capturedSecond as UiComponent
                val stateBuilder = p1 as StateBuilder
                val current = stateBuilder.state
                var displaying: UiState.Displaying? = null
                // Only a Displaying state is updated. Any other state leaves the builder
                // untouched, and k.e is not called.
                if (current is UiState.Displaying) {
                    displaying = current
                }
                if (displaying != null) {
                    val updated = UiState.Displaying.n(
                        displaying, null, null, null, null, null,
                        null, false, componentParams, component, null, false, 13247
                    )
                    // The builder receives the new state before k.e is called with the same value.
                    stateBuilder.state = updated
                    com.jalrador.sdk2.inquiry.ui.k.e(stateBuilder, updated)
                }
                return Unit
            }
            25 -> {
                val uiState = capturedFirst as UiState
                val helpSheet = capturedSecond as HelpBottomSheetComponent
                val stateBuilder = p1 as StateBuilder
                val displaying = uiState as UiState.Displaying
                // The help sheet must be a GovernmentIdNfcScanComponent, or this cast throws.
                // Without attributes, a null transition name is passed to b.a.
                val attributes: GovernmentIdNfcScan.Attributes? = (helpSheet as GovernmentIdNfcScanComponent).b.attributes
                var transitionName: String? = null
                if (attributes != null) {
                    transitionName = attributes.unableToScanTransitionComponentName
                }
                stateBuilder.state = com.jalrador.sdk2.inquiry.ui.b.a(displaying, transitionName)
                return Unit
            }
            26 -> {
                val displaying = capturedFirst as UiState.Displaying
                val readerOutput = capturedSecond as PassportNfcReaderOutput
                val stateBuilder = p1 as StateBuilder
                stateBuilder.state = com.jalrador.sdk2.inquiry.ui.b.a(
                    displaying,
                    (readerOutput as PassportNfcReaderOutput.ReenterDetails).a
                )
                return Unit
            }
            27 -> {
                val displayingState = capturedFirst as UiState.Displaying
                val stateParam = capturedSecond as UiState.PendingAction
                val stateBuilder = p1 as StateBuilder
                val displayingAction = displayingState.a
                // The pending action must be CreateReusablePersona. Its a value is rebuilt through
                // CreatePersonaSheetComponent.a and swapped for the original inside the list read
                // from the Displaying state.
                val stateParam2 = (stateParam as UiState.PendingAction.CreateReusablePersona).a
                val newAction = CreatePersonaSheetComponent.a(stateParam2, null, 207)
                val combinedActions = ListEdits.replaced(displayingAction, stateParam2, newAction)
                stateBuilder.state = UiState.Displaying.n(displayingState, combinedActions, null, null, null, null, null, false, null, null, null, false, 16254)
                return Unit
            }
            28 -> {
                val uiState = capturedFirst as UiState
                val button = capturedSecond as ButtonComponent
                val stateBuilder = p1 as StateBuilder
                val displaying = uiState as UiState.Displaying
                // The interval is required: a null autoSubmitIntervalSeconds throws
                // NullPointerException here, before any state changes.
                val intervalSeconds: Int = button.autoSubmitIntervalSeconds!!
                val countdownText = button.autoSubmitCountdownText
                var countdown: String? = null
                if (countdownText != null) {
                    // Every {time} placeholder is replaced with the interval, so "Submitting in
                    // {time}s" with 5 gives "Submitting in 5s". Without countdown text, countdown
                    // stays null.
                    countdown = StringEdits.replaceAll(
                        countdownText, "{time}",
                        button.autoSubmitIntervalSeconds!!.toString()
                    )
                }
                stateBuilder.state = UiState.Displaying.n(
                    displaying, null, null, null, null,
                    UiState.Displaying.AutoSubmit(button, intervalSeconds, countdown), null, false, null, null, null, false,
                    16319
                )
                return Unit
            }
            else -> {
                // Any caseId not listed above runs this countdown tick, so an unknown id still
                // needs an AutoSubmit first and a UiState second.
                val autoSubmit = capturedFirst as UiState.Displaying.AutoSubmit
                val uiState = capturedSecond as UiState
                val stateBuilder = p1 as StateBuilder
                // Each tick subtracts one from the captured b, for example 5 becomes 4, and
                // rebuilds AutoSubmit and its text from the new value. The next tick must
                // therefore capture the AutoSubmit this one produced.
                val remaining = autoSubmit.b - 1
                val displaying = uiState as UiState.Displaying
                val component: AutoSubmitableComponent = autoSubmit.a
                val countdownText = component.autoSubmitCountdownText
                var countdown: String? = null
                if (countdownText != null) {
                    countdown = StringEdits.replaceAll(countdownText, "{time}", remaining.toString())
                }
                stateBuilder.state = UiState.Displaying.n(
                    displaying, null, null, null, null,
                    UiState.Displaying.AutoSubmit(component, remaining, countdown), null, false, null, null, null, false, 16319
                )
                return Unit
            }
        }
    }
}
