/*
 * Holds two untyped values and a branch number, and on invoke() runs the action chosen by that
 * number on the two values. Branches 0 to 28 each have their own action, and any other number runs
 * the last one. The actions style prompt buttons and text components, lay out a QR code or spacer,
 * advance selfie workflow state, run a network call once, walk a packed hash set, place a text
 * magnifier, bind an account card layout, open a link and fetch view models. Each branch casts
 * both values to the types it expects, so the branch number and the value types must be chosen
 * together when the task is built. Most branches return UnitValue.INSTANCE, and the rest return
 * the object they build or look up.
 */
package unnamed

import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.textclassifier.TextClassification
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline

import com.welsarix.duomobile.R
import com.welsarix.duomobile.ui.account_list.TOTPCountdownTimerView
import com.welsarix.duomobile.ui.main.V4MainActivity
import com.welsarix.duomobile.ui.push_os_logon.WhyIsThisRequiredFragment
import com.welsarix.duomobile.ui.requirement_enablement.RequirementType
import com.welsarix.duomobile.ui.troubleshoot.details.TroubleshootDetailFragment
import com.welsarix.duomobile.widgets.InlineErrorDrawableTextInputLayout
import com.google.android.material.textfield.TextInputEditText
import com.jalrador.sdk2.inquiry.network.dto.ui.components.PrivacyPolicy
import com.jalrador.sdk2.inquiry.network.dto.ui.components.QRCode
import com.jalrador.sdk2.inquiry.network.dto.ui.components.Text
import com.jalrador.sdk2.inquiry.network.dto.ui.components.Title
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.BaseButtonComponentStyle
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StepStyle
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StyleElements
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.TextBasedComponentStyle
import com.jalrador.sdk2.inquiry.selfie.SelfieState
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.Input
import com.jalrador.sdk2.inquiry.selfie.view.OldSelfieOverlayView
import com.jalrador.sdk2.inquiry.shared.ui.ButtonWithLoadingIndicator
import com.jalrador.sdk2.inquiry.shared.ui.PersonaMaterialButton
import com.jalrador.sdk2.inquiry.steps.ui.components.SpacerComponent
import com.jalrador.sdk2.inquiry.workflows.WorkflowState

import java.util.ArrayDeque
import java.util.regex.Matcher

/**
 * Runs one of several small deferred actions, chosen by [branch], on the two captured values.
 */
class SwitchingTask(ignored: Any?, @JvmField val first: Any?, @JvmField val second: Any?, @JvmField val branch: Int) : NoArgFunction {
	/**
	 * Secondary constructor that takes the branch between the two values and passes null for the
	 * ignored first parameter, so SwitchingTask(a, 3, b) behaves the same as SwitchingTask(null,
	 * a, b, 3).
	 */
	constructor(first: Any?, branch: Int, second: Any?) : this(null, first, second, branch)
	/**
	 * Dispatches on branch; a value of the wrong type for the chosen branch fails at the first
	 * `as` cast with a ClassCastException before any side effect of that branch happens.
	 */
	override fun invoke(): Any? {
		return when(branch) {
			0 -> {
				// Builds a descriptor named by the string, with the default kind and an empty
				// type-argument array, and hands the owner to the builder action.
				val first = this.first as String
				val second = this.second as DescriptorOwner
				return DescriptorBuilders.build(first, DescriptorKinds.defaultKind, arrayOf<TypeDescriptor>(), DescriptorBuilderAction(second, 14))
			}
			1 -> {
				val colorInverter = ColorInverter.INSTANCE
				val first = this.first as ButtonPromptBinding
				val second = this.second as ButtonPromptScreen
				// All three views come from the same binding, so the width read from the flow is
				// the width both buttons are stretched to.
				val secondaryButton = first.secondaryButton
				val layout = first.buttonFlow
				val primaryButton = first.primaryButton
				var isLargeTemplate = false
				// If either button's text wraps to more than one line, both buttons are widened to
				// the full flow width and the flow is re-referenced with the primary button first,
				// so they stack instead of sitting side by side.
				if ((secondaryButton.getLineCount() > 1) || (primaryButton.getLineCount() > 1)) {
					isLargeTemplate = true
					val lp1 = secondaryButton.getLayoutParams() as ViewGroup.LayoutParams
					lp1.width = layout.getWidth()
					secondaryButton.setLayoutParams(lp1)
					val lp2 = primaryButton.getLayoutParams() as ViewGroup.LayoutParams
					lp2.width = layout.getWidth()
					primaryButton.setLayoutParams(lp2)
					layout.setReferencedIds(intArrayOf(primaryButton.getId(), secondaryButton.getId()))
				}
				// A null step style still reaches StepStyleApplier, which gets the root and
				// header; only the title, body and button styling below is skipped, each
				// independently when its own style value is null.
				val stepStyle: StepStyle? = second.stepStyle
				StepStyleApplier.apply(first.rootLayout, stepStyle, first.headerView, null, 12)
				stepStyle?.titleStyleValue?.let {
					TextStyler.applyStyle(first.titleText, it, colorInverter)
				}
				stepStyle?.textStyleValue?.let {
					TextStyler.applyStyle(first.bodyText, it, colorInverter)
				}
				stepStyle?.buttonPrimaryStyleValue?.let {
					// The third argument is true only when neither button wrapped, so the button
					// styling can tell the stacked layout from the side-by-side one.
					ButtonStyler.styleButton(
						primaryButton,
						it,
						!isLargeTemplate,
						false,
						10,
					)
				}
				stepStyle?.buttonSecondaryStyleValue?.let {
					ButtonStyler.styleButton(
						secondaryButton,
						it,
						!isLargeTemplate,
						false,
						10,
					)
				}
				UnitValue.INSTANCE
			}
			2 -> {
				// Both views get the same 200 ms duration so they run in step.
				val first = this.first as SelfieOverlayBinding
				val second = this.second as NoArgFunction
				val duration = 200L
				// The callback is attached only to the result for the overlay view, so it runs
				// once, after that view's animation ends, and not once per view.
				OldSelfieOverlayView.l(
					first.overlayView,
					duration,
				).withEndAction {
					second.invoke()
				}
				OldSelfieOverlayView.l(
					first.captionView,
					duration,
				)
				UnitValue.INSTANCE
			}
			3 -> {
				val first = this.first as WorkflowRenderContext
				val second = this.second as com.jalrador.sdk2.inquiry.permissions.p
				// Wraps the value in a workflow action with a PermissionStateUpdate and sends it
				// through the render context's action sink, so the state change happens in the
				// workflow rather than here.
				first.context.actionSink().send(WorkflowActions.action(second, PermissionStateUpdate(29)))
				UnitValue.INSTANCE
			}
			4 -> {
				val first = this.first as PrivacyPolicy
				val second = this.second as TextComponentBinding
				// Only the privacy policy's own text style is applied; with no style the text view
				// is left as inflated.
				val styleElements: TextBasedComponentStyle? = first.getStyles()
				val colorInverter = ColorInverter.INSTANCE
				if (styleElements != null) {
					TextStyler.applyStyle(second.textView, styleElements, colorInverter)
				}
				UnitValue.INSTANCE
			}
			5 -> {
				val it = this.first as QRCode
				val second = this.second as ImageView
				// Margins are applied first, and the layout params are read back afterwards so
				// that the justification change below edits the same params object.
				val styleElements = it.getMargin()
				if (styleElements != null) {
					MarginStyler.applyMargins(second, styleElements)
				}
				val layoutParams = second.getLayoutParams()
				val justification = it.getJustification()
				// Justification only takes effect when the view sits in constraint layout params,
				// where the width becomes wrap-content so the bias can move the view: START gives
				// bias 0, CENTER 0.5 and END 1.
				if ((justification != null) && (layoutParams is ConstraintLayoutParams)) {
					layoutParams.width = -2
					val horizontalBias: Float = when (justification) {
						StyleElements.PositionType.START -> 0.0f
						StyleElements.PositionType.CENTER -> 0.5f
						StyleElements.PositionType.END -> 1.0f
					}
					layoutParams.horizontalBias = horizontalBias
				}
				// The params are set back even when nothing changed here, so the margin change
				// made above is re-applied to the view.
				second.setLayoutParams(layoutParams)
				UnitValue.INSTANCE
			}
			6 -> {
				// Calls the one-argument function with the context and passes its result straight
				// on as this branch's return value.
				return androidx.compose.runtime.d.i((first as OneArgFunction).invoke(second as Context))
			}
			7 -> {
				val first = this.first as com.jalrador.sdk2.inquiry.steps.ui.styling.remoteFonts.b
				val second = this.second as NetworkRequest
				// Runs the request synchronously on the client taken from the holder, returning
				// the response or rethrowing any failure.
				val client = first.a
				val call = SyncCall(client, second)
				var response: Any? = null
				// The executed flag is flipped atomically, so a call can run only once; a second
				// attempt goes to the "Already Executed" error instead.
				if (call.executed.compareAndSet(false, true)) {
					call.timeout.enter()
					call.callStart()
					try {
						val dispatcher = client.dispatcher
						// The call is registered under the dispatcher's lock so that other threads
						// touching the running synchronous calls see a consistent deque.
						synchronized(dispatcher) {
							(dispatcher.runningSyncCalls as ArrayDeque<SyncCall>).add(call)
						}
						response = call.fetchResponse()
					} catch (e: Throwable) {
						// On failure the call is removed from the dispatcher before the error is
						// rethrown, so a failed call never stays listed as running.
						val dispatcher = call.client.dispatcher
						dispatcher.finished(dispatcher.runningSyncCalls as ArrayDeque<SyncCall>, call)
						throw e
					}
					// On success the same removal happens, so finished runs exactly once for each
					// executed call, whichever way it ends.
					val dispatcher = client.dispatcher
					dispatcher.finished(dispatcher.runningSyncCalls as ArrayDeque<SyncCall>, call)
				} else {
					Errors.illegalState("Already Executed")
				}
				response
			}
			8 -> {
				// Visits every element of the packed set: metadata holds eight one-byte slot
				// markers per long, and elements holds the values at matching indexes.
				val first = this.first as PackedHashSet
				val second = this.second as ElementConsumer
				val elements = first.elements
				val metadata = first.metadata
				var maskIndex = 0
				// length is the index of the last metadata group that is scanned, metadata.size -
				// 2; for a metadata array of 3 longs, groups 0 and 1 are read.
				val length = metadata.size - 2
				if (length >= 0) {
					while (true) {
						var mask = metadata[maskIndex]
						// a group is skipped only when all eight of its slots are empty
						if ((((mask.inv() shl 7) and mask) and -9187201950435737472L) != -9187201950435737472L) {
							// bitCount is 8 for every group before the last and 7 for the last: at
							// maskIndex == length the difference is 0, its inverse is -1, and -1
							// ushr 31 is 1.
							val bitCount = 8 - (((maskIndex - length).inv()) ushr 31)
							for (i in 0 until bitCount) {
								// A slot whose low marker byte is below 128 is treated as occupied
								// and its element is passed to the consumer; shifting the mask
								// right by 8 then brings the next slot's byte down.
								if (((mask and 255L).toInt()) < 128) {
									// The element index is the group number times 8 plus the slot
									// number, for example slot 3 of group 2 reads elements[19].
									val index = (maskIndex shl 3) + i
									second.accept(elements[index])
								}
								mask = mask shr 8
							}
							// A partial group can only be the last one, so leaving here ends the
							// walk early; a skipped empty last group ends at the maskIndex check
							// below instead.
							if( bitCount != 8){
								break
							}
						}
						if (maskIndex == length) break
						maskIndex++
					}
				}
				UnitValue.INSTANCE
			}
			9 -> {
				val first = this.first as CompiledRegex
				val second = this.second as CharSequence
				// Searches from the start of the input and returns the first match wrapped with
				// its input, or null when there is none.
				val matcher: Matcher = first.nativePattern.matcher(second)
				if (matcher.find(0)) RegexMatch(matcher, second) else null
			}
			10 -> {
				val first = this.first as SelectionManager
				val second = this.second as ValueHolder
				// The magnifier size arrives packed in a long inside the holder.
				val magnifierSize = (second.value as SizeBox).packedValue
				// packed unspecified offset
				var offset = 9205357640488583168L
				// With no selection, or no handle being dragged, the unspecified offset is
				// returned and no magnifier position is computed.
				val selection = first.selection()
				if (selection != null) {
					when (first.draggingHandle()) {
						null -> {
						}
						SelectionHandle.SELECTION_START -> {
							// The magnifier anchor follows whichever end of the selection is being
							// dragged.
							offset = MagnifierPositions.forAnchor(first, magnifierSize, selection.start)
						}
						SelectionHandle.SELECTION_END -> {
							offset = MagnifierPositions.forAnchor(first, magnifierSize, selection.end)
						}
						SelectionHandle.CURSOR -> {
							// A cursor handle is treated as an error here, because this manager
							// only handles selections.
							Errors.illegalState("SelectionContainer does not support cursor")
							return null
						}
					}
				}
				OffsetBox(offset)
			}
			11 -> {
				val first = this.first as SelfieStateActions
				// Builds the finished state from the captured input's C value, the four values
				// carried by the WebRtcFinished state and capture info computed with false, then
				// stores it.
				val second = this.second as SelfieState.WebRtcFinished
				val stateHolder = first.stateHolder
				stateHolder.setState(SelfieStates.finishedState(stateHolder, (first.input.value as Input).C, second.a, second.b, second.c, second.d, SelfieStates.captureInfo(first.stateHolder, false)))
				UnitValue.INSTANCE
			}
			12 -> {
				val first = this.first as SelfieStateActions
				val second = this.second as StateHolder
				// Hands the given state holder to the actions object's update method and returns
				// nothing of its own.
				first.update(second)
				UnitValue.INSTANCE
			}
			13 -> {
				val first = this.first as SelfieStateActions
				val second = this.second as SelfieState.ReviewCaptures
				// The submitted values come from the holder's current state, not from the given
				// ReviewCaptures; the given state only supplies g.
				val stateHolder = first.stateHolder
				val captures = run {
					val state: WorkflowState = stateHolder.currentState()
					if (state is SelfieState.ReviewCaptures) state else null
				}
				// When the current state is no longer ReviewCaptures the task changes nothing, so
				// a late or repeated call cannot submit twice.
				if(captures != null){
					stateHolder.setState(SelfieState.Submit(captures.a, captures.c, captures.d, captures.e, SelfieStates.captureInfo(stateHolder, true), second.g))
				}
				UnitValue.INSTANCE
			}
			14 -> {
				val first = this.first as SharedPreferences
				val second = this.second as PreferenceObserver
				// Detaches the observer from the preferences so that later preference changes no
				// longer reach it.
				first.unregisterOnSharedPreferenceChangeListener(second)
				UnitValue.INSTANCE
			}
			15 -> {
				val first = this.first as Context
				val second = this.second as AccountCardContainer
				// Inflates the account card with the container as parent for its layout params but
				// without attaching, then adds it explicitly.
				val root = LayoutInflater.from(first).inflate(R.layout.view_account_card, second, false)
				second.addView(root)
				val rootView = root
				var id = R.id.accessible_passcode
				// The do-while(false) block lets each failed lookup break out with id still
				// holding the missing view's id, which the error message after the loop turns into
				// a resource name.
				do {
					val viewAccessiblePasscode = ChildViews.find(rootView, id)
					if (viewAccessiblePasscode == null) {
						break
					}
					id = R.id.account_disabled_text_v4
					// Some views are only checked for presence and are not passed to the binding;
					// the layout must still contain them or binding fails.
					if ((ChildViews.find(rootView, id) as TextView?) == null) {
						break
					}
					id = R.id.account_label
					val viewAccountLabel = ChildViews.find(rootView, id) as TextView?
					if (viewAccountLabel == null) {
						break
					}
					id = R.id.account_name_input
					val viewAccountNameInput = ChildViews.find(rootView, id) as TextInputEditText?
					if (viewAccountNameInput == null) {
						break
					}
					id = R.id.account_name_input_layout
					val viewAccountNameInputLayout = ChildViews.find(rootView, id) as InlineErrorDrawableTextInputLayout?
					if (viewAccountNameInputLayout == null) {
						break
					}
					id = R.id.account_type_label
					val viewAccountTypeLabel = ChildViews.find(rootView, id) as TextView?
					if (viewAccountTypeLabel == null) {
						break
					}
					id = R.id.card_end_padding
					if ((ChildViews.find(rootView, id) as Guideline?) == null) {
						break
					}
					id = R.id.card_start_padding
					if ((ChildViews.find(rootView, id) as Guideline?) == null) {
						break
					}
					id = R.id.card_text_input_start_padding
					if ((ChildViews.find(rootView, id) as Guideline?) == null) {
						break
					}
					id = R.id.color_bar
					val viewColorBar = ChildViews.find(rootView, id)
					if (viewColorBar == null) {
						break
					}
					id = R.id.customer_logo
					val viewCustomerLogo = ChildViews.find(rootView, id) as ImageView?
					if (viewCustomerLogo == null) {
						break
					}
					id = R.id.customer_logo_background
					val viewCustomerLogoBackground = ChildViews.find(rootView, id)
					if (viewCustomerLogoBackground == null) {
						break
					}
					id = R.id.customer_logo_maxwidth_guideline
					if ((ChildViews.find(rootView, id) as Guideline?) == null) {
						break
					}
					id = R.id.divider
					if (ChildViews.find(rootView, id) == null) {
						break
					}
					id = R.id.group_account_disabled_decorations
					val viewGroupAccountDisabledDecorations = ChildViews.find(rootView, id) as Group?
					if (viewGroupAccountDisabledDecorations == null) {
						break
					}
					id = R.id.group_edit_account_show
					val viewGroupEditAccountShow = ChildViews.find(rootView, id) as Group?
					if (viewGroupEditAccountShow == null) {
						break
					}
					id = R.id.group_passcode_area
					val viewGroupPasscodeArea = ChildViews.find(rootView, id) as Flow?
					if (viewGroupPasscodeArea == null) {
						break
					}
					id = R.id.group_refresh_passcode
					val viewGroupRefreshPasscode = ChildViews.find(rootView, id) as Group?
					if (viewGroupRefreshPasscode == null) {
						break
					}
					id = R.id.logo_top_barrier
					if ((ChildViews.find(rootView, id) as Barrier?) == null) {
						break
					}
					id = R.id.menu_button
					val viewMenuButton = ChildViews.find(rootView, id) as ImageButton?
					if (viewMenuButton == null) {
						break
					}
					id = R.id.passcode
					val viewPasscode = ChildViews.find(rootView, id) as TextView?
					if (viewPasscode == null) {
						break
					}
					id = R.id.passcode_label
					if ((ChildViews.find(rootView, id) as TextView?) == null) {
						break
					}
					id = R.id.passcode_show_button
					val viewPasscodeShowButton = ChildViews.find(rootView, id) as Button?
					if (viewPasscodeShowButton == null) {
						break
					}
					id = R.id.reconnect_button
					val viewReconnectButton = ChildViews.find(rootView, id) as Button?
					if (viewReconnectButton == null) {
						break
					}
					id = R.id.refresh_passcode_button
					val viewRefreshPasscodeButton = ChildViews.find(rootView, id) as Button?
					if (viewRefreshPasscodeButton == null) {
						break
					}
					id = R.id.refresh_passcode_button_divider
					if (ChildViews.find(rootView, id) == null) {
						break
					}
					id = R.id.save_account_button
					val viewSaveAccountButton = ChildViews.find(rootView, id) as Button?
					if (viewSaveAccountButton == null) {
						break
					}
					id = R.id.totp_countdown_timer
					val viewTotpCountdownTimer = ChildViews.find(rootView, id) as TOTPCountdownTimerView?
					if (viewTotpCountdownTimer == null) {
						break
					}
					// Reached only when every required view was found; the root must be a
					// ConstraintLayout or the cast fails.
					return AccountCardBinding(
						rootView as ConstraintLayout,
						viewAccessiblePasscode,
						viewAccountLabel,
						viewAccountNameInput,
						viewAccountNameInputLayout,
						viewAccountTypeLabel,
						viewColorBar,
						viewCustomerLogo,
						viewCustomerLogoBackground,
						viewGroupAccountDisabledDecorations,
						viewGroupEditAccountShow,
						viewGroupPasscodeArea,
						viewGroupRefreshPasscode,
						viewMenuButton,
						viewPasscode,
						viewPasscodeShowButton,
						viewReconnectButton,
						viewRefreshPasscodeButton,
						viewSaveAccountButton,
						viewTotpCountdownTimer
					)
				} while (false)
				// Reports which view was missing by its resource name, for example "Missing
				// required view with ID: ...:id/menu_button" when the menu button is absent.
				Diagnostics.throwNullPointer("Missing required view with ID: " + rootView.getResources().getResourceName(id))
				null
			}
			16 -> {
				val first = this.first as NoArgFunction?
				val second = this.second as NoArgFunction
				// The first callback is optional and, when present, always runs before the second.
				first?.invoke()
				second.invoke()
				UnitValue.INSTANCE
			}
			17 -> {
				val first = this.first as View
				val second = this.second as SpacerComponent
				val layoutParams = first.getLayoutParams()
				// Each dimension is raised to at least 1 pixel, so a value of 0 or below becomes 1
				// and the spacer never gets a zero or negative size.
				val pxHeight = second.c
				layoutParams.height = if (pxHeight < 1) 1 else pxHeight
				val pxWidth = second.d
				layoutParams.width = if (pxWidth < 1) 1 else pxWidth
				first.setLayoutParams(layoutParams)
				UnitValue.INSTANCE
			}
			18 -> {
				val first = this.first as Text
				val second = this.second as TextComponentBinding
				// Same handling as the privacy-policy branch, for a plain text component.
				val styleElements: TextBasedComponentStyle? = first.getStyles()
				val colorInverter = ColorInverter.INSTANCE
				if (styleElements != null) {
					TextStyler.applyStyle(second.textView, styleElements, colorInverter)
				}
				UnitValue.INSTANCE
			}
			19 -> {
				val first = this.first as Context
				val second = this.second as TextClassification
				// The request code comes from the classified text's hash, or 0 when there is no
				// text, so different texts get separate pending intents.
				val requestCode = second.text?.hashCode() ?: 0
				// FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT
				val flags = 201326592
				val pendingIntent = PendingIntent.getActivity(first, requestCode, second.intent, flags)
				// From API 34 on, the send carries options that allow a background activity start,
				// and a cancelled pending intent is logged; on older versions it is sent with no
				// options.
				if (Build.VERSION.SDK_INT >= 34) {
					try {
						pendingIntent.send(ActivityOptionsSupport.allowBackgroundStart(ActivityOptions.makeBasic()).toBundle())
					} catch (e: PendingIntent.CanceledException) {
						Log.e("TextClassification", "error sending pendingIntent: $pendingIntent error: $e")
					}
				} else {
					pendingIntent.send()
				}
				UnitValue.INSTANCE
			}
			20 -> {
				val first = this.first as TaskScope
				val second = this.second as OneArgFunction
				// Launches the function in the scope in undispatched mode, so it starts running in
				// the caller's thread up to its first suspension.
				TaskLauncher.launch(first, null, StartMode.UNDISPATCHED, SuspendedCall(second, null, 3), 1)
				UnitValue.INSTANCE
			}
			21 -> {
				val first = this.first as FieldSelectionManager
				val second = this.second as ValueHolder
				// Computes where the magnifier sits while a text field handle is dragged; the
				// unspecified offset is returned whenever any input needed below is missing.
				val magnifierSize = (second.value as SizeBox).packedValue
				// packed unspecified offset
				var offset = 9205357640488583168L
				val dragPosition = first.dragPosition()
				if (dragPosition != null) {
					val position = dragPosition.packedValue
					val transformedText = first.transformedText()
					if (transformedText != null && transformedText.text.length != 0) {
						val handle = (first.draggingHandleState as MutableValue).value as SelectionHandle?
						if (handle != null) {
							val rawOffset = when (handle) {
								// The selection packs its start in the high 32 bits and its end in
								// the low 32 bits; a cursor uses the start.
								SelectionHandle.SELECTION_START, SelectionHandle.CURSOR -> first.textValue().selection shr 32
								SelectionHandle.SELECTION_END -> first.textValue().selection and 0xffffffffL
							}
							val textOffset = rawOffset.toInt()
							val fieldState = first.fieldState
							if (fieldState != null) {
								val layoutResult = fieldState.layoutResult()
								if (layoutResult != null) {
									val currentState = first.fieldState
									if (currentState != null) {
										val text = currentState.textDelegate.text
										if (text != null) {
											// The offset is mapped into transformed text and
											// clamped to 0..text length, so an offset past the end
											// still falls on the last line.
											val transformedOffset = Ranges.coerceInt(first.offsetMapping.originalToTransformed(textOffset), 0, text.text.length)
											// The drag x comes from the high 32 bits of the layout
											// position, and it is then clamped between the line's
											// left and right edges, whichever order they are in.
											val dragX = Float.fromBits((layoutResult.toLayoutPosition(position) shr 32).toInt())
											val layout = layoutResult.layout
											val paragraphs = layout.paragraphs
											val line = paragraphs.lineForOffset(transformedOffset)
											val lineLeft = layout.lineLeft(line)
											val lineRight = layout.lineRight(line)
											val clampedX = Ranges.coerceFloat(dragX, Math.min(lineLeft, lineRight), Math.max(lineLeft, lineRight))
											// hide the magnifier once the drag moves more than half its width past the line
											if (SizeBox.areEqual(magnifierSize, 0L)
												|| !(Math.abs(dragX - clampedX) > ((magnifierSize shr 32).toInt() / 2).toFloat())) {
												val lineTop = paragraphs.lineTop(line)
												// The magnifier is centred vertically on the line,
												// halfway between its top and bottom.
												val centerY = (paragraphs.lineBottom(line) - lineTop) / 2.0f + lineTop
												// Packs the clamped x into the high 32 bits and the
												// centre y into the low 32 bits of the result
												// offset.
												offset = (clampedX.toRawBits().toLong() shl 32) or (centerY.toRawBits().toLong() and 0xffffffffL)
											}
										}
									}
								}
							}
						}
					}
				}
				OffsetBox(offset)
			}
			22 -> {
				val pair = this.first as AnnotationRange
				val opener = this.second as UrlOpener
				val link = pair.item as LinkTarget
				// Only URL targets open anything; other link kinds are ignored.
				if (link is UrlTarget) {
					try {
						val url = link.url
						try {
							// Opens the URL with a VIEW intent from the opener's context; when no
							// activity can handle it, the failure is logged together with the URL.
							opener.context.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
						} catch (e: ActivityNotFoundException) {
							Diagnostics.logError(StringJoins.joinWithSuffix('.', "Can't open ", url), e)
						}
					} catch (e: IllegalArgumentException) {
						// an invalid link is ignored
					}
				}
				UnitValue.INSTANCE
			}
			23 -> {
				val first = this.first as Title
				val second = this.second as TextComponentBinding
				// Same handling as the privacy-policy branch, for a title component.
				val styleElements: TextBasedComponentStyle? = first.getStyles()
				val colorInverter = ColorInverter.INSTANCE
				if (styleElements != null) {
					TextStyler.applyStyle(second.textView, styleElements, colorInverter)
				}
				UnitValue.INSTANCE
			}
			24 -> {
				val it = this.first as ModelFactory?
				val second = this.second as TroubleshootDetailFragment
				// Returns the given factory when there is one; otherwise it builds a fragment
				// factory from the troubleshoot fragment.
				it ?: FragmentModelFactory(6, second)
			}
			25 -> {
				// Styles the loading button with the given base button style and returns nothing.
				ButtonStyler.styleLoadingButton(first as ButtonWithLoadingIndicator, second as BaseButtonComponentStyle)
				UnitValue.INSTANCE
			}
			26 -> {
				// Styles the material button with both flags false.
				ButtonStyler.styleButton(first as PersonaMaterialButton, second as BaseButtonComponentStyle, false, false, 14)
				UnitValue.INSTANCE
			}
			27 -> {
				val first = this.first as WorkflowRenderContext
				val second = this.second as com.jalrador.sdk2.inquiry.ui.k
				// Sends a UiStateUpdate action through the workflow sink, as the permissions
				// branch does.
				first.context.actionSink().send(WorkflowActions.action(second, UiStateUpdate(24)))
				UnitValue.INSTANCE
			}
			28 -> {
				val first = this.first as MainDependencies
				val second = this.second as V4MainActivity
				// The application context is passed instead of the activity, so the provided
				// dependencies are not tied to that activity instance.
				val applicationContext = second.getApplicationContext()
				(first as MainDependencyProvider).provide(applicationContext)
			}
			else -> {
				val first = this.first as WhyIsThisRequiredFragment
				val second = this.second as OneArgFunction
				var viewModel: RequirementViewModel? = null
				// Both offline-scan requirement types use a fixed factory with empty extras; every
				// other type takes its factory from the function called with the fragment, and its
				// extras from the fragment.
				when (first.args().requirementType) {
					RequirementType.BLE_ADAPTER_OFFLINE_SCAN, RequirementType.BLE_PERMISSION_OFFLINE_SCAN -> {
						val modelClass = ClassReferences.factory.kotlinClass(RequirementViewModel::class.java)
						val provider = ModelProvider(first.modelStore(), OfflineScanModelFactory(2), EmptyExtras.INSTANCE)
						val ownerAttachedViewModelSuffix = modelClass.qualifiedName()
						if(ownerAttachedViewModelSuffix != null){
							// The key is the default prefix plus the class's qualified name, so
							// repeated lookups in the same store return the same model instance.
							viewModel = provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".plus(ownerAttachedViewModelSuffix)) as RequirementViewModel
						}else{
							// A class with no qualified name cannot form the key, so the lookup is
							// rejected.
							Errors.illegalArgument("Local and anonymous classes can not be ViewModels")
						}
					}
					else -> {
						val defaults = ExtrasDefaults.DEFAULT
						val modelClass = ClassReferences.factory.kotlinClass(RequirementDetailsViewModel::class.java)
						val initializerFactory: NoArgFunction = ExtrasProducer(defaults, 1, first)
						val store = first.modelStore()
						val vmFactory = second.invoke(first) as ModelFactory
						// The extras producer is called before the provider is built so that the
						// defaults are ready when the model is created.
						val defaultInitializingBlock = initializerFactory.invoke() as ModelExtras
						val provider = ModelProvider(store, vmFactory, defaultInitializingBlock)
						val ownerAttachedViewModelSuffix = modelClass.qualifiedName()
						if(ownerAttachedViewModelSuffix != null){
							viewModel = provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".plus(ownerAttachedViewModelSuffix)) as RequirementViewModel
						}else{
							Errors.illegalArgument("Local and anonymous classes can not be ViewModels")
						}
					}
				}
				// Holds the model fetched by whichever branch ran; it stays null only when the key
				// could not be formed.
				viewModel
			}
		}
	}
}
